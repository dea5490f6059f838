/*
 * Holds the logged-in player and the share texts. Both inner classes are Serializable, so they can
 * be put into an Intent or a Bundle on their own, while the outer answer is not. Numbers such as
 * the coin balance and caughtin_num arrive as strings.
 */
package com.raltalia.mengya.bean;

import java.io.Serializable;

public class UserInfoBean extends BaseBean {
    private Data data;
    private ShareSet share_set;

    public Data getData() {
        return data;
    }

    public ShareSet getShare_set() {
        return share_set;
    }

    /**
     * The player: integral is the coin balance.
     */
    public static class Data implements Serializable {
        private String id;
        private String headimg;
        private String nickname;
        private String integral;
        /**
         * Kept as text, like integral, so it must be parsed before any counting.
         */
        private String caughtin_num;
        private String invitation_code;

        public String getId() {
            return id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIntegral() {
            return integral;
        }

        public String getCaughtin_num() {
            return caughtin_num;
        }

        public String getInvitation_code() {
            return invitation_code;
        }
    }

    /**
     * What a share of the app says.
     */
    public static class ShareSet implements Serializable {
        /**
         * Title, content and link are used as they are when a share is built.
         */
        private String title;
        private String content;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }
    }
}
