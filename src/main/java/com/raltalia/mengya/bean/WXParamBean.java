/*
 * Wraps a nested Params object that holds wechat_appid and wechat_appsecret. Both levels override
 * toString, and the outer one nests the inner one's text.
 */
package com.raltalia.mengya.bean;

public class WXParamBean extends BaseBean {

    private Params params;

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    @Override
    public String toString() {
        // Uses Params.toString for the nested part, or the text null when params is unset, e.g.
        // WXParamBean{params=null}.
        return "WXParamBean{" +
                "params=" + params +
                '}';
    }

    /**
     * Both fields are Strings and read null until set.
     */
    public static class Params {

        private String wechat_appid;
        private String wechat_appsecret;

        public String getWechat_appid() {
            return wechat_appid;
        }

        public void setWechat_appid(String wechat_appid) {
            this.wechat_appid = wechat_appid;
        }

        public String getWechat_appsecret() {
            return wechat_appsecret;
        }

        public void setWechat_appsecret(String wechat_appsecret) {
            this.wechat_appsecret = wechat_appsecret;
        }

        @Override
        public String toString() {
            // The output includes both values in single quotes; an unset field prints as null
            // inside the quotes, e.g. wechat_appid='null'.
            return "Params{" +
                    "wechat_appid='" + wechat_appid + '\'' +
                    ", wechat_appsecret='" + wechat_appsecret + '\'' +
                    '}';
        }
    }
}
