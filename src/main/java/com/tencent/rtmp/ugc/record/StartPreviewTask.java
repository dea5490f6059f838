/*
 * Holds the target TXCloudVideoView and passes it to cameraCapture.startPreview when run, so the
 * preview starts on the thread that runs the task, not the caller's.
 */
package com.tencent.rtmp.ugc.record;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Starts the camera preview in the given view.
 */
final class StartPreviewTask implements Runnable {
   final CameraRecord owner;
   final TXCloudVideoView view;

   StartPreviewTask(CameraRecord owner, TXCloudVideoView view) {
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final void run() {
      this.owner.cameraCapture.startPreview(this.view);
   }
}
