/*
 * Encodes one PCM buffer for PlayAudioCapture when run through the listener's post; nothing
 * happens while the owner is paused.
 */
package com.tencent.rtmp.ugc.record;

import com.tencent.rtmp.audio.AudioEncodeThread;

import java.lang.ref.WeakReference;

final class AudioWriteTask implements Runnable {
   final PlayAudioCapture owner;
   final int sampleRate;
   final int channelCount;
   final byte[] data;

   AudioWriteTask(PlayAudioCapture owner, int sampleRate, int channelCount, byte[] data) {
      this.owner = owner;
      this.sampleRate = sampleRate;
      this.channelCount = channelCount;
      this.data = data;
   }

   @Override
   public final void run() {
      if(!this.owner.paused) {
         // The encoder is created and opened from the first buffer's rate and channel count, and
         // later buffers reuse it until stop clears worker. Its output goes to owner.callback.
         if(this.owner.worker == null) {
            this.owner.worker = new AudioEncodeThread(new WeakReference<>(this.owner.callback));
            this.owner.worker.open(this.sampleRate, this.channelCount);
         }

         if(this.owner.worker != null) {
            this.owner.worker.encode(this.data);
         }
      }

   }
}
