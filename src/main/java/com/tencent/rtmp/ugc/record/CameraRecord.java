/*
 * Drives camera and microphone capture for a recording. Control calls wrap their arguments in a
 * one-purpose Runnable and hand it to postToWorkThread instead of touching the captures directly.
 * start runs the base start before queuing StartRecordTask, while stop queues StopRecordTask
 * before the base stop, so the two calls mirror each other.
 */
package com.tencent.rtmp.ugc.record;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Camera recording. Every control call is queued with postToWorkThread, so it runs in order with
 * start and stop.
 */
public final class CameraRecord extends RecordBase {
   CameraCapture cameraCapture;
   MicCapture micCapture;

   /**
    * Both captures are built here with this record as their listener, so they exist before any
    * queued task uses them.
    */
   public CameraRecord(Context appContext, RecordBase.RecordConfig recordConfig) {
      super(appContext);
      this.cameraCapture = new CameraCapture(appContext, this, recordConfig);
      this.micCapture = new MicCapture(appContext, this);
   }

   @Override
   public final void start() {
      super.start();
      this.postToWorkThread(new StartRecordTask(this));
   }

   @Override
   public final void stop(boolean reportComplete) {
      this.postToWorkThread(new StopRecordTask(this));
      super.stop(reportComplete);
   }

   public final void startPreview(TXCloudVideoView view) {
      // A null view is only logged; nothing is queued and the caller gets no error.
      if(view == null) {
         TXLog.e("TXUGCCameraRecord", "startCameraPreview error when view is null");
      } else {
         this.postToWorkThread(new StartPreviewTask(this, view));
      }
   }

   public final void switchCamera() {
      this.postToWorkThread(new SwitchCameraTask(this));
   }

   public final void setFlashEnabled(boolean enabled) {
      this.postToWorkThread(new SetFlashTask(this, enabled));
   }

   public final void setVideoSize(int width, int height) {
      this.postToWorkThread(new SetVideoSizeTask(this, width, height));
   }

   public final void setWatermark(Bitmap bitmap) {
      this.postToWorkThread(new SetWatermarkTask(this, bitmap));
   }

   public final void setFilter(String filter) {
      this.postToWorkThread(new SetFilterTask(this, filter));
   }

   public final void setBeautyLevel(float level) {
      this.postToWorkThread(new SetBeautyLevelTask(this, level));
   }

   public final void setMirror(boolean mirror) {
      this.postToWorkThread(new SetMirrorTask(this, mirror));
   }
}
