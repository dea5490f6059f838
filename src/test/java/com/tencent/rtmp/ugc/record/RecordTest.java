/*
 * Tests PlayRecord, CameraRecord and StreamCapture on Robolectric's MediaMuxer and
 * MediaMetadataRetriever. The recorders report to one shared listener, which fills the fields
 * below from the record thread. Most tests follow the same order. They start a recorder and idle
 * its handler's looper so the record thread runs. They register a cover frame, push frames and
 * wait for them to reach the file. Then they stop, idle for the stop's second, and check the
 * file's bytes, the result code, the cover and the progress.
 */
package com.tencent.rtmp.ugc.record;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.rtmp.video.BeautySurfaceView;
import com.tencent.rtmp.video.VideoPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The recorder's jobs through their public calls, on Robolectric's MediaMuxer and MediaMetadataRetriever. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * These are written on the record thread and read on the test thread, so the list is
     * copy-on-write and the fields are volatile.
     */
    private final List<Long> progress = new CopyOnWriteArrayList<>();
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * It starts at 99 so that only a real completion callback can give the 0 or -1 the tests
     * expect.
     */
    private volatile int result = 99;
    private volatile String cover;

    private final RecordBase.RecordListener listener = new RecordBase.RecordListener() {
        @Override
        public void onProgress(long ms) {
            progress.add(ms);
        }

        @Override
        public void onRecordComplete(int res, String videoPath, String coverPath) {
            result = res;
            cover = coverPath;
            done.countDown();
        }
    };

    private static void idle(RecordBase r) {
        // Robolectric runs tasks posted to a background looper only when asked, so each call lets
        // the record thread process what is queued.
        shadowOf(r.handler.getLooper()).idle();
    }

    /** Runs the record thread until the muxer has written at least min bytes. */
    private static void waitWritten(RecordBase r, long min) throws InterruptedException {
        // It polls for up to 500 rounds of about 10 ms, roughly five seconds, and then asserts so
        // a stalled recorder fails here.
        for (int i = 0; i < 500 && new File(r.videoPath).length() < min; i++) {
            idle(r);
            Thread.sleep(10);
        }
        assertTrue(new File(r.videoPath).length() >= min);
    }

    private static void registerCover(RecordBase r) {
        // It registers a 4 by 4 frame at time 1 for this video path, so the recorder's retriever
        // can make a cover; missingCoverReportsFailure shows the result without it.
        ShadowMediaMetadataRetriever.addFrame(r.videoPath, 1L, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void playRecordMuxesPushedFramesAndReportsProgressAndCover() throws Exception {
        PlayRecord r = new PlayRecord(RuntimeEnvironment.getApplication(), "s1", 360, 640);
        r.setRecordListener(listener);
        r.start();
        idle(r);
        registerCover(r);
        r.pushAudioFrame(null, 44100, 1, 0); // the first call only sets the AAC format
        // SPS, PPS and IDR of a key frame at 1000 ms, then 10 frames each of audio and video 40 ms apart
        byte[] key = {0, 0, 0, 1, 0x67, 1, 2, 0, 0, 0, 1, 0x68, 3, 0, 0, 0, 1, 0x65, 9, 9};
        // The byte 0x67 is the SPS, 0x68 the PPS and 0x65 the IDR slice, each behind a four-byte
        // start code.
        r.pushVideoFrame(key, 0, 1000);
        for (int i = 1; i <= 10; i++) {
            r.pushAudioFrame(new byte[]{(byte) 0xAA, (byte) i}, 44100, 1, 1000 + 40 * i);
            r.pushVideoFrame(new byte[]{0, 0, 0, 1, 0x41, (byte) i}, 1, 1000 + 40 * i);
        }
        byte[] pcm = {0x55, 0x66, 0x77};
        r.pushRawFrame(pcm, 48000, 1, 0); // through the audio encoder stand-in, stamped on its own clock
        // The bytes are the 20-byte key, 10 six-byte video frames, 10 two-byte audio frames and 3
        // PCM bytes: 20 + 60 + 20 + 3 = 103.
        waitWritten(r, key.length + 10 * 6 + 10 * 2 + pcm.length);
        r.stop(true);
        // The stop waits a second of looper time for queued frames, so the looper's clock is moved
        // past it.
        shadowOf(r.handler.getLooper()).idleFor(1, TimeUnit.SECONDS);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(0, result);
        byte[] video = Files.readAllBytes(new File(r.videoPath).toPath());
        // Here 80 is 60 video bytes plus 20 audio bytes, so the file is exactly the payloads end
        // to end.
        assertEquals(key.length + 80 + pcm.length, video.length);
        String written = new String(video, ISO_8859_1);
        assertTrue(written.contains(new String(key, ISO_8859_1)) && written.contains(new String(pcm, ISO_8859_1)));
        assertTrue(new File(cover).length() > 0);
        // The stream runs from 1000 to 1400 ms, which is 400 ms, and the expected reports fall at
        // 0, 200 and 400 ms of it.
        assertEquals(Arrays.asList(0L, 200L, 400L), progress);
    }

    @Test
    public void cameraRecordMuxesCameraFramesAndMicSamples() throws Exception {
        // Each mic read sleeps 20 ms, then fills the whole request with 7s, so samples arrive at a
        // steady pace. If the sleep is interrupted, the read returns 0 bytes.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] b, int off, int len, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return 0;
                }
                Arrays.fill(b, off, off + len, (byte) 7);
                return len;
            }
        });
        RecordBase.RecordConfig config = new RecordBase.RecordConfig();
        config.beautyEnabled = false;
        CameraRecord r = new CameraRecord(RuntimeEnvironment.getApplication(), config);
        r.setRecordListener(listener);
        // Cameras 0 and 1 get facing 0 and 1, which are CAMERA_FACING_BACK and
        // CAMERA_FACING_FRONT, so opening either id finds its info.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        TXCloudVideoView view = new TXCloudVideoView(RuntimeEnvironment.getApplication());
        r.startPreview(view);
        r.switchCamera();
        r.setFlashEnabled(true);
        r.setBeautyLevel(0.8f);
        r.setMirror(false); // restarts the encoder before the record starts: its frames are still recorded
        r.start();
        idle(r);
        registerCover(r);
        BeautySurfaceView camera = view.getBeautySurfaceView();
        // the controls ran on the record thread: the front camera was switched for the back one, its flash on
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        // The fields are read by reflection to see which Camera and preview config the view ended
        // up with.
        java.lang.reflect.Field device = BeautySurfaceView.class.getDeclaredField("camera");
        device.setAccessible(true);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, ((Camera) device.get(camera)).getParameters().getFlashMode());
        // the preview started without beauty, as configured, and got the mirror set after it started
        java.lang.reflect.Field shown = BeautySurfaceView.class.getDeclaredField("params");
        shown.setAccessible(true);
        VideoPreview.Config params = (VideoPreview.Config) shown.get(camera);
        assertFalse(params.enableBeauty);
        assertFalse(params.renderParams.mirror);
        byte[] first = {1, 2, 3, 4};
        // Frames are handed straight to the preview callback, as the camera would deliver them;
        // its Camera argument is null.
        camera.onPreviewFrame(first, null);
        for (int i = 0; i < 5; i++) {
            camera.onPreviewFrame(new byte[]{5, (byte) i}, null);
        }
        // 48000 / 50 * 2 is 1920 bytes, so the wait is for 4 + 10 + 1920 = 1934 bytes.
        waitWritten(r, 4 + 5 * 2 + 48000 / 50 * 2); // the frames and then at least one mic block
        r.stop(true);
        idle(r);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(0, result);
        byte[] video = Files.readAllBytes(new File(r.videoPath).toPath());
        // Only the first frame's position is checked, since the number of mic bytes mixed in after
        // it depends on timing.
        assertArrayEquals(first, Arrays.copyOf(video, 4));
        assertTrue(new File(cover).length() > 0);
    }

    @Test
    public void streamKeyFrameGivesItsParameterSetsAsCodecConfig() {
        List<MediaFormat> formats = new CopyOnWriteArrayList<>();
        CaptureBase.CaptureListener record = new CaptureBase.CaptureListener() {
            @Override
            public void onFormat(int track, MediaFormat format) {
                formats.add(format);
            }

            @Override
            public void onBuffer(int track, ByteBuffer buffer, MediaCodec.BufferInfo info) {
            }

            @Override
            public void post(Runnable task) {
                // Tasks run inline, so pushFrame's format is delivered before the asserts, with no
                // looper to idle.
                task.run();
            }
        };
        StreamCapture capture = new StreamCapture(RuntimeEnvironment.getApplication(), record, "s4", 360, 640);
        capture.start();
        capture.pushFrame(new byte[]{0, 0, 0, 1, 0x67, 1, 2, 0, 0, 0, 1, 0x68, 3, 0, 0, 0, 1, 0x65, 9}, 0, 1000);

        // The codec config is split at the start codes: csd-0 is the start code and SPS bytes, and
        // csd-1 is the start code and PPS bytes.
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x67, 1, 2}, csd(formats.get(0), "csd-0"));
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x68, 3}, csd(formats.get(0), "csd-1"));
    }

    /** The bytes a reader of the format's buffer gets. */
    private static byte[] csd(MediaFormat format, String name) {
        ByteBuffer buffer = format.getByteBuffer(name);
        // It copies from the buffer's position to its limit.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    @Test
    public void missingCoverReportsFailure() throws Exception {
        // No cover frame is registered and no frames are pushed, so the cover cannot be taken.
        PlayRecord r = new PlayRecord(RuntimeEnvironment.getApplication(), "s2", 360, 640);
        r.setRecordListener(listener);
        r.start();
        r.stop(true);
        // This idles through the second the stop waits before it completes.
        shadowOf(r.handler.getLooper()).idleFor(1, TimeUnit.SECONDS);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        // A failed cover gives result -1, and the reported cover path has no file.
        assertEquals(-1, result);
        assertFalse(new File(cover).exists());
    }
}
