package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.a.a.d.d.a.d_2;

import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Replacement for Glide 3's request builder under its obfuscated name com.a.a.c_2: a(int) is placeholder, a(d_2...) is
 * transform, a(ImageView) is into. into shows the placeholder, fetches the URL through an okhttp3 client
 * (so the server stand-in's setting applies) on a background thread, decodes it, applies the transformations in
 * order, and sets the bitmap on the main thread, unless the view has since been given another request.
 */
public final class c_2 {

    private static final String TAG = "ImageLoader";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    /** The last request made for each view, so that an older answer never replaces a newer one. */
    private static final Map<ImageView, Object> LATEST = new WeakHashMap<>();

    private final Context context;
    private final String url;
    private int placeholder;
    private d_2[] transformations = new d_2[0];

    c_2(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** placeholder */
    public c_2 a(int placeholderRes) {
        this.placeholder = placeholderRes;
        return this;
    }

    /** transform */
    public c_2 a(d_2... transformations) {
        this.transformations = transformations;
        return this;
    }

    /** into */
    public void a(final ImageView view) {
        final Object request = new Object();
        synchronized (LATEST) {
            LATEST.put(view, request);
        }
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = fetch();
            if (bitmap == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                boolean latest;
                synchronized (LATEST) {
                    latest = LATEST.get(view) == request;
                }
                if (latest) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    private Bitmap fetch() {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.w(TAG, "load " + url + " failed: HTTP " + response.code());
                return null;
            }
            Bitmap bitmap;
            try (InputStream in = body.byteStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                return null;
            }
            for (d_2 transformation : transformations) {
                bitmap = transformation.a(bitmap, bitmap.getWidth(), bitmap.getHeight());
            }
            return bitmap;
        } catch (Exception e) {
            Log.w(TAG, "load " + url + " failed", e);
            return null;
        }
    }
}
