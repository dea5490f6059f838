package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.video.BeautySurfaceView;

/**
 * Stand-in for the SDK's video view (a host view for layouts): a FrameLayout that holds one
 * {@link BeautySurfaceView}, handed out once setUseBeautyView(true) was called.
 */
public class TXCloudVideoView extends FrameLayout {
    private final BeautySurfaceView beautySurfaceView;
    private volatile boolean useBeautyView = false;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        beautySurfaceView = new BeautySurfaceView(context);
        addView(beautySurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUseBeautyView(boolean use) {
        useBeautyView = use;
    }

    public BeautySurfaceView getBeautySurfaceView() {
        return useBeautyView ? beautySurfaceView : null;
    }
}
