package com.tencent.rtmp;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Stand-in for the native entry of Tencent's player SDK (the host that plays a stream): it only logs the
 * record switch; the played frames reach the recorder through PlayRecord's push calls. Holds the SDK's
 * callback interfaces.
 */
public final class TXRtmpApi {
    private TXRtmpApi() {
    }

    public static void setVideoRecord(String streamId, boolean record) {
        TXLog.w("TXRtmpApi", "setVideoRecord " + streamId + " " + record);
    }

    /** Output of the camera's encoder. */
    public interface EncodeCallback {
        void onFormatChanged(int index, MediaFormat format);

        void onFrame(int index, ByteBuffer buffer, MediaCodec.BufferInfo info);
    }

    /** Raw camera frames for a software encoder. */
    public interface RawDataCallback {
        void onRawData(byte[] data, int width, int height);
    }

    /** Output of an audio encoder. */
    public interface EncodedDataCallback {
        void onFormat(int trackIndex, MediaFormat format);

        void onEncodedData(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info);
    }
}
