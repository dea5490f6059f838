/*
 * Holds a bitmap and passes it to cameraCapture.setWatermark when run; the bitmap reference is
 * kept as given until then.
 */
package com.tencent.rtmp.ugc.record;

import android.graphics.Bitmap;

/**
 * Sets the watermark image.
 */
final class SetWatermarkTask implements Runnable {
   final CameraRecord owner;
   final Bitmap watermark;

   SetWatermarkTask(CameraRecord owner, Bitmap watermark) {
      this.owner = owner;
      this.watermark = watermark;
   }

   @Override
   public final void run() {
      this.owner.cameraCapture.setWatermark(this.watermark);
   }
}
