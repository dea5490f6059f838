package com.raltalia.mengya.views.image;

import android.content.Context;
import android.widget.ImageView;

import com.a.a.d.d.a.d_2;
import com.a.a.g_2;
import com.raltalia.mengya.R;

/**
 * 图片加载: the short forms of the g_2 image loader chain that the lists use.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        g_2.a(context).a(url).a(R.mipmap.ic_launcher).a(imageView);
    }

    /**
     * 加载圆形图片 (head images)
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        g_2.a(context).a(url).a(new d_2[]{new CircleCropTransformation(context)}).a(imageView);
    }
}
