package com.tencent.rtmp.ugc.record;

import android.media.MediaFormat;

/**
 * Hands a capture's format to the muxer on the record thread.
 */
final class AddTrackTask implements Runnable {
   final RecordBase owner;
   final int type;
   final MediaFormat format;

   AddTrackTask(RecordBase owner, int type, MediaFormat format) {
      this.owner = owner;
      this.type = type;
      this.format = format;
   }

   @Override
   public final void run() {
      // Runs after start's task, so the muxer made there gets the track.
      if(this.owner.muxer != null) {
         this.owner.muxer.addTrack(this.type, this.format);
      }
   }
}
