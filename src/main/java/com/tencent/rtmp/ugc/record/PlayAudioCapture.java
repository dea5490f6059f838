/*
 * Supplies a recording's audio track, track 1, from a player by two routes. pushAudioFrame passes
 * on audio that is already encoded and builds the AAC format itself. pushAudio posts raw PCM to an
 * AudioEncodeThread whose output comes back through AudioCallbackForwarder. The sendBuffer
 * override forwards timestamps unchanged instead of restamping them from start. stop quits and
 * joins the encoder thread and clears worker, so the next pushAudio opens a fresh one.
 */
package com.tencent.rtmp.ugc.record;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXRtmpApi;
import com.tencent.rtmp.audio.AudioEncodeThread;

import java.nio.ByteBuffer;

public final class PlayAudioCapture extends CaptureBase {
   AudioEncodeThread worker = null;
   private int sampleRate = 48000;
   private int channelCount = 1;
   private boolean formatSent = false;
   TXRtmpApi.EncodedDataCallback callback = new AudioCallbackForwarder(this);

   public PlayAudioCapture(Context appContext, CaptureListener captureListener) {
      super(appContext, captureListener);
   }

   @Override
   public final void start() {
      super.start();
      // Reset on each start so the first pushAudioFrame of a run sends the format again.
      this.formatSent = false;
      TXLog.w("TXPlayAudioCapture", "record:capture audio start sucess");
   }

   @Override
   public final void stop() {
      try {
         super.stop();
         if(this.worker != null) {
            this.worker.quit();
            this.worker.join();
            this.worker = null;
            TXLog.w("TXPlayAudioCapture", "record:capture audio stop sucess");
         }
      } catch (Exception e) {
         TXLog.e("TXPlayAudioCapture", "record:capture audio stop error");
      }

   }

   public final void pushAudioFrame(byte[] data, int sampleRate, int channelCount, long timestamp) {
      // That first call only sends the format; its data is not passed on as a buffer.
      if(!this.formatSent) {
         int rateIndex = sampleRateIndex(sampleRate);
         // AAC-LC AudioSpecificConfig: object type, sampling frequency index, channel configuration
         ByteBuffer csd = ByteBuffer.allocate(2);
         // Expects a rate from sampleRateIndex's table. For example, 44100 Hz stereo gives index
         // 4, so byte 0 is 4>>1|16 = 0x12 and byte 1 is (4&1)<<7|2<<3 = 0x10.
         csd.put(0, (byte)(rateIndex >> 1 | 16));
         csd.put(1, (byte)((rateIndex & 1) << 7 | channelCount << 3));
         MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", sampleRate, channelCount);
         format.setInteger("channel-count", channelCount);
         format.setInteger("sample-rate", sampleRate);
         format.setByteBuffer("csd-0", csd);
         this.sendFormat(1, format);
         this.formatSent = true;
      } else if(data != null) {
         MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
         info.offset = 0;
         info.size = data.length;
         // The timestamp is scaled by 1000, so 40 becomes 40000 µs.
         info.presentationTimeUs = timestamp * 1000L;
         this.sendBuffer(1, ByteBuffer.wrap(data), info);
      }

   }

   public final void pushAudio(byte[] data, int sampleRate, int channelCount) {
      this.post(new AudioWriteTask(this, sampleRate, channelCount, data));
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
