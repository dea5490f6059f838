package com.raltalia.mengya.utills.clipimage;

/**
 * Input and output of ClipImageActivity: imagePath is the image to crop, and once the crop is done it holds
 * the path of the cropped image; quality is the JPEG quality (0-100) it is saved with.
 */
public class ClipImageConfig {
    public static String imagePath;
    public static int quality = 80;
}
