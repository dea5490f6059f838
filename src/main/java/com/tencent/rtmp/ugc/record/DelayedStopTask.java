package com.tencent.rtmp.ugc.record;

/**
 * Stops both captures and finalizes the recording, posted 1 s after stop.
 */
final class DelayedStopTask implements Runnable {
   final PlayRecord owner;
   final boolean withTail;

   DelayedStopTask(PlayRecord owner, boolean withTail) {
      this.owner = owner;
      this.withTail = withTail;
   }

   @Override
   public final void run() {
      // Video, then audio, then the file; PlayRecord's stop has no other finish.
      this.owner.streamCapture.stop();
      this.owner.audioCapture.stop();
      this.owner.finishRecording(this.withTail);
   }
}
