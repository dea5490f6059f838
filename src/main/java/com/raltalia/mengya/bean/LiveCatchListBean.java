/*
 * Holds the recent catches shown in a live room: who caught (head image and nickname) and when, as
 * text.
 */
package com.raltalia.mengya.bean;

import java.util.List;

public class LiveCatchListBean extends BaseBean {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public static class Records {
        private String headimg;
        private String nickname;
        private String grab_time;

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGrab_time() {
            return grab_time;
        }
    }
}
