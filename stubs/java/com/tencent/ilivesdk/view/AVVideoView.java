package com.tencent.ilivesdk.view;

import android.content.Context;

/** Stand-in for one video view of the iLive SDK's AVRootView. */
public class AVVideoView extends BaseVideoView {
    public AVVideoView(Context context) {
        super(context);
    }

    /** Whether the view turns the picture by its rotation; the stand-in draws no picture. */
    public void setRotate(boolean rotate) {
    }
}
