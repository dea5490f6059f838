package com.tencent.rtmp.ugc.record;

/**
 * Switches between the front and back camera.
 */
final class SwitchCameraTask implements Runnable {
   final CameraRecord owner;

   SwitchCameraTask(CameraRecord owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.cameraCapture.switchCamera();
   }
}
