/*
 * Bridges recorder PCM callbacks to MicCapture. Each buffer is posted through the owner's runTask,
 * handed unchanged to the optional raw callback, then soft-encoded, and any non-null AAC output is
 * sent as an audio buffer.
 */
package com.tencent.rtmp.ugc.record;

import android.media.MediaCodec;

import com.tencent.rtmp.audio.TXAudioRecorder;

import java.nio.ByteBuffer;

final class AudioDataForwarder implements TXAudioRecorder.AudioListener {
    final MicCapture owner;

    AudioDataForwarder(MicCapture owner) {
        this.owner = owner;
    }

    @Override
    public final void onAudioData(final byte[] data) {
        // The work runs on the capture's posted task rather than the recorder thread, so callback
        // and encoder are read there and may already be null after stop.
        owner.runTask(new Runnable() {
            public void run() {
                if (owner.callback != null) {
                    owner.callback.onAudioData(data);
                }

                if (owner.encoder != null) {
                    byte[] out = owner.encoder.encode(data);
                    if (out != null) {
                        MediaCodec.BufferInfo buf = new MediaCodec.BufferInfo();
                        buf.offset = 0;
                        buf.size = out.length;
                        // Type 1 is audio here; Muxer maps any non-zero type to its audio track,
                        // and the BufferInfo covers the whole encoded array from offset 0.
                        owner.sendBuffer(1, ByteBuffer.wrap(out), buf);
                    }
                }
            }
        });
    }
}
