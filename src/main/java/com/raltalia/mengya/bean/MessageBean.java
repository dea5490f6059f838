/*
 * Holds the user's system messages, each with a title, a remark and a creation time as text.
 */
package com.raltalia.mengya.bean;

import java.util.List;

public class MessageBean extends BaseBean {
    private List<Messages> messages;

    public List<Messages> getMessages() {
        return messages;
    }

    public static class Messages {
        private String title;
        private String remark;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
