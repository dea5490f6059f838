package com.tencent.rtmp.video;

import android.media.MediaCodec;

import com.tencent.rtmp.TXRtmpApi;

import java.nio.ByteBuffer;

/**
 * Stand-in for the SDK's software H.264 encoder (a codec): each raw frame given to encode is passed on
 * unchanged to the listener as one video frame.
 */
public class TXVideoSoftEncoder {
    private TXRtmpApi.EncodeCallback listener;
    private int width;
    private int height;

    public void setRecorderListener(TXRtmpApi.EncodeCallback listener) {
        this.listener = listener;
    }

    public void setEncInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void encode(byte[] data, int width, int height) {
        TXRtmpApi.EncodeCallback l = listener;
        if (l != null && data != null) {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            info.set(0, data.length, System.nanoTime() / 1000L, 0);
            l.onFrame(0, ByteBuffer.wrap(data), info);
        }
    }

    public void unInit() {
        listener = null;
    }
}
