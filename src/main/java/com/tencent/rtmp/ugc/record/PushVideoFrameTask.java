package com.tencent.rtmp.ugc.record;

/**
 * Forwards one H.264 frame (frame type 0 = key frame, timestamp in ms) to the stream capture.
 */
final class PushVideoFrameTask implements Runnable {
   final PlayRecord owner;
   final byte[] data;
   final int frameType;
   final long timestamp;

   PushVideoFrameTask(PlayRecord owner, byte[] data, int frameType, long timestamp) {
      this.owner = owner;
      this.data = data;
      this.frameType = frameType;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      this.owner.streamCapture.pushFrame(this.data, this.frameType, this.timestamp);
   }
}
