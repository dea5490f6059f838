package com.tencent.ilivesdk.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the iLive SDK's video view: a plain View that shows one user's video stream (the host's; the
 * stand-in shows black while a stream is bound, so the render modes change nothing).
 */
public class BaseVideoView extends View {
    public enum BaseRenderMode { SCALE_TO_FIT, BLACK_TO_FILL }

    private String identifier;
    private int videoSrcType;

    public BaseVideoView(Context context) {
        super(context);
    }

    /** Binds the stream of this user and source type; null unbinds. */
    public void setIdentifier(String identifier, int videoSrcType) {
        this.identifier = identifier;
        this.videoSrcType = videoSrcType;
        setBackgroundColor(identifier == null ? Color.TRANSPARENT : Color.BLACK);
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getVideoSrcType() {
        return videoSrcType;
    }

    public void setDiffDirectionRenderMode(BaseRenderMode mode) {
    }

    public void setSameDirectionRenderMode(BaseRenderMode mode) {
    }
}
