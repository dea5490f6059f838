/*
 * Holds one order for posted dolls: the grabs it covers, its number and code, its status, the
 * courier fields and the receiver. The receiver is kept as three flat fields on the order, not as
 * an address object.
 */
package com.raltalia.mengya.bean;

import java.util.List;

public class OrderDetailBean extends BaseBean {
    private Order order;

    public Order getOrder() {
        return order;
    }

    /**
     * status 1: posted (courier fields are filled).
     */
    public static class Order {
        /**
         * One entry per doll in the order.
         */
        private List<Grabs> grabs;
        private String num;
        private String code;
        private int status;
        private String courier_company;
        /**
         * Filled once status is 1; for other statuses these fields are not relied on.
         */
        private String courier_number;
        private String receiver_name;
        private String receiver_tel;
        private String receiver_address;

        public List<Grabs> getGrabs() {
            return grabs;
        }

        public String getNum() {
            return num;
        }

        public String getCode() {
            return code;
        }

        public int getStatus() {
            return status;
        }

        public String getCourier_company() {
            return courier_company;
        }

        public String getCourier_number() {
            return courier_number;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getReceiver_tel() {
            return receiver_tel;
        }

        public String getReceiver_address() {
            return receiver_address;
        }

        /**
         * Each grab carries its own code, separate from the order's code, along with the doll's
         * image, title and catch time.
         */
        public static class Grabs {
            private String img;
            private String doll_title;
            private String grab_time;
            private String code;

            public String getImg() {
                return img;
            }

            public String getDoll_title() {
                return doll_title;
            }

            public String getGrab_time() {
                return grab_time;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
