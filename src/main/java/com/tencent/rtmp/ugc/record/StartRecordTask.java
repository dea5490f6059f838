package com.tencent.rtmp.ugc.record;

/**
 * Starts video, then audio, the mirror of StopRecordTask.
 */
final class StartRecordTask implements Runnable {
   final CameraRecord owner;

   StartRecordTask(CameraRecord owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      try {
         if(this.owner.recorder != null) {
            this.owner.recorder.start();
         }

         if(this.owner.preview != null) {
            this.owner.preview.start();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
