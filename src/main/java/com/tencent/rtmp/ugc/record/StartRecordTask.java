/*
 * Starts the camera capture and then the mic capture, each only if it is present. An exception
 * from either is printed and swallowed, so a camera start failure also leaves the mic unstarted.
 */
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
         if(this.owner.cameraCapture != null) {
            this.owner.cameraCapture.start();
         }

         if(this.owner.micCapture != null) {
            this.owner.micCapture.start();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
