/*
 * Writes encoded video and audio frames into an MP4 file on its own thread. addTrack registers the
 * first video format (type 0) and first audio format, and starts MediaMuxer once both track
 * indexes exist. addFrame queues frames under the pendingFrames monitor, drops video until the
 * first key frame, and records that frame's time as firstPtsUs. run waits on lock until the muxer
 * has started and video has begun, then drains the queue, shifting timestamps by firstPtsUs and
 * dropping earlier frames. stopMuxer sets the stop flag, wakes run and joins it, after which run
 * stops and releases the muxer.
 */
package com.tencent.rtmp.ugc.record;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.tencent.rtmp.TXLog;

import java.nio.ByteBuffer;
import java.util.Vector;

/**
 * 媒体文件合成器，负责把两种编码buffer合并为mp4文件
 */
public final class Muxer extends Thread {
    /**
     * trackIndex holds the capture type (0 video, other audio), not a MediaMuxer track; run maps
     * it to the real index.
     */
    public static final class EncodedFrame {
        int trackIndex;
        ByteBuffer buffer;
        MediaCodec.BufferInfo info;

        public EncodedFrame(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info) {
            this.trackIndex = trackIndex;
            this.buffer = buffer;
            this.info = info;
        }
    }

    /**
     * Guards muxer creation and start, and is the monitor run waits on; addTrack, addFrame and
     * stopMuxer notify it.
     */
    private final Object lock = new Object();

    private MediaMuxer mediaMuxer;
    /**
     * Stays at -1 until its format is added; start needs both indexes to be 0 or more.
     */
    private int videoTrack = -1;
    private int audioTrack = -1;

    private volatile boolean stopRequested = false;
    private volatile boolean videoStarted = false;
    private boolean muxerStarted = false;

    private MediaFormat videoFormat;
    private MediaFormat audioFormat;

    /**
     * Presentation time of the first video key frame; frames earlier than this are dropped and
     * later ones are written relative to it.
     */
    private long firstPtsUs = 0;

    //待写入的编码帧，用于多线程间的数据交互
    private Vector<EncodedFrame> pendingFrames = new Vector<EncodedFrame>();

