/*
 * Serializable data holder for one Room: an id, display strings such as doll_title and img,
 * grab_integral, difference, join_room_time, remark, liveUserId, liveSign, and a channel_list of
 * ChannelList entries. Each ChannelList holds position, channel_no and master_no. The outer class
 * and both nested classes implement Serializable, so the whole graph can go through Java
 * serialization. If a nested class lost Serializable, writing the outer object would fail with
 * NotSerializableException.
 */
package com.raltalia.mengya.bean;

import java.io.Serializable;
import java.util.List;

public class LiveJoinLiveBean extends BaseBean implements Serializable {


    /**
     * room is null until set, so getRoom() needs a null check before its fields are read.
     */
    private Room room;

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    /**
     * Every Room field is a String, including grab_integral and difference, so any numeric use
     * needs parsing by the caller, and an unset field reads null.
     */
    public static class Room implements Serializable {
        private String id;
        private String doll_title;
        private String img;
        private String grab_integral;
        private String difference;
        private String join_room_time;
        private String remark;
        /**
         * These two use camelCase while the other fields use snake_case; code that matches by
         * field name must use each spelling exactly as written.
         */
        private String liveUserId;
        private String liveSign;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDoll_title() {
            return doll_title;
        }

        public void setDoll_title(String doll_title) {
            this.doll_title = doll_title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGrab_integral() {
            return grab_integral;
        }

        public void setGrab_integral(String grab_integral) {
            this.grab_integral = grab_integral;
        }

        public String getDifference() {
            return difference;
        }

        public void setDifference(String difference) {
            this.difference = difference;
        }

        public String getJoin_room_time() {
            return join_room_time;
        }

        public void setJoin_room_time(String join_room_time) {
            this.join_room_time = join_room_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getLiveUserId() {
            return liveUserId;
        }

        public void setLiveUserId(String liveUserId) {
            this.liveUserId = liveUserId;
        }

        public String getLiveSign() {
            return liveSign;
        }

        public void setLiveSign(String liveSign) {
            this.liveSign = liveSign;
        }

        /**
         * Declared after the accessors but an ordinary Room field, serialized with the rest; null
         * until set.
         */
        private List<ChannelList> channel_list;

        public List<ChannelList> getChannel_list() {
            return channel_list;
        }

        public void setChannel_list(List<ChannelList> channel_list) {
            this.channel_list = channel_list;
        }

        /**
         * The int fields read 0 when unset, so position 0 or channel_no 0 looks the same as an
         * absent value; master_no reads null.
         */
        public static class ChannelList implements Serializable {
            private int position;
            private int channel_no;
            private String master_no;

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public int getChannel_no() {
                return channel_no;
            }

            public void setChannel_no(int channel_no) {
                this.channel_no = channel_no;
            }

            public String getMaster_no() {
                return master_no;
            }

            public void setMaster_no(String master_no) {
                this.master_no = master_no;
            }
        }
    }
}
