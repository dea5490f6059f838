package com.bannerlayout.model;

/**
 * Replacement for BannerLayout's banner model type: what each banner item shows, its image URL and its title.
 */
public interface BannerModel {
    String getBannerUrl();

    String getBannerTitle();
}
