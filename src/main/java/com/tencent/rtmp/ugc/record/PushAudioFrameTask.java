/*
 * Packs one audio frame's bytes, sample rate, channel count and timestamp, and passes them
 * unchanged to the owner's audioCapture when run.
 */
package com.tencent.rtmp.ugc.record;

/**
 * Forwards one encoded AAC frame (timestamp in ms) to the audio capture.
 */
final class PushAudioFrameTask implements Runnable {
   final PlayRecord owner;
   final byte[] data;
   final int sampleRate;
   final int channelCount;
   final long timestamp;

   PushAudioFrameTask(PlayRecord owner, byte[] data, int sampleRate, int channelCount, long timestamp) {
      this.owner = owner;
      // The array reference is kept as given, so any change the caller makes before run reaches
      // the capture.
      this.data = data;
      this.sampleRate = sampleRate;
      this.channelCount = channelCount;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      this.owner.audioCapture.pushAudioFrame(this.data, this.sampleRate, this.channelCount, this.timestamp);
   }
}
