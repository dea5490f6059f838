package com.raltalia.mengya.bean;

public class MailBean extends BaseBean {
    private Params params;

    public Params getParams() {
        return params;
    }

    /**
     * Postage in coins, and from how many dolls posting is free.
     */
    public static class Params {
        private String postage_integral;
        private String free_postage_count;

        public String getPostage_integral() {
            return postage_integral;
        }

        public String getFree_postage_count() {
            return free_postage_count;
        }
    }
}
