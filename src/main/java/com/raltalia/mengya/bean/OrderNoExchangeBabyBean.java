/*
 * Data holder for a list of Grabs, each with id, doll_title, img, exchange_integral and a boolean
 * isCheck behind plain get/set pairs.
 */
package com.raltalia.mengya.bean;

import java.util.List;

public class OrderNoExchangeBabyBean extends BaseBean {

    /**
     * Null until set, so callers must handle null as well as an empty list.
     */
    private List<Grabs> grabs;

    public List<Grabs> getGrabs() {
        return grabs;
    }

    public void setGrabs(List<Grabs> grabs) {
        this.grabs = grabs;
    }

    public static class Grabs {

        private String id;
        private String doll_title;
        private String img;
        /**
         * Defaults to 0 when unset.
         */
        private int exchange_integral;
        /**
         * The only boolean field; it defaults to false, and its accessors are named isCheck and
         * setCheck.
         */
        private boolean isCheck;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDoll_title() {
            return doll_title;
        }

        public void setDoll_title(String doll_title) {
            this.doll_title = doll_title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getExchange_integral() {
            return exchange_integral;
        }

        public void setExchange_integral(int exchange_integral) {
            this.exchange_integral = exchange_integral;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
