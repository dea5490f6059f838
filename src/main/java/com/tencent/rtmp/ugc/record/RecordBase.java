/*
 * Runs a recording session on one HandlerThread. start, stop, listener changes and track formats
 * are posted there and run in order. Captures report formats through onFormat, which queues an
 * AddTrackTask, and report buffers through onBuffer, which goes straight to the Muxer on the
 * caller's thread and drives progress callbacks. start builds timestamped mp4 and jpg paths and
 * starts a Muxer. finishRecording stops it, saves a cover frame from the video and reports the
 * result.
 */
package com.tencent.rtmp.ugc.record;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.rtmp.TXLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordBase implements CaptureBase.CaptureListener {

    public interface RecordListener {
        void onProgress(long milliSecond);

        void onRecordComplete(int result, String videoPath, String coverPath);
    }

    /**
     * A preset of -1 means resolution decides the size; with a preset, CameraCapture fills in
     * resolution, bitrate and fps.
     */
    public static final class RecordConfig {
        public int preset = -1;
        public int resolution = -1;
        public int fps = 0;
        public int bitrate = 0;
        public int cropMode = 0;
        public int flipMode = 0;

        public Bitmap background = null;
        public int offsetX = 0;
        public int offsetY = 0;
        public Bitmap watermark = null;
        public float beautyLevel = 0.5f;
        public boolean mirror = true;
        public boolean beautyEnabled = true;
        public boolean autoFocus = true;
    }

    protected Muxer muxer = null;
    protected RecordListener listener = null;
    private HandlerThread workThread = null;
    protected Handler handler = null;
    protected Context context = null;

    //上次进度回调时的视频时间戳
    protected long lastVideoPtsUs = 0;

    //最终生成视频文件的路径
    String videoPath = null;
    //最终生成视频文件封面图片的路径
    String coverPath = null;

    public RecordBase(Context context) {
        // The application context is kept, so the worker does not hold on to the caller's context.
        this.context = context.getApplicationContext();
        //创建工作线程
        workThread = new HandlerThread("UGCRecordThread");
        workThread.start();
        handler = new Handler(workThread.getLooper());
    }

    /**
     * 开始录制
     */
    public void start() {
        //在工作线程处理
        post(new Runnable() {
            @Override
            public void run() {
                //生成录制文件路径
                try {
                    // The time is truncated to whole seconds and "000" is appended, giving
                    // milliseconds with a zero fraction: 12345678 ms becomes "12345", then
                    // 12345000.
                    String timePart = String.valueOf(System.currentTimeMillis() / 1000);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                    String utc = dateFormat.format(new Date(Long.parseLong(timePart + "000")));
                    // Uses the app's external Movies directory when storage is mounted or not
                    // removable, and otherwise the internal files directory.
                    String sdCardRoot = "mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable() ?
                            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath() : context.getFilesDir().getPath();
                    // Video and cover share one stamp, so two recordings started in the same
                    // second get the same names.
                    String name = String.format("TXUGC_%s.mp4", utc);
                    videoPath = new File(sdCardRoot, name).getAbsolutePath();
                    name = String.format("TXUGC_%s.jpg", utc);
                    coverPath = new File(sdCardRoot, name).getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // finishRecording nulls the muxer, so each new recording gets a fresh thread.
                    if (muxer == null)
                        muxer = new Muxer(videoPath);
                    muxer.start();
                    lastVideoPtsUs = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    TXLog.e("TXUGCRecord", "record: start muxier error");
                }
            }
        });
    }

    /**
     * 停止录制
     */
    public void stop(boolean reportComplete) {
        // Queued on the same thread as start, so it always runs after the start task.
        post(new FinishRecordTask(this, reportComplete));
    }

    /**
     * 设置监听事件
     *
     * @param listener 录制监听器
     */
    public final void setRecordListener(final RecordListener listener) {
        // Assigned on the work thread, so the change is ordered with the other posted tasks;
        // onBuffer reads it from the capture's thread.
        post(new Runnable() {
            @Override
            public void run() {
                RecordBase.this.listener = listener;
            }
        });
    }

    /**
     * 把任务交给工作线程执行
     */
    @Override
    public final void post(Runnable r) {
        postToWorkThread(r);
    }

    /**
     * 编码格式回调
     *
     * @param type        音视频类型
     * @param mediaFormat 编码格式
     */
    @Override
    public final void onFormat(final int type, final MediaFormat mediaFormat) {
        postToWorkThread(new AddTrackTask(this, type, mediaFormat));
    }

    /**
     * 采集的数据回调
     *
     * @param type       音视频类型
     * @param buffer     数据buffer
     * @param bufferInfo 数据信息
     */
    @Override
    public void onBuffer(int type, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        //写入文件
        if (muxer != null)
            muxer.addFrame(new Muxer.EncodedFrame(type, buffer, bufferInfo));

        //进度回调
        if (listener != null && type == 0) {
            // Progress fires at most once per 200 ms of video time. Starting from 0, frames at
            // 100000 and 199999 us are skipped, one at 200000 us reports 200 ms, and the next
            // report needs 400000 us or later.
            if (bufferInfo.presentationTimeUs >= lastVideoPtsUs + 200000) {
                lastVideoPtsUs = bufferInfo.presentationTimeUs;
                listener.onProgress(lastVideoPtsUs / 1000);
            }
        }
    }

    @TargetApi(18)
    @Override
    protected void finalize() throws Throwable {
        try {
            // quitSafely lets tasks already due, such as a pending finish, run before the looper
            // ends.
            if (workThread != null)
                workThread.quitSafely();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected final void postToWorkThread(Runnable r) {
        try {
            // handler is set in the constructor; the null check just keeps posting from throwing
            // if it is missing.
            if (null != handler)
                handler.post(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //录制完毕，停止并取录制的一帧画面为封面
    protected final void finishRecording(boolean reportComplete) {
        // stopMuxer joins the muxer thread, so the file is finished before the cover is read from
        // it.
        if (muxer != null) {
            muxer.stopMuxer();
            muxer = null;
        }

        try {
            //从录像文件中取封面图片
            if (!(new File(videoPath).exists())) {
                TXLog.w("TXUGCRecord", "record: video file is not exists when record finish");
            } else {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(videoPath);
                // A null frame throws here and is caught below, so no cover is written and
                // completion reports -1.
                Bitmap bitmap = java.util.Objects.requireNonNull(media.getFrameAtTime());
                media.release();
                File file = new File(coverPath);
                // Any existing file at the cover path is removed before the new JPEG is written.
                if (file.exists()) file.delete();
                try (FileOutputStream iconStream = new FileOutputStream(file)) {
                    // Encoded as JPEG at quality 100; the try-with-resources closes the stream
                    // even if compress fails.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, iconStream);
                    iconStream.flush();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (reportComplete && listener != null) {
            try {
                File fileVideo = new File(videoPath);
                File fileCover = new File(coverPath);
                // Reports 0 only when both the video and cover files exist, and -1 otherwise;
                // nothing is reported when reportComplete is false.
                if (fileVideo.exists() && fileCover.exists()) {
                    listener.onRecordComplete(0, videoPath, coverPath);
                } else {
                    listener.onRecordComplete(-1, videoPath, coverPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
