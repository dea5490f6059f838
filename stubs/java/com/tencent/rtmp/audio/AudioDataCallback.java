package com.tencent.rtmp.audio;

/**
 * Stand-in for the SDK's raw-audio callback: receives the microphone's PCM samples.
 */
public interface AudioDataCallback {
    void onAudioData(byte[] data);
}
