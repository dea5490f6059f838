/*
 * Captures camera video for recording. The constructor derives the output size, and sometimes
 * bitrate and fps, from the RecordConfig. startPreview builds the preview params from that config
 * and binds the beauty preview view. start then attaches VideoCallbackForwarder so encoded formats
 * and frames flow into CaptureBase's sendFormat and sendBuffer. Encoding is only wired when a
 * preview already exists, so startPreview must come before start. Each setter records its value in
 * config and applies it live only while a preview is bound.
 */
package com.tencent.rtmp.ugc.record;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXRtmpApi;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.rtmp.video.BeautySurfaceView;
import com.tencent.rtmp.video.TXVideoSoftEncoder;
import com.tencent.rtmp.video.VideoPreview;

/**
 * 视频采集
 */
public final class CameraCapture extends CaptureBase {
    /**
     * Set by startPreview and cleared by stopPreview; every live setter and start check it, so
     * without a preview those calls only update config.
     */
    private BeautySurfaceView previewView = null;
    // The params the preview was started with; the view keeps reading them.
    private VideoPreview.Config params = null;
    /**
     * Passes the preview encoder's format and frame callbacks on to sendFormat and sendBuffer.
     */
    private TXRtmpApi.EncodeCallback encodedCallback = new VideoCallbackForwarder(this);
    /**
     * Read by RawDataForwarder on each raw frame; stop uninitialises it and sets it to null.
     */
    TXVideoSoftEncoder softEncoder = null;
    String resourcePath = "";//滤镜资源

    /**
     * Every constructor path overwrites these defaults; RawDataForwarder compares incoming frame
     * sizes against them.
     */
    int width = 540;
    int height = 960;

    private TXRtmpApi.RawDataCallback rawCallback = new RawDataForwarder(this);


    /**
     * The caller's object is written to directly: a preset sets its resolution, bitrate and fps,
     * and the setters store their values in it.
     */
    RecordBase.RecordConfig config;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param listener 监听器
     * @param config   录制参数
     */
    public CameraCapture(Context context, CaptureBase.CaptureListener listener, RecordBase.RecordConfig config) {
        super(context, listener);

        this.config = config;

        // A preset of 0 or more takes priority over resolution. For example, preset 2 gives
        // resolution 2, 720x1280, bitrate 2400 and fps 15, while an unknown preset such as 5 falls
        // back to the preset-1 values.
        if (this.config.preset >= 0) {
            // 按画质档位确定分辨率和码率
            switch (this.config.preset) {
                case 0: {
                    this.config.resolution = 0;
                    width = 360;
                    height = 640;
                    this.config.bitrate = 600;
                }
                break;
                case 1: {
                    this.config.resolution = 1;
                    width = 540;
                    height = 960;
                    this.config.bitrate = 1800;
                }
                break;
                case 2: {
                    this.config.resolution = 2;
                    width = 720;
                    height = 1280;
                    this.config.bitrate = 2400;
                }
                break;
                default: {
                    this.config.resolution = 1;
                    width = 540;
                    height = 960;
                    this.config.bitrate = 1800;
                }
                break;
            }
            // Every preset forces 15 fps, whatever the caller set.
            this.config.fps = 15;
        } else {
            // Without a preset only the size is chosen; bitrate and fps keep the caller's values,
            // which default to 0. The default resolution of -1 gives 540x960, but
            // config.resolution stays -1 and is passed to the preview unchanged.
            switch (this.config.resolution) {
                case 0: {
                    width = 360;
                    height = 640;
                }
                break;
                case 1: {
                    width = 540;
                    height = 960;
                }
                break;
                case 2: {
                    width = 720;
                    height = 1280;
                }
                break;
                default: {
                    width = 540;
                    height = 960;
                }
                break;
            }
        }

        TXLog.w("TXCameraCapture", "init record param, width:" + width + ",height:" + height + ",bitrate:" + this.config.bitrate + ",fps:" + this.config.fps);
    }

    /**
     * 开始采集
     */
    @Override
    public final void start() {
        super.start();

        // If startPreview has not run yet, nothing is attached here and no video reaches the
        // muxer.
        if (previewView != null) {
            previewView.setEncodeListener(encodedCallback);
            previewView.startEncode();
        }

        TXLog.w("TXCameraCapture", "record:capture camera start sucess");
    }

    /**
     * 结束采集
     */
    @Override
    public final void stop() {
        try {


            // The listener is detached before encoding stops, so no more encoder output is
            // forwarded to sendBuffer during teardown.
            if (previewView != null) {
                previewView.setEncodeListener(null);
                previewView.stopEncode();
            }

            if (softEncoder != null) {
                softEncoder.setRecorderListener(null);
                softEncoder.unInit();
                softEncoder = null;
            }

            TXLog.w("TXCameraCapture", "record:capture camera stop sucess");
        } catch (Exception e) {
            e.printStackTrace();
            TXLog.e("TXCameraCapture", "record:capture camera stop error");
        }

        // Teardown errors are caught above, so the base stop always runs.
        super.stop();
    }

