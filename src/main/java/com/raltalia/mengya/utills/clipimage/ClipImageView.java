package com.raltalia.mengya.utills.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the image fitted into the view with a square crop frame over it. The frame is as large as the image
 * allows, starts in the centre and follows the finger; clip() cuts out what is inside it.
 */
public class ClipImageView extends View {

    private Bitmap bitmap;
    /** Where the image is drawn, in view coordinates. */
    private final RectF imageRect = new RectF();
    /** The crop frame, in view coordinates; it always stays inside imageRect. */
    private final RectF frame = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage(w, h);
    }

    private void layoutImage(int w, int h) {
        if (bitmap == null) {
            return;
        }
        if (w == 0 || h == 0) {
            // Not laid out yet: work in image pixels until the view has a size.
            w = bitmap.getWidth();
            h = bitmap.getHeight();
        }
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float iw = bitmap.getWidth() * scale, ih = bitmap.getHeight() * scale;
        imageRect.set((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
        float size = Math.min(iw, ih);
        frame.set(imageRect.centerX() - size / 2, imageRect.centerY() - size / 2,
                imageRect.centerX() + size / 2, imageRect.centerY() + size / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveFrame(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(imageRect.left - frame.left, Math.min(dx, imageRect.right - frame.right));
        dy = Math.max(imageRect.top - frame.top, Math.min(dy, imageRect.bottom - frame.bottom));
        frame.offset(dx, dy);
    }

    /**
     * The square of the image inside the crop frame, at the image's own resolution.
     */
    public Bitmap clip() {
        if (bitmap == null) {
            return null;
        }
        float scale = bitmap.getWidth() / imageRect.width();
        Rect src = new Rect(Math.round((frame.left - imageRect.left) * scale), Math.round((frame.top - imageRect.top) * scale),
                Math.round((frame.right - imageRect.left) * scale), Math.round((frame.bottom - imageRect.top) * scale));
        int size = Math.min(Math.min(src.width(), src.height()),
                Math.min(bitmap.getWidth() - src.left, bitmap.getHeight() - src.top));
        return Bitmap.createBitmap(bitmap, Math.max(0, src.left), Math.max(0, src.top), Math.max(1, size), Math.max(1, size));
    }
}
