/*
 * Holds the machine list for the home screen: each machine's id, image, doll title, grab_integral
 * and status. grab_integral is kept as text, so callers must parse it before doing any arithmetic.
 */
package com.raltalia.mengya.bean;

import java.util.List;

public class BabyListBean extends BaseBean {
    private List<Machines> machines;

    public List<Machines> getMachines() {
        return machines;
    }

    /**
     * status: 0 free, 1 in play, 2 under maintenance.
     */
    public static class Machines {
        private String id;
        private String img;
        private String doll_title;
        private String grab_integral;
        private int status;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getDoll_title() {
            return doll_title;
        }

        public String getGrab_integral() {
            return grab_integral;
        }

        public int getStatus() {
            return status;
        }
    }
}
