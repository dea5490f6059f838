/*
 * Stops the camera capture and then the microphone capture. Any exception is printed, and one
 * thrown by the camera stop skips the microphone stop.
 */
package com.tencent.rtmp.ugc.record;

final class StopRecordTask implements Runnable {
   final CameraRecord owner;

   StopRecordTask(CameraRecord owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      try {
         if(this.owner.cameraCapture != null) {
            this.owner.cameraCapture.stop();
         }

         if(this.owner.micCapture != null) {
            this.owner.micCapture.stop();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
