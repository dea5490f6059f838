package com.tencent.rtmp.ugc.record;

/**
 * Stops both captures and finalizes the recording, posted 1 s after stop.
 */
final class DelayedStopTask implements Runnable {
   final PlayRecord owner;
   final boolean reportComplete;

   DelayedStopTask(PlayRecord owner, boolean reportComplete) {
      this.owner = owner;
      this.reportComplete = reportComplete;
   }

   @Override
   public final void run() {
      // Video, then audio, then the file; PlayRecord's stop has no other finish.
      this.owner.streamCapture.stop();
      this.owner.audioCapture.stop();
      this.owner.finishRecording(this.reportComplete);
   }
}
