package com.tencent.rtmp.ugc.record;

/**
 * Stops video, then audio. An exception from the first skips the second.
 */
final class StopRecordTask implements Runnable {
   final CameraRecord owner;

   StopRecordTask(CameraRecord owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      try {
         if(this.owner.recorder != null) {
            this.owner.recorder.stop();
         }

         if(this.owner.preview != null) {
            this.owner.preview.stop();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
