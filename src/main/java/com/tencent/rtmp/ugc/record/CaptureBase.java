/*
 * Common state and delivery for capture sources: the application context, a weak reference to the
 * CaptureListener, and the running and paused flags. Subclasses call sendFormat and sendBuffer,
 * which reach the listener only between start and stop. They also call post, which hands work to
 * the listener whether or not the capture is running. Any exception thrown by the listener is
 * caught and printed, and a listener that has been collected turns each call into a no-op.
 */
package com.tencent.rtmp.ugc.record;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class CaptureBase {
   protected Context appContext = null;
   protected WeakReference<CaptureListener> listenerRef = null;
   protected boolean paused = false;
   protected boolean running = false;
   protected long startTimeUs = 0L;
   protected long lastTimestamp = 0L;

   public CaptureBase(Context context, CaptureListener listener) {
      // With a null context, appContext stays null instead of failing here.
      if(context != null) {
         this.appContext = context.getApplicationContext();
      }

      this.listenerRef = new WeakReference<>(listener);
   }

   public void start() {
      this.running = true;
      this.paused = false;
      // Microseconds, the unit sendBuffer subtracts from.
      this.startTimeUs = System.nanoTime() / 1000L;
   }

   public void stop() {
      this.paused = false;
      this.running = false;
   }

   protected final void sendFormat(int trackIndex, MediaFormat format) {
      if(this.running && this.listenerRef != null) {
         try {
            CaptureListener listener = this.listenerRef.get();
            if(listener != null) {
               listener.onFormat(trackIndex, format);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   @TargetApi(16)
   protected void sendBuffer(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info) {
      if(this.running && this.listenerRef != null) {
         try {
            CaptureListener listener = this.listenerRef.get();
            if(listener != null) {
               // Replaces the caller's timestamp with microseconds since start. For example, a
               // buffer sent 2.5 s after start gets 2500000. PlayAudioCapture and StreamCapture
               // override this method to keep their own timestamps.
               info.presentationTimeUs = System.nanoTime() / 1000L - this.startTimeUs;
               listener.onBuffer(trackIndex, buffer, info);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Unlike the send methods, post does not check running, so tasks can still be queued after
    * stop.
    */
   protected final void post(Runnable runnable) {
      if(this.listenerRef != null) {
         try {
            CaptureListener listener = this.listenerRef.get();
            if(listener != null) {
               listener.post(runnable);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   // Index into the AAC sampling frequency table, or -1 if the rate is not listed
   protected static int sampleRateIndex(int sampleRate) {
      // Linear search over the table, e.g. 44100 gives 4 and 8000 gives 11.
      int[] rates = new int[]{96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
      int index = 0;

      while(true) {
         if(index >= rates.length) {
            index = -1;
            break;
         }

         if(rates[index] == sampleRate) {
            break;
         }

         ++index;
      }

      return index;
   }

   public interface CaptureListener {
      void onFormat(int trackIndex, MediaFormat format);

      void onBuffer(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info);

      void post(Runnable runnable);
   }
}
