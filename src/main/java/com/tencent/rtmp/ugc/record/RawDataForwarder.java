/*
 * Feeds raw camera frames to the owner's soft encoder. When a frame's size differs from the
 * configured width and height, the encoder is told the new size first. Frames are ignored while no
 * encoder exists, and exceptions are swallowed.
 */
package com.tencent.rtmp.ugc.record;

import com.tencent.rtmp.TXRtmpApi;

final class RawDataForwarder implements TXRtmpApi.RawDataCallback {
    final CameraCapture owner;

    RawDataForwarder(CameraCapture owner) {
        this.owner = owner;
    }

    @Override
    public final void onRawData(byte[] bytes, int width, int height) {
        try {
            if (owner.softEncoder != null) {
                // The owner's width and height are never updated here, so every frame of a
                // differing size calls setEncInfo again.
                if (owner.width != width || owner.height != height) {
                    owner.softEncoder.setEncInfo(width, height);
                }

                owner.softEncoder.encode(bytes, width, height);
            }
        } catch (Exception ex) {
        }
    }
}
