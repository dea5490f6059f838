/*
 * Supplies a recording's video track, track 0, from a played stream. start turns on video
 * recording for streamId through TXRtmpApi, and pushFrame posts each frame as a StreamFrameTask
 * through the listener. While started is set, that task builds the AVC format from a key frame
 * once it finds two parameter sets, then clears started and sets configured. After that, frames
 * are forwarded with their own timestamps, since the sendBuffer override does not restamp them.
 * stop turns recording off and clears both flags.
 */
package com.tencent.rtmp.ugc.record;

import android.content.Context;
import android.media.MediaCodec;

import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXRtmpApi;

import java.nio.ByteBuffer;

public final class StreamCapture extends CaptureBase {
   /**
    * started means the format is still to be sent; configured means it was sent and frames may
    * pass. A restart sets started again, so the format is rebuilt.
    */
   boolean started = false;
   boolean configured = false;
   int width = 0;
   int height = 0;
   private String streamId = "";
   private long timestampBase = 0L;
   private int frameRate = 15;
   private long lastFrameTime = 0L;
   private long lastKeyFrameTime = 0L;

   public StreamCapture(Context appContext, CaptureListener captureListener, String streamId, int width, int height) {
      super(appContext, captureListener);
      this.streamId = streamId;
      this.width = width;
      this.height = height;
   }

   @Override
   public final void start() {
      super.start();
      this.started = true;
      TXRtmpApi.setVideoRecord(this.streamId, true);
      TXLog.w("TXPlayStreamCapture", "record:capture stream start sucess");
   }

   @Override
   public final void stop() {
      try {
         super.stop();
         TXRtmpApi.setVideoRecord(this.streamId, false);
         this.started = false;
         this.configured = false;
         TXLog.w("TXPlayStreamCapture", "record:capture stream stop sucess");
      } catch (Exception e) {
         e.printStackTrace();
         TXLog.e("TXPlayStreamCapture", "record:capture stream stop error");
      }

   }

   public final void pushFrame(byte[] data, int frameType, long timestampStream) {
      // Frame type 0 marks a key frame. The actual work runs on the listener's thread.
      this.post(new StreamFrameTask(this, frameType, data, timestampStream));
   }

   @Override
   protected final void sendBuffer(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info) {
      if(this.running && this.listenerRef != null) {
         try {
            CaptureListener listener = this.listenerRef.get();
            if(listener != null) {
               listener.onBuffer(trackIndex, buffer, info);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
}
