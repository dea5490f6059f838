/*
 * Starts both captures, then resets PlayRecord's timestamps and stopping flag, so onBuffer waits
 * for a new video key frame and progress counts from zero.
 */
package com.tencent.rtmp.ugc.record;

final class StartPlayRecordTask implements Runnable {
   final PlayRecord owner;

   StartPlayRecordTask(PlayRecord owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.audioCapture.start();
      this.owner.streamCapture.start();
      this.owner.startTimestamp = 0L;
      this.owner.lastVideoPtsUs = 0L;
      this.owner.lastVideoTs = 0L;
      this.owner.lastAudioTs = 0L;
      this.owner.stopping = false;
   }
}
