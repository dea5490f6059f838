/*
 * Forwards the encoder's output to the owning PlayAudioCapture as track 1, ignoring the trackIndex
 * it is given, and drops both the format and the data while the owner is paused.
 */
package com.tencent.rtmp.ugc.record;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.tencent.rtmp.TXRtmpApi;

import java.nio.ByteBuffer;

final class AudioCallbackForwarder implements TXRtmpApi.EncodedDataCallback {
   final PlayAudioCapture owner;

   AudioCallbackForwarder(PlayAudioCapture owner) {
      this.owner = owner;
   }

   @Override
   public final void onFormat(int trackIndex, MediaFormat format) {
      if(!this.owner.paused) {
         this.owner.sendFormat(1, format);
      }

   }

   @Override
   public final void onEncodedData(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info) {
      if(!this.owner.paused) {
         this.owner.sendBuffer(1, buffer, info);
      }

   }
}
