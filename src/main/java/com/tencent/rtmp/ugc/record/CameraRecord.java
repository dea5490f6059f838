package com.tencent.rtmp.ugc.record;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Camera recording. Every control call is queued with post2, so it runs in order with start and
 * stop.
 */
public final class CameraRecord extends RecordBase {
   CameraCapture recorder;
   MicCapture preview;

   public CameraRecord(Context appContext, RecordBase.RecordConfig recordConfig) {
      super(appContext);
      this.recorder = new CameraCapture(appContext, this, recordConfig);
      this.preview = new MicCapture(appContext, this);
   }

   @Override
   public final void start() {
      super.start();
      // The base start runs first so the queue and muxer exist before capture starts.
      this.post2(new StartRecordTask(this));
   }

   @Override
   public final void stop(boolean withTail) {
      // The stop task is queued ahead of the base stop so capture ends before the recording is
      // finalized.
      this.post2(new StopRecordTask(this));
      super.stop(withTail);
   }

   public final void startPreview(TXCloudVideoView view) {
      if(view == null) {
         TXLog.e("TXUGCCameraRecord", "startCameraPreview error when view is null");
      } else {
         this.post2(new StartPreviewTask(this, view));
      }
   }

   public final void switchCamera() {
      this.post2(new SwitchCameraTask(this));
   }

   public final void setFlashEnabled(boolean enabled) {
      this.post2(new SetFlashTask(this, enabled));
   }

   public final void setVideoSize(int width, int height) {
      this.post2(new SetVideoSizeTask(this, width, height));
   }

   public final void setWatermark(Bitmap bitmap) {
      this.post2(new SetWatermarkTask(this, bitmap));
   }

   public final void setFilter(String filter) {
      this.post2(new SetFilterTask(this, filter));
   }

   public final void setBeautyLevel(float level) {
      this.post2(new SetBeautyLevelTask(this, level));
   }

   public final void setMirror(boolean mirror) {
      this.post2(new SetMirrorTask(this, mirror));
   }
}
