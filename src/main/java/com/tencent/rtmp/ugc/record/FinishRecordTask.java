package com.tencent.rtmp.ugc.record;

/**
 * Finalizes the file and the cover, then reports completion when push is set.
 */
final class FinishRecordTask implements Runnable {
   final RecordBase owner;
   final boolean push;

   FinishRecordTask(RecordBase owner, boolean push) {
      this.owner = owner;
      this.push = push;
   }

   @Override
   public final void run() {
      this.owner.finishRecording(this.push);
   }
}
