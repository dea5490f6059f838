/*
 * Makes a round bitmap from any input. It cuts the centred square out of the input, then paints
 * that square through a clamped bitmap shader as an anti-aliased circle on a new ARGB_8888 bitmap,
 * so everything outside the circle stays transparent.
 */
package com.raltalia.mengya.views.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.a.a.d.d.a.d_2;

/**
 * 圆形头像: crops the centre square of the image and keeps only the circle inside it.
 */
public class CircleCropTransformation extends d_2 {

    public CircleCropTransformation(Context context) {
        super(context);
    }

    @Override
    public Bitmap a(Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // The offsets centre the square: a 300x200 input gives size 200, x 50 and y 0.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The centre and radius are both half the side, so the circle touches all four edges;
        // outWidth and outHeight are not used.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }
}
