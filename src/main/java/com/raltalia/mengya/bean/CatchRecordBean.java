/*
 * Data holder for a list of Records, each with doll_title, img, grab_time, is_success,
 * exchange_mode and exchange_order_id behind plain get/set pairs.
 */
package com.raltalia.mengya.bean;

import java.util.List;

public class CatchRecordBean extends BaseBean {


    /**
     * Null until set, so callers must handle null as well as an empty list.
     */
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }

    /**
     * Its String fields read null and its int fields read 0 until they are set.
     */
    public static class Records {

        private String doll_title;
        private String img;
        private String grab_time;
        /**
         * is_success and exchange_mode default to 0, so an unset value cannot be told apart from a
         * 0.
         */
        private int is_success;
        private int exchange_mode;
        private String exchange_order_id;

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

        public String getGrab_time() {
            return grab_time;
        }

        public void setGrab_time(String grab_time) {
            this.grab_time = grab_time;
        }

        public int getIs_success() {
            return is_success;
        }

        public void setIs_success(int is_success) {
            this.is_success = is_success;
        }

        public int getExchange_mode() {
            return exchange_mode;
        }

        public void setExchange_mode(int exchange_mode) {
            this.exchange_mode = exchange_mode;
        }

        public String getExchange_order_id() {
            return exchange_order_id;
        }

        public void setExchange_order_id(String exchange_order_id) {
            this.exchange_order_id = exchange_order_id;
        }
    }
}
