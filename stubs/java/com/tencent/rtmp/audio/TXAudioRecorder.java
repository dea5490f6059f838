package com.tencent.rtmp.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Stand-in for the SDK's microphone recorder (a device): it reads android.media.AudioRecord on its own
 * thread, 20 ms at a time, and passes on each block of samples it is given to the listener.
 */
public class TXAudioRecorder {
    public interface AudioListener {
        void onAudioData(byte[] data);
    }

    private int sampleRate = 48000;
    private int channels = 1;
    private int bits = 16;
    private volatile AudioListener listener;
    private volatile boolean running = false;
    private AudioRecord audioRecord;
    private Thread thread;

    public void setAudioParam(int sampleRate, int channels, int bits) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bits = bits;
    }

    public void setRecordListener(AudioListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        final int frameSize = sampleRate / 50 * channels * (bits / 8);
        int channelConfig = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int encoding = bits == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(sampleRate, channelConfig, encoding), frameSize * 2);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, encoding, bufferSize);
        audioRecord.startRecording();
        running = true;
        final AudioRecord record = audioRecord;
        thread = new Thread("TXAudioRecorder") {
            @Override
            public void run() {
                byte[] buffer = new byte[frameSize];
                while (running) {
                    int read = record.read(buffer, 0, buffer.length);
                    AudioListener l = listener;
                    if (read > 0 && running && l != null) {
                        byte[] data = new byte[read];
                        System.arraycopy(buffer, 0, data, 0, read);
                        l.onAudioData(data);
                    } else if (read < 0) {
                        break;
                    }
                }
            }
        };
        thread.start();
    }

    public synchronized void stop() {
        running = false;
        if (thread != null) {
            try {
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }
}
