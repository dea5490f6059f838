package com.tencent.rtmp.audio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.rtmp.TXRtmpApi;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * Stand-in for the SDK's audio encoder thread (a codec): open announces an AAC format, and each block of
 * PCM given to encode is passed on unchanged as one encoded frame, stamped on its own thread with the
 * microsecond clock (System.nanoTime() / 1000) that the recorder's captures use.
 */
public class AudioEncodeThread extends HandlerThread {
    private final WeakReference<TXRtmpApi.EncodedDataCallback> callbackRef;
    private Handler handler;

    public AudioEncodeThread(WeakReference<TXRtmpApi.EncodedDataCallback> callbackRef) {
        super("TXAudioEncodeThread");
        this.callbackRef = callbackRef;
    }

    public void open(final int sampleRate, final int channelCount) {
        start();
        handler = new Handler(getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                TXRtmpApi.EncodedDataCallback cb = callbackRef.get();
                if (cb != null) {
                    cb.onFormat(1, MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount));
                }
            }
        });
    }

    public void encode(final byte[] data) {
        if (handler == null || data == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                TXRtmpApi.EncodedDataCallback cb = callbackRef.get();
                if (cb != null) {
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    info.set(0, data.length, System.nanoTime() / 1000L, 0);
                    cb.onEncodedData(1, ByteBuffer.wrap(data), info);
                }
            }
        });
    }
}
