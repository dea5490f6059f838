package com.tencent.rtmp.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.SurfaceView;

import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXRtmpApi;

import java.nio.ByteBuffer;

/**
 * Stand-in for the SDK's camera preview with GPU beauty and hardware H.264 encoder (a device): setParams
 * opens android.hardware.Camera (front or back) and makes this view its preview callback; while encoding,
 * each preview frame it is given is passed on unchanged as one encoded frame (the first after startEncode
 * and then one per second of frames marked as key frames); like a real encoder, it tells its "video/avc"
 * format of the preset size with its first output frame.
 * Beauty, watermark, filter and offsets are only kept.
 */
public class BeautySurfaceView extends SurfaceView implements Camera.PreviewCallback {
    private volatile TXRtmpApi.EncodeCallback encodeListener;
    private volatile boolean encoding = false;
    private int frameCount = 0;
    private VideoPreview.Config params = new VideoPreview.Config();
    private Camera camera;
    private boolean frontCamera = true;
    private boolean flashEnabled = false;
    private Bitmap watermark;
    private float beautyLevel;
    private boolean beautyEnabled;
    private String resourcePath;
    private int offsetX;
    private int offsetY;

    public BeautySurfaceView(Context context) {
        super(context);
    }

    public synchronized void setParams(VideoPreview.Config params) {
        this.params = params;
        this.frontCamera = params.frontCamera;
        this.resourcePath = params.resourcePath;
        this.offsetX = params.offsetX;
        this.offsetY = params.offsetY;
        openCamera();
    }

    public synchronized void switchCamera() {
        frontCamera = !frontCamera;
        if (camera != null) {
            openCamera();
        }
    }

    public synchronized void setFlashEnabled(boolean enabled) {
        flashEnabled = enabled;
        if (camera != null) {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(enabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(p);
        }
    }

    public synchronized void stopPreview() {
        encoding = false;
        releaseCamera();
    }

    public void setEncodeListener(TXRtmpApi.EncodeCallback listener) {
        encodeListener = listener;
    }

    public synchronized void startEncode() {
        if (encoding) {
            return;
        }
        frameCount = 0;
        encoding = true;
    }

    public synchronized void stopEncode() {
        encoding = false;
    }

    public synchronized void resetEncode() {
        encoding = false;
        frameCount = 0;
    }

    public void setWatermark(Bitmap watermark) {
        this.watermark = watermark;
    }

    public void setBeautyLevel(float level) {
        this.beautyLevel = level;
    }

    public void setBeautyEnabled(boolean enabled) {
        this.beautyEnabled = enabled;
    }

    public void setResourcePath(String path) {
        this.resourcePath = path;
    }

    public void setOffsetX(int x) {
        this.offsetX = x;
    }

    public void setOffsetY(int y) {
        this.offsetY = y;
    }

    /** A camera frame: passed on as an encoded frame while encoding. */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        TXRtmpApi.EncodeCallback l = encodeListener;
        if (data == null || l == null) {
            return;
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean first;
        synchronized (this) {
            if (!encoding) {
                return;
            }
            first = frameCount == 0;
            int gop = params.fps > 0 ? params.fps : 15;
            info.set(0, data.length, System.nanoTime() / 1000L,
                    frameCount++ % gop == 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
        }
        if (first) {
            int[] size = size(params.resolution);
            // The format carries only the mime type and the preset size, without the csd-0 and
            // csd-1 codec data that a hardware H.264 encoder's output format holds. The frames
            // sent after it are raw preview bytes, not H.264.
            l.onFormatChanged(0, MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, size[0], size[1]));
        }
        l.onFrame(0, ByteBuffer.wrap(data.clone()), info);
    }

    private void openCamera() {
        releaseCamera();
        int facing = frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras() && camera == null; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    camera = Camera.open(i);
                }
            }
            if (camera == null) {
                camera = Camera.open();
            }
            if (camera != null) {
                if (flashEnabled) {
                    setFlashEnabled(true);
                }
                camera.setPreviewCallback(this);
                camera.startPreview();
            }
        } catch (RuntimeException e) {
            TXLog.e("BeautySurfaceView", "open camera failed: " + e);
            camera = null;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private static int[] size(int resolution) {
        switch (resolution) {
            case 0:
                return new int[]{360, 640};
            case 2:
                return new int[]{720, 1280};
            default:
                return new int[]{540, 960};
        }
    }
}
