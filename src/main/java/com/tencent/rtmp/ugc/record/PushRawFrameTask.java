package com.tencent.rtmp.ugc.record;

/**
 * Feeds PCM to the audio capture's encoder.
 */
final class PushRawFrameTask implements Runnable {
   final PlayRecord owner;
   final byte[] data;
   final int sampleRate;
   final int channelCount;
   final long timestamp;

   PushRawFrameTask(PlayRecord owner, byte[] data, int sampleRate, int channelCount, long timestamp) {
      this.owner = owner;
      this.data = data;
      this.sampleRate = sampleRate;
      this.channelCount = channelCount;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      // The encoder stamps its own output, so the timestamp is not passed on.
      this.owner.audioCapture.pushAudio(this.data, this.sampleRate, this.channelCount);
   }
}
