package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.ilivesdk.ILiveSDK;

/**
 * Stand-in for the iLive SDK's video root view: a FrameLayout holding {@link #MAX_VIEW} video views. View 0 fills
 * the root; the others are sub views of the sub size, placed by the sub margins and padding, on top of view 0.
 * Attached to the live manager, it tells its listener (on the main thread) that the sub views are created.
 */
public class AVRootView extends FrameLayout {
    public static final int MAX_VIEW = 10;

    public interface onSubViewCreatedListener {
        void onSubViewCreated();
    }

    private final AVVideoView[] videoViews = new AVVideoView[MAX_VIEW];
    private onSubViewCreatedListener subCreatedListener;
    private boolean autoOrientation = true;
    private int gravity;
    private int subMarginX;
    private int subMarginY;
    private int subPadding;
    private int subWidth;
    private int subHeight;

    public AVRootView(Context context) {
        this(context, null);
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < MAX_VIEW; i++) {
            videoViews[i] = new AVVideoView(context);
            addView(videoViews[i]);
        }
    }

    public void setAutoOrientation(boolean autoOrientation) {
        this.autoOrientation = autoOrientation;
    }

    /** Shows the stream of user {@code id} (source type {@code type}) in view {@code index}. */
    public void bindIdAndView(int index, int type, String id) {
        videoViews[index].setIdentifier(id, type);
        requestLayout();
    }

    /** Swaps the streams shown by two views. */
    public void swapVideoView(int index1, int index2) {
        AVVideoView first = videoViews[index1];
        AVVideoView second = videoViews[index2];
        String id = first.getIdentifier();
        int type = first.getVideoSrcType();
        first.setIdentifier(second.getIdentifier(), second.getVideoSrcType());
        second.setIdentifier(id, type);
    }

    public AVVideoView getViewByIndex(int index) {
        return index >= 0 && index < MAX_VIEW ? videoViews[index] : null;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setSubMarginX(int subMarginX) {
        this.subMarginX = subMarginX;
        requestLayout();
    }

    public void setSubMarginY(int subMarginY) {
        this.subMarginY = subMarginY;
        requestLayout();
    }

    public void setSubPadding(int subPadding) {
        this.subPadding = subPadding;
        requestLayout();
    }

    public void setSubWidth(int subWidth) {
        this.subWidth = subWidth;
        requestLayout();
    }

    public void setSubHeight(int subHeight) {
        this.subHeight = subHeight;
        requestLayout();
    }

    public void setSubCreatedListener(onSubViewCreatedListener listener) {
        subCreatedListener = listener;
    }

    /** Called by the live manager when this view is attached to it. */
    public void onAttachedToLive() {
        ILiveSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (subCreatedListener != null) {
                    subCreatedListener.onSubViewCreated();
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        videoViews[0].layout(0, 0, right - left, bottom - top);
        for (int i = 1; i < MAX_VIEW; i++) {
            AVVideoView view = videoViews[i];
            view.setVisibility(view.getIdentifier() == null ? View.GONE : View.VISIBLE);
            int x = subMarginX + (i - 1) * (subWidth + subPadding);
            view.layout(x, subMarginY, x + subWidth, subMarginY + subHeight);
        }
    }
}
