package com.tencent.rtmp.ugc.record;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Builds the video format from the first key frame after start, then forwards frames as samples.
 */
final class StreamFrameTask implements Runnable {
   final int frameType;
   final byte[] data;
   final long timestampUs;
   final StreamCapture owner;

   StreamFrameTask(StreamCapture owner, int frameType, byte[] data, long timestampUs) {
      this.owner = owner;
      this.frameType = frameType;
      this.data = data;
      this.timestampUs = timestampUs;
   }

   @Override
   public final void run() {
      if(!this.owner.paused) {
         if(this.owner.started && this.frameType == 0) {
            // Split the first two NAL units of the key frame into csd-0 and csd-1
            MediaFormat format = MediaFormat.createVideoFormat("video/avc", this.owner.width, this.owner.height);
            boolean fetchSps = false;
            boolean fetchPps = false;
            // Scanning starts at 4 to skip the leading 4-byte start code. Each parameter set keeps
            // its start code, as Android's AVC csd-0 and csd-1 carry it.
            int seekStart = 4;
            int sps_pps_start = 0;
            int delimit = 0;

            while (true) {
               // The loop stops 3 bytes early so the 4-byte start-code check stays within the
               // array.
               while (seekStart + 3 < this.data.length) {
                  if (this.data[seekStart] == 0 && this.data[seekStart + 1] == 0 && this.data[seekStart + 2] == 1) {
                     delimit = 3;
                  }

                  // The 4-byte check runs after the 3-byte one so that a 00 00 00 01 code sets
                  // delimit to 4.
                  if (this.data[seekStart] == 0 && this.data[seekStart + 1] == 0 && this.data[seekStart + 2] == 0 && this.data[seekStart + 3] == 1) {
                     delimit = 4;
                  }

                  if (delimit > 0) {
                     ByteBuffer csd;
                     if (fetchSps) {
                        fetchPps = true;
                        // The previous start code and the bytes up to this one become csd-1,
                        // usually the PPS.
                        csd = ByteBuffer.allocate(seekStart - sps_pps_start);
                        csd.put(this.data, sps_pps_start, seekStart - sps_pps_start);
                        csd.flip();
                        format.setByteBuffer("csd-1", csd);
                        break;
                     }

                     fetchSps = true;
                     csd = ByteBuffer.allocate(seekStart - sps_pps_start);
                     csd.put(this.data, sps_pps_start, seekStart - sps_pps_start);
                     csd.flip();
                     format.setByteBuffer("csd-0", csd);
                     sps_pps_start = seekStart;
                     seekStart += delimit;
                     delimit = 0;
                  }

                  ++seekStart;
               }

               if (fetchSps && fetchPps) {
                  this.owner.sendFormat(0, format);
                  // Format is sent only once. If SPS or PPS is not found, the next key frame
                  // retries.
                  this.owner.started = false;
                  this.owner.configured = true;
                  break;
               }
               break;
            }
         }

         if(this.owner.configured) {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            info.offset = 0;
            info.size = this.data.length;
            if(this.frameType == 0) {
               // PlayRecord needs the key-frame flag in order to set its start time.
               info.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
            } else {
               info.flags = 0;
            }

            // Timestamp in ms is scaled to microseconds.
            info.presentationTimeUs = this.timestampUs * 1000L;
            this.owner.sendBuffer(0, ByteBuffer.wrap(this.data), info);
         }

      }
   }
}
