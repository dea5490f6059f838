package com.tencent.rtmp.ugc.record;

/**
 * Finalizes the file and the cover, then reports completion when reportComplete is set.
 */
final class FinishRecordTask implements Runnable {
   final RecordBase owner;
   final boolean reportComplete;

   FinishRecordTask(RecordBase owner, boolean reportComplete) {
      this.owner = owner;
      this.reportComplete = reportComplete;
   }

   @Override
   public final void run() {
      this.owner.finishRecording(this.reportComplete);
   }
}