    /**
     * 开始预览
     *
     * @param view 预览画面
     */
    public final void startPreview(TXCloudVideoView view) {
        // A null view leaves any earlier preview binding in place.
        if (view == null) {
            TXLog.e("TXCameraCapture", "startCameraPreview error when view is null");
            return;
        }

        view.setUseBeautyView(true);
        previewView = view.getBeautySurfaceView();

        // A new Config is made on each call and kept in params, so setMirror can later change its
        // render settings in place.
        params = new VideoPreview.Config();

        params.enableBeauty = config.beautyEnabled;
        // Front camera, unmuted audio, record mode and software encoding are fixed here; the
        // user-adjustable fields come from config.
        params.frontCamera = true;
        params.audioMuted = false;
        params.background = config.background;
        params.cropMode = config.cropMode;
        params.flipMode = config.flipMode;
        params.videoView = view;
        params.resolution = config.resolution;
        params.renderParams.mirror = config.mirror;
        params.renderParams.flipVertical = false;
        params.renderParams.renderMode = 1;
        params.videoCodec = 3;
        params.fps = config.fps;
        params.bitrate = config.bitrate;
        params.recordMode = true;
        params.hardwareEncode = false;
        params.autoFocus = config.autoFocus;
        // A null resourcePath, which setResourcePath can store, leaves the Config's own default in
        // place.
        if (null != resourcePath) {
            params.resourcePath = resourcePath;
        }
        params.offsetX = config.offsetX;
        params.offsetY = config.offsetY;

        // Params are applied before the watermark and beauty level, which are then set on the
        // configured view.
        previewView.setParams(params);

        previewView.setWatermark(config.watermark);
        previewView.setBeautyLevel(config.beautyLevel);
    }

    /**
     * 停止预览
     */
    public final void stopPreview() {
        if (previewView != null) {
            previewView.stopPreview();
        }

        // Cleared even when it was already null, so later setters only record their values in
        // config.
        previewView = null;
    }

    /**
     * 开启或关闭镜像
     *
     * @param mirror 是否开启镜像
     */
    public final void setMirror(boolean mirror) {
        // Stored first, so a later startPreview applies the mirror setting even when no preview is
        // bound now.
        config.mirror = mirror;

        // A mirror change goes to the preview's render params, then restarts the encoder and
        // reattaches the listener so new frames pick up the setting.
        if (previewView != null) {
            params.renderParams.mirror = mirror;
            previewView.resetEncode();
            previewView.setEncodeListener(encodedCallback);
            previewView.startEncode();
        }
    }

    /**
     * 设置视频画面相对于编码画面的偏移
     *
     * @param xOffset X轴偏移
     * @param yOffset Y轴偏移
     */
    public final void setOffset(int xOffset, int yOffset) {
        // Kept in config so the next startPreview passes the offsets in its params.
        config.offsetX = xOffset;
        config.offsetY = yOffset;

        if (previewView != null) {
            previewView.setOffsetX(xOffset);
            previewView.setOffsetY(yOffset);
        }
    }

    /**
     * 设置水印
     *
     * @param watermark 水印图片
     */
    public final void setWatermark(Bitmap watermark) {
        // A null bitmap is stored and passed to the preview just as it is.
        config.watermark = watermark;

        if (previewView != null) {
            previewView.setWatermark(watermark);
        }
    }


    /**
     * 设置美颜
     *
     * @param beautyLevel 美颜等级
     */
    public final void setBeautyLevel(float beautyLevel) {
        // Also read by startPreview, which applies it after setParams.
        config.beautyLevel = beautyLevel;

        if (previewView != null) {
            previewView.setBeautyLevel(beautyLevel);
        }
    }

    /**
     * 打开或关闭美颜
     *
     * @param bEnable 是否美颜
     */
    public final void setBeautyEnabled(boolean bEnable) {
        config.beautyEnabled = bEnable;

        if (previewView != null) {
            previewView.setBeautyEnabled(bEnable);
        }
    }


    /**
     * 设置滤镜资源
     *
     * @param resourcePath 滤镜资源
     */
    public final void setResourcePath(String resourcePath) {
        // Unlike the other setters, this goes into a field rather than config; startPreview reads
        // it when building params.
        this.resourcePath = resourcePath;
        if (previewView != null) {
            previewView.setResourcePath(resourcePath);
        }
    }

    /**
     * 切换前后摄像头
     */
    public final void switchCamera() {
        // With no preview this does nothing, and nothing is recorded for a later preview, which
        // always opens the front camera.
        if (previewView != null) {
            previewView.switchCamera();
        }
    }

    /**
     * 打开或关闭闪光灯
     *
     * @param enabled 是否打开
     */
    public final void setFlashEnabled(boolean enabled) {
        // The flash state is not stored, so a new preview does not restore it.
        if (previewView != null) {
            previewView.setFlashEnabled(enabled);
        }
    }
}
