package com.raltalia.mengya.utills;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files: the app's external files folder when the card is mounted, else its own files folder.
 */
public class StorageUtils {

    public static String getRootPath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
