/*
 * Stores a level and hands it to the owner's cameraCapture.setBeautyLevel when run, on whichever
 * thread runs the task.
 */
package com.tencent.rtmp.ugc.record;

/**
 * Sets the beauty level.
 */
final class SetBeautyLevelTask implements Runnable {
   final CameraRecord owner;
   final float level;

   SetBeautyLevelTask(CameraRecord owner, float level) {
      this.owner = owner;
      this.level = level;
   }

   @Override
   public final void run() {
      this.owner.cameraCapture.setBeautyLevel(this.level);
   }
}
