/*
 * Carries an on or off flag and passes it to the owner's cameraCapture.setFlashEnabled when run,
 * so the flash changes on the running thread.
 */
package com.tencent.rtmp.ugc.record;

/**
 * Turns the camera's flash on or off.
 */
final class SetFlashTask implements Runnable {
   final CameraRecord owner;
   final boolean enabled;

   SetFlashTask(CameraRecord owner, boolean enabled) {
      this.owner = owner;
      this.enabled = enabled;
   }

   @Override
   public final void run() {
      this.owner.cameraCapture.setFlashEnabled(this.enabled);
   }
}
