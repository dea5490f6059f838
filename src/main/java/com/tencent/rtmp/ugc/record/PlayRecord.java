/*
 * Records a played stream by muxing video from StreamCapture as track 0 and audio from
 * PlayAudioCapture as track 1, both delivered back to onBuffer. Start and push calls are queued
 * with postToWorkThread. Stopping happens in two phases: stop sets stopping and schedules a
 * DelayedStopTask one second later, and in the meantime onBuffer drops any frame past the other
 * track's last timestamp. The recording starts at the first video key frame, and progress is
 * measured in milliseconds from it.
 */
package com.tencent.rtmp.ugc.record;

import android.content.Context;
import android.media.MediaCodec;

import com.tencent.rtmp.TXLog;

import java.nio.ByteBuffer;

public final class PlayRecord extends RecordBase {
   StreamCapture streamCapture = null;
   PlayAudioCapture audioCapture = null;
   long startTimestamp = 0L;
   long lastVideoTs = 0L;
   long lastAudioTs = 0L;
   boolean stopping = false;

   public PlayRecord(Context context, String streamId, int width, int height) {
      super(context);
      // The context must not be null, since getApplicationContext is called on it directly.
      context = context.getApplicationContext();
      this.streamCapture = new StreamCapture(context, this, streamId, width, height);
      this.audioCapture = new PlayAudioCapture(context, this);
   }

   @Override
   public final void start() {
      TXLog.w("TXUGCPlayRecord", "record: start record play");
      super.start();
      this.postToWorkThread(new StartPlayRecordTask(this));
   }

   @Override
   public final void stop(boolean reportComplete) {
      TXLog.w("TXUGCPlayRecord", "record: stop record play");
      this.stopping = true;

      try {
         if(this.handler != null) {
            this.handler.postDelayed(new DelayedStopTask(this, reportComplete), 1000L);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void onBuffer(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info) {
      // While stopping, drop frames that run past the other track's last timestamp
      if(!this.stopping || (trackIndex != 0 || info.presentationTimeUs <= this.lastAudioTs) && (trackIndex != 1 || info.presentationTimeUs <= this.lastVideoTs)) {
         // Before the first video key frame, other video frames are dropped; audio skips this
         // check and still reaches the muxer.
         if(this.startTimestamp == 0L && trackIndex == 0) {
            if(info.flags != MediaCodec.BUFFER_FLAG_KEY_FRAME) {
               return;
            }

            this.startTimestamp = info.presentationTimeUs;
            TXLog.w("TXUGCPlayRecord", "record: data[" + trackIndex + "] ts " + info.presentationTimeUs + " set start ts " + this.startTimestamp);
         }

         if(trackIndex == 0) {
            this.lastVideoTs = info.presentationTimeUs;
         }

         if(trackIndex == 1) {
            this.lastAudioTs = info.presentationTimeUs;
         }

         if(this.muxer != null) {
            this.muxer.addFrame(new Muxer.EncodedFrame(trackIndex, buffer, info));
         }

         // At most one report per 200 ms of video. With a start at 1000000 µs, the first frame
         // reports 0, a frame at 1150000 reports nothing, and a frame at 1250000 reports 250.
         if(this.startTimestamp > 0L && this.listener != null && trackIndex == 0 && info.presentationTimeUs >= this.lastVideoPtsUs + 200000L) {
            this.lastVideoPtsUs = info.presentationTimeUs;
            this.listener.onProgress((this.lastVideoPtsUs - this.startTimestamp) / 1000L);
         }
      }

   }

   public final void pushRawFrame(byte[] data, int sampleRate, int channelCount, long timestamp) {
      this.postToWorkThread(new PushRawFrameTask(this, data, sampleRate, channelCount, timestamp));
   }

   public final void pushAudioFrame(byte[] data, int sampleRate, int channelCount, long timestamp) {
      this.postToWorkThread(new PushAudioFrameTask(this, data, sampleRate, channelCount, timestamp));
   }

   public final void pushVideoFrame(byte[] data, int frameType, long timestamp) {
      this.postToWorkThread(new PushVideoFrameTask(this, data, frameType, timestamp));
   }
}
