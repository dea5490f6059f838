/*
 * Adapts one banner page to the banner library's model: getBannerUrl returns img and
 * getBannerTitle returns title, so the library and the app read the same two fields.
 */
package com.raltalia.mengya.bean;

/**
 * One banner page: its image URL and its title.
 */
public class SimpleBannerBean implements com.bannerlayout.model.BannerModel {
    private String img;
    private String title;

    public SimpleBannerBean(String img, String title) {
        this.img = img;
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getBannerUrl() {
        return img;
    }

    @Override
    public String getBannerTitle() {
        return title;
    }
}
