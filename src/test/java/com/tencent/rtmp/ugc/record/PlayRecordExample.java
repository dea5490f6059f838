package com.tencent.rtmp.ugc.record;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

/**
 * The README's recorder example: records a played stream with PlayRecord as a caller would and prints the
 * listener's progress and completion, then the video file's bytes (Robolectric's MediaMuxer writes the frames
 * one after another).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayRecordExample {

    @Test
    public void record() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        PlayRecord record = new PlayRecord(RuntimeEnvironment.getApplication(), "stream1", 360, 640);
        record.setRecordListener(new RecordBase.RecordListener() {
            @Override
            public void onProgress(long ms) {
                System.out.println("progress: " + ms + " ms");
            }

            @Override
            public void onRecordComplete(int result, String videoPath, String coverPath) {
                System.out.println("complete: result " + result + "\n  video " + videoPath + "\n  cover " + coverPath
                        + " (" + new File(coverPath).length() + " bytes)");
                done.countDown();
            }
        });
        record.start();

        // the host's part: the record thread runs, and its MediaMetadataRetriever hands back a frame for the cover
        Looper thread = record.handler.getLooper();
        shadowOf(thread).idle();
        ShadowMediaMetadataRetriever.addFrame(record.videoPath, 1L, Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888));

        record.pushAudioFrame(null, 44100, 1, 0); // the first AAC call gives the audio format
        // the stream's key frame (SPS, PPS, IDR) at 1000 ms, then 8 audio and video frames 50 ms apart
        record.pushVideoFrame(new byte[]{0, 0, 0, 1, 0x67, 1, 0, 0, 0, 1, 0x68, 2, 0, 0, 0, 1, 0x65, 3}, 0, 1000);
        for (int i = 1; i <= 8; i++) {
            record.pushAudioFrame(new byte[]{(byte) 0xA0, (byte) i}, 44100, 1, 1000 + 50 * i);
            record.pushVideoFrame(new byte[]{0, 0, 0, 1, 0x41, (byte) i}, 1, 1000 + 50 * i);
        }
        shadowOf(thread).idle(); // the record thread takes the frames before the stop
        record.stop(true);
        // the stop waits a second for the queued frames; the host's time passes
        for (int i = 0; i < 300 && done.getCount() > 0; i++) {
            Thread.sleep(10);
            shadowOf(thread).idleFor(Duration.ofMillis(10));
        }

        byte[] video = Files.readAllBytes(new File(record.videoPath).toPath());
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < video.length; i++) {
            hex.append(i % 24 == 0 ? "\n  " : " ").append(String.format("%02x", video[i]));
        }
        System.out.println("video file: " + video.length + " bytes" + hex);
    }
}
