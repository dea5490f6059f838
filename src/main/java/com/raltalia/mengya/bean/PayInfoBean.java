/*
 * Holds the fields the app passes to the payment SDK to start a payment. Every field is kept as a
 * string exactly as received, so nothing is reformatted before it reaches the SDK.
 */
package com.raltalia.mengya.bean;

import com.google.gson.annotations.SerializedName;

public class PayInfoBean extends BaseBean {
    private Params params;

    public Params getParams() {
        return params;
    }

    /**
     * WeChat's pay request fields; packageValue is the JSON key "package".
     */
    public static class Params {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword and cannot be a field name, so the Gson annotation maps the
         * JSON key onto this field; without it the field stays null.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        /**
         * Sent along with the other fields, which is why none of them is changed on the way.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
