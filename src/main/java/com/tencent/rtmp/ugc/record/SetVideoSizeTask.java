/*
 * Writes width and height straight into cameraCapture's public fields when run, without calling
 * any setter, so the change itself triggers nothing; only later reads of those fields see it.
 */
package com.tencent.rtmp.ugc.record;

/**
 * Sets the size the camera capture encodes at.
 */
final class SetVideoSizeTask implements Runnable {
   final CameraRecord owner;
   final int width;
   final int height;

   SetVideoSizeTask(CameraRecord owner, int width, int height) {
      this.owner = owner;
      this.width = width;
      this.height = height;
   }

   @Override
   public final void run() {
      this.owner.cameraCapture.width = this.width;
      this.owner.cameraCapture.height = this.height;
   }
}
