/*
 * Holds the live room snapshot under room_info: viewer count, viewer head images and chat
 * messages.
 */
package com.raltalia.mengya.bean;

import java.util.List;

public class LiveRoomInfoBean extends BaseBean {
    private RoomInfo room_info;

    public RoomInfo getRoom_info() {
        return room_info;
    }

    /**
     * Viewers (count and head images) and the chat since last_time.
     */
    public static class RoomInfo {
        /**
         * Sent as its own number rather than worked out from the head image list.
         */
        private int room_people_num;
        private List<String> headimgs;
        private List<Messages> messages;

        public int getRoom_people_num() {
            return room_people_num;
        }

        public List<String> getHeadimgs() {
            return headimgs;
        }

        public List<Messages> getMessages() {
            return messages;
        }

        /**
         * content is "nickname:text".
         */
        public static class Messages {
            /**
             * Nickname and text arrive joined in one string; nothing here splits them.
             */
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
