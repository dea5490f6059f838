/*
 * Forwards preview encoder output straight to CameraCapture's sendFormat and sendBuffer. The
 * encoder's index is passed on unchanged as the capture type, and Muxer treats 0 as video and any
 * other value as audio.
 */
package com.tencent.rtmp.ugc.record;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.tencent.rtmp.TXRtmpApi;

import java.nio.ByteBuffer;

final class VideoCallbackForwarder implements TXRtmpApi.EncodeCallback {
    final CameraCapture owner;

    VideoCallbackForwarder(CameraCapture owner) {
        this.owner = owner;
    }

    @Override
    public final void onFormatChanged(int index, MediaFormat mediaFormat) {
        this.owner.sendFormat(index, mediaFormat);
    }

    @Override
    public final void onFrame(int index, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        this.owner.sendBuffer(index, buffer, bufferInfo);
    }
}
