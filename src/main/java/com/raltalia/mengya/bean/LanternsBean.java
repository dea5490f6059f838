/*
 * Holds the banner entries with image, title, mode and link. mode is a string, so the check
 * against "0" is a text comparison, not a numeric one.
 */
package com.raltalia.mengya.bean;

import java.util.List;

public class LanternsBean extends BaseBean {
    private List<Lanterns> lanterns;

    public List<Lanterns> getLanterns() {
        return lanterns;
    }

    /**
     * mode "0" opens link in a web page.
     */
    public static class Lanterns {
        private String img;
        private String title;
        private String mode;
        private String link;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getMode() {
            return mode;
        }

        public String getLink() {
            return link;
        }
    }
}
