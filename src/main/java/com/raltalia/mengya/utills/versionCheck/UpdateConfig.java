/*
 * Checks for a newer app version and installs it. checkUpdate asks the server for version info on
 * an io thread and reads the reply on the main thread. When the reply's version_code is above the
 * installed versionCode, download copies the package from the reply's url into update.apk on a
 * background thread. It then posts an ACTION_VIEW install intent back to the main thread.
 */
package com.raltalia.mengya.utills.versionCheck;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.utills.AppContextUtils;
import com.raltalia.mengya.utills.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The version check: asks the server for the newest version ({version_code, url}); when it is newer than the
 * installed one, downloads the package into the cache folder and opens the installer.
 */
public class UpdateConfig {

    /**
     * This is the request path handed to getVersionInfo.
     */
    public static final String VERSION_URL = "/app_api.php?c=Basic&a=version_info&app_type=1";

    private final HttpApi api;

    public UpdateConfig(HttpApi api) {
        this.api = api;
    }

    public void checkUpdate() {
        api.getVersionInfo(VERSION_URL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onNext(Object result) {
                        // The reply is read as a map. Example: version_code 12 with 11 installed
                        // starts a download, while equal versions or a non-number version_code do
                        // nothing.
                        Map<?, ?> info = (Map<?, ?>) result;
                        Object code = info.get("version_code");
                        if (code instanceof Number && ((Number) code).intValue() > installedVersion()) {
                            download(String.valueOf(info.get("url")));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only printed; no download starts.
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Returns 0 when the package info cannot be read, so then any positive version from the server
     * counts as newer.
     */
    private static int installedVersion() {
        Context context = AppContextUtils.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    private void download(final String url) {
        // A plain thread is used because execute blocks on the network and cannot run on the main
        // thread.
        new Thread(() -> {
            // The file name never changes, so each download overwrites the previous package.
            File apk = new File(TokenCache.cachePath, "update.apk");
            // Creates the cache folder if it does not exist yet, before the output stream opens
            // the file.
            apk.getParentFile().mkdirs();
            try (InputStream in = api.downloadFileWithUrl(url).execute().body().byteStream();
                 OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns no more bytes; the try block closes
                // both streams.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                LogUtils.log("update download failed: " + e);
                // On any failure, the installer is not opened.
                return;
            }
            // The install intent is started from the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                // NEW_TASK is needed because the intent starts from the application context rather
                // than an activity.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContextUtils.getAppContext().startActivity(install);
            });
        }).start();
    }
}
