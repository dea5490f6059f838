package com.tencent.rtmp.ugc.record;

/**
 * Forwards one H.264 frame (index 0 = key frame, timestamp in ms) to the stream capture.
 */
final class PushVideoFrameTask implements Runnable {
   final PlayRecord owner;
   final byte[] data;
   final int index;
   final long timestamp;

   PushVideoFrameTask(PlayRecord owner, byte[] data, int index, long timestamp) {
      this.owner = owner;
      this.data = data;
      this.index = index;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      this.owner.streamCapture.pushFrame(this.data, this.index, this.timestamp);
   }
}
