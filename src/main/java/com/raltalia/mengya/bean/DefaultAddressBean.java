/*
 * Holds the user's default address as one addr object with id, receiver name, phone and full
 * address text. Region ids are not part of this answer.
 */
package com.raltalia.mengya.bean;

public class DefaultAddressBean extends BaseBean {
    private Addr addr;

    public Addr getAddr() {
        return addr;
    }

    public static class Addr {
        private String id;
        private String name;
        private String tel;
        private String address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }
    }
}
