package com.raltalia.mengya.utills;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file (token, date of the daily refresh, music and sound switches).
 * init names the file; before that, getInstance opens the same file through the app context.
 */
public class PreferenceHelper {

    private static PreferenceHelper instance;
    private final SharedPreferences preferences;

    private PreferenceHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void init(Context context, String name, int mode) {
        instance = new PreferenceHelper(context.getApplicationContext().getSharedPreferences(name, mode));
    }

    public static PreferenceHelper getInstance() {
        if (instance == null) {
            Context context = AppContextUtils.getAppContext();
            init(context, context.getPackageName() + "_shared", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    public void removeAll() {
        clear();
    }
}
