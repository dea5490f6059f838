/*
 * Records microphone PCM at 48000 Hz, mono, 16-bit, and soft-encodes it to AAC. start creates and
 * starts the recorder, then the encoder, then announces an AAC MediaFormat as track type 1 so the
 * muxer can add its audio track. AudioDataForwarder receives each PCM buffer and uses runTask to
 * run encoding on the listener's work thread, where it reads the callback and encoder fields. stop
 * releases the recorder, then the encoder, before the base stop.
 */
package com.tencent.rtmp.ugc.record;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.audio.AudioDataCallback;
import com.tencent.rtmp.audio.TXAudioRecorder;
import com.tencent.rtmp.audio.TXAudioSoftEncoder;

import java.nio.ByteBuffer;

/**
 * 麦克风录音
 */
public final class MicCapture extends CaptureBase {
    private TXAudioRecorder recorder;
    AudioDataCallback callback;
    TXAudioSoftEncoder encoder;
    private TXAudioRecorder.AudioListener recordListener = new AudioDataForwarder(this);

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param listener 监听器
     */
    public MicCapture(Context context, CaptureBase.CaptureListener listener) {
        super(context, listener);
    }

    /**
     * 开始录制
     */
    @Override
    public final void start() {

        super.start();

        try {
            recorder = new TXAudioRecorder();
            // The recorder and encoder must use the same rate, channel count and bit depth, or the
            // encoder would read the PCM wrongly.
            recorder.setAudioParam(48000, 1, 16);
            recorder.setRecordListener(recordListener);
            recorder.start();

            encoder = new TXAudioSoftEncoder();
            encoder.init(48000, 1, 16);

            /***
             * 采用软编，但依然需要创建AudioFormat并设置给Muxer
             */
            int profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
            int freqIdx = sampleRateIndex(48000);
            int chanCfg = 1; //mono
            ByteBuffer bytebuf = ByteBuffer.allocate(2);
            // Packs the two-byte AAC AudioSpecificConfig: 5 bits object type, 4 bits frequency
            // index, 4 bits channel count. With LC profile 2 and index 3 (48000 in the standard
            // table), the bytes are 0x11 and 0x88.
            bytebuf.put(0, (byte) ((profile << 3) | (freqIdx >> 1)));
            bytebuf.put(1, (byte) (((freqIdx & 1) << 7) | (chanCfg << 3)));
            MediaFormat mediaFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 1);
            mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
            mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, 48000);
            mediaFormat.setByteBuffer("csd-0", bytebuf);
            // The muxer only starts once both this audio format and the video format have arrived.
            sendFormat(1, mediaFormat);
            TXLog.w("TXMicCapture", "record" + ":capture mic start sucess");
        } catch (Exception e) {
            e.printStackTrace();
            TXLog.e("TXMicCapture", "record" + ":capture mic start error");
        }
    }

    /**
     * 结束录制
     */
    @Override
    public final void stop() {
        try {
            if (recorder != null) {
                recorder.stop();
                // The listener is removed after stop, and the field is then set to null, so a
                // second stop skips this block.
                recorder.setRecordListener(null);
                recorder = null;
            }

            if (encoder != null) {
                encoder.unInit();
                encoder = null;
            }

            TXLog.w("TXMicCapture", "record" + ":capture mic stop sucess");
        } catch (Exception e) {
            e.printStackTrace();
            TXLog.w("TXMicCapture", "record" + ":capture mic stop error");
        }

        super.stop();
    }

    /**
     * 在监听器的工作线程执行任务
     *
     * @param r 任务
     */
    final void runTask(Runnable r) {
        post(r);
    }
}
