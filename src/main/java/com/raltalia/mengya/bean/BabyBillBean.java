/*
 * Holds the player's coin bill: a list of records, each with a remark, a creation time as text and
 * a signed coin change.
 */
package com.raltalia.mengya.bean;

import java.util.List;

public class BabyBillBean extends BaseBean {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    /**
     * integral is negative for coins spent.
     */
    public static class Records {
        private String remark;
        private String create_time;
        private int integral;

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
