/*
 * Stores a mirror flag and hands it to cameraCapture.setMirror when run, so the change happens on
 * the thread running it.
 */
package com.tencent.rtmp.ugc.record;

/**
 * Turns mirroring on or off.
 */
final class SetMirrorTask implements Runnable {
   final CameraRecord owner;
   final boolean mirror;

   SetMirrorTask(CameraRecord owner, boolean mirror) {
      this.owner = owner;
      this.mirror = mirror;
   }

   @Override
   public final void run() {
      this.owner.cameraCapture.setMirror(this.mirror);
   }
}
