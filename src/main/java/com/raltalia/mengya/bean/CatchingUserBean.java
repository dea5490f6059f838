/*
 * Tells who plays at a machine: the answer wraps one machine_member with a nickname and a head
 * image URL.
 */
package com.raltalia.mengya.bean;

public class CatchingUserBean extends BaseBean {
    private MachineMember machine_member;

    public MachineMember getMachine_member() {
        return machine_member;
    }

    /**
     * The player at the machine now; null when nobody plays.
     */
    public static class MachineMember {
        private String nickname;
        private String headimg;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}
