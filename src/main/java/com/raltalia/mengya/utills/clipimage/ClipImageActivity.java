/*
 * The crop screen for a new head image. It reads the image at ClipImageConfig.imagePath, lets the
 * user move a square frame over it, and on confirm saves the square as a JPEG with
 * ClipImageConfig.quality in the app's cache, points ClipImageConfig.imagePath at that file and
 * finishes with RESULT_OK. The picked image itself is left unchanged. Cancel finishes with
 * RESULT_CANCELED.
 */
package com.raltalia.mengya.utills.clipimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.raltalia.mengya.R;
import com.raltalia.mengya.utills.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ClipImageActivity extends Activity implements View.OnClickListener {

    ClipImageView clipImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        clipImageView = (ClipImageView) findViewById(R.id.clip_image_view);
        findViewById(R.id.clip_cancel_btn).setOnClickListener(this);
        findViewById(R.id.clip_ok_btn).setOnClickListener(this);

        Bitmap bitmap = decode(ClipImageConfig.imagePath);
        if (bitmap == null) {
            ToastUtils.show("图片读取失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        clipImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clip_cancel_btn:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.clip_ok_btn:
                Bitmap clipped = clipImageView.clip();
                File out = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream os = new FileOutputStream(out)) {
                    clipped.compress(Bitmap.CompressFormat.JPEG, ClipImageConfig.quality, os);
                } catch (IOException e) {
                    ToastUtils.show("图片保存失败");
                    return;
                }
                ClipImageConfig.imagePath = out.getPath();
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    private static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
