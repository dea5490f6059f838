package com.tencent.rtmp.video;

import android.graphics.Bitmap;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the SDK's camera preview holder; only its parameter set {@link Config} is used.
 */
public class VideoPreview {

    /** Preview and encode parameters handed to {@link BeautySurfaceView#setParams}. */
    public static class Config {
        public boolean enableBeauty;
        public boolean frontCamera;
        public boolean audioMuted;
        public boolean recordMode;
        public boolean hardwareEncode;
        public boolean autoFocus;
        public Bitmap background;
        public int cropMode;
        public int flipMode;
        public int resolution;
        public int videoCodec;
        public int fps;
        public int bitrate;
        public int offsetX;
        public int offsetY;
        public TXCloudVideoView videoView;
        public String resourcePath = "";
        public final RenderParams renderParams = new RenderParams();
    }

    /** How the preview is drawn. */
    public static class RenderParams {
        public boolean mirror;
        public boolean flipVertical;
        public int renderMode;
    }
}