    public Muxer(String path) {
        super("TXMediaMuxer");
        // If creation fails, mediaMuxer stays null, so no track is added, the muxer never starts,
        // and run only waits until stopMuxer.
        try {
            mediaMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            TXLog.w("TXMediaMuxer", "record" + ":muxer init muxer sucess " + mediaMuxer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加视频或音频轨道
     *
     * @param type   类型（0 代表视频，其他代表音频）
     * @param format 格式
     */
    @TargetApi(18)
    public final void addTrack(int type, MediaFormat format) {
        if (type == 0) {
            // Only the first format of each type is used; repeats skip registration but still
            // reach the start check below.
            if (videoFormat == null) {
                videoFormat = format;
                synchronized (lock) {
                    if (mediaMuxer != null) {
                        videoTrack = mediaMuxer.addTrack(format);
                        TXLog.w("TXMediaMuxer", "record" + ":muxer set video mediaformat : " + videoTrack);
                    }
                }
            }
        } else {
            if (audioFormat == null) {
                audioFormat = format;
                synchronized (lock) {
                    if (mediaMuxer != null) {
                        audioTrack = mediaMuxer.addTrack(format);
                        TXLog.w("TXMediaMuxer", "record" + ":muxer set audio mediaformat : " + audioTrack);
                    }
                }
            }
        }
        synchronized (lock) {
            if (!muxerStarted) {
                try {
                    // For example, video added first gives videoTrack 0 and audioTrack -1, so
                    // there is no start yet; when audio arrives both are 0 or more, the muxer
                    // starts, and notify wakes run.
                    if (videoTrack >= 0 && audioTrack >= 0) {
                        mediaMuxer.start();
                        muxerStarted = true;
                        TXLog.w("TXMediaMuxer", "record" + ":muxer start muxer sucess " + mediaMuxer);
                        lock.notify();
                    }
                } catch (Exception e) {
                    TXLog.w("TXMediaMuxer", "record" + ":muxer start muxer fail " + e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 停止合成
     */
    public final void stopMuxer() {
        // The flag is set before the notify so a waiting run loop wakes, writes the queued frames
        // and exits; join then blocks until the file is finalized.
        stopRequested = true;
        synchronized (lock) {
            lock.notify();
        }

        // An interrupted join is ignored, so this may return before the file is finished.
        try {
            this.join();
        } catch (Exception e) {
        }
    }

    /**
     * 视频或音频数据帧合入
     *
     * @param codecBuffer 视频或音频数据
     */
    @TargetApi(16)
    public final void addFrame(EncodedFrame codecBuffer) {

        //视频必须从关键帧开始
        synchronized (pendingFrames) {
            if (pendingFrames == null)
                return;
            // Only video is gated. Audio is queued even before the first key frame, and run later
            // drops it by timestamp: audio at 100000 us is discarded once a key frame at 300000 us
            // sets firstPtsUs.
            if (!videoStarted && codecBuffer.trackIndex == 0) {
                if ((codecBuffer.info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == 0) {
                    TXLog.w("TXMediaMuxer", "record" + ":muxer add video frame not start from iframe : " + codecBuffer.info.flags);
                    return;
                }
                TXLog.w("TXMediaMuxer", "record" + ":muxer add first video frame ");
                videoStarted = true;
                firstPtsUs = codecBuffer.info.presentationTimeUs;
            }

            pendingFrames.add(codecBuffer);
        }

        //通知合成线程
        synchronized (lock) {
            lock.notify();
        }
    }

    @Override
    @TargetApi(18)
    public final void run() {
        // After a stop, frames still queued are written before the loop ends.
        while (!stopRequested || muxerStarted && videoStarted && !pendingFrames.isEmpty()) {
            if (!muxerStarted || !videoStarted) {
                synchronized (lock) {
                    try {
                        // Checked again under the lock, so a notify sent since the check above
                        // is not lost.
                        if (!stopRequested && (!muxerStarted || !videoStarted)) lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Loops back so the stop flag is checked again; a muxer that never started exits
                // here without writing.
                continue;
            }
            if (pendingFrames.isEmpty()) {
                synchronized (lock) {
                    try {
                        if (!stopRequested && pendingFrames.isEmpty()) lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                continue;
            }

            EncodedFrame frame = null;
            // Taken under the same monitor that addFrame adds under, so the remove does not
            // interleave with a concurrent add.
            synchronized (pendingFrames) {
                frame = pendingFrames.remove(0);
            }

            // With firstPtsUs 300000, a frame at 350000 us is written at 50000 us and one at
            // 250000 us is dropped.
            if (frame != null && frame.info.presentationTimeUs >= firstPtsUs) {
                // Shifted in a copy: the sender still reads its own info's time for progress.
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                info.set(frame.info.offset, frame.info.size, frame.info.presentationTimeUs - firstPtsUs, frame.info.flags);
                int index = frame.trackIndex == 0 ? videoTrack : audioTrack;
                try {
                    // A failed write is logged and the loop goes on with the next frame.
                    mediaMuxer.writeSampleData(index, frame.buffer, info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        TXLog.w("TXMediaMuxer", "record" + ":muxer stop muxer " + mediaMuxer + "when muxer has started " + muxerStarted);
        // Stop is only valid after start, so a muxer that never got both tracks is only released.
        if (null != mediaMuxer && muxerStarted) {
            try {
                mediaMuxer.stop();                        // 合成文件
                TXLog.w("TXMediaMuxer", "record" + ":muxer stop muxer sucess");
            } catch (Exception e) {
                e.printStackTrace();
                TXLog.w("TXMediaMuxer", "record" + ":muxer stop fail");
            }
        }
        if (null != mediaMuxer) {
            try {
                mediaMuxer.release();
                TXLog.w("TXMediaMuxer", "record" + ":muxer release muxer sucess");
            } catch (Exception e) {
                TXLog.w("TXMediaMuxer", "record" + ":muxer release muxer fail");
                e.printStackTrace();
            }
        }

        // These fields are reset, but a Thread cannot be started twice, so RecordBase creates a
        // new Muxer for each recording.
        muxerStarted = false;
        mediaMuxer = null;
        audioTrack = -1;
        videoTrack = -1;
        videoStarted = false;
    }
}
