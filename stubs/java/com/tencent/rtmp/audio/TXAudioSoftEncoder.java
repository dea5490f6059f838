package com.tencent.rtmp.audio;

/**
 * Stand-in for the SDK's software AAC encoder (a codec): between init and unInit it passes on the samples
 * it is given unchanged as the encoded frame.
 */
public class TXAudioSoftEncoder {
    private boolean inited = false;

    public void init(int sampleRate, int channelCount, int bits) {
        inited = true;
    }

    public byte[] encode(byte[] data) {
        return inited ? data : null;
    }

    public void unInit() {
        inited = false;
    }
}
