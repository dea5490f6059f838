/*
 * Stores a filter string and passes it to cameraCapture.setResourcePath when run, so the change
 * happens on the thread running it.
 */
package com.tencent.rtmp.ugc.record;

/**
 * Sets the filter resource.
 */
final class SetFilterTask implements Runnable {
   final CameraRecord owner;
   final String filter;

   SetFilterTask(CameraRecord owner, String filter) {
      this.owner = owner;
      this.filter = filter;
   }

   @Override
   public final void run() {
      this.owner.cameraCapture.setResourcePath(this.filter);
   }
}
