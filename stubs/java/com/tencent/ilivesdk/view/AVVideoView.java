package com.tencent.ilivesdk.view;

import android.content.Context;

/** Stand-in for one video view of the iLive SDK's AVRootView. */
public class AVVideoView extends BaseVideoView {
    private boolean rotate;

    public AVVideoView(Context context) {
        super(context);
    }

    /** Whether the view turns the picture by its rotation. */
    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    public boolean isRotate() {
        return rotate;
    }
}
