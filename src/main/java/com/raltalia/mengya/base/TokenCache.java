/*
 * Process-wide static store for the token and its time value. Both are loaded lazily from
 * preferences, and each request gets a new parameter map. getParams and clear are plain aliases of
 * getRequestParams and clearToken.
 */
package com.raltalia.mengya.base;

import com.raltalia.mengya.utills.AppContextUtils;
import com.raltalia.mengya.utills.PreferenceHelper;
import com.raltalia.mengya.utills.StorageUtils;

import java.util.HashMap;
import java.util.Map;

public class TokenCache {

    /**
     * Computed once, when the class is first loaded, so the app context has to be available by
     * then.
     */
    public static final String cachePath = StorageUtils.getRootPath(AppContextUtils.getAppContext()) + "/cache";

    public static String token = null;

    public static String tokenTime = null;
    public static String postageCoins = "";
    public static String freePostageCount = "";
    public static String sharedDateKey = "shared_date";
    public static Map<String, Object> getRequestParams() {
        // The reload depends on token alone, so after clearToken the next call rereads both token
        // and t from preferences.
        if (token == null) {
            token = PreferenceHelper.getInstance().getString("token");
            tokenTime = PreferenceHelper.getInstance().getString("t");
        }
        // A new map each call, so a caller can add its own entries without touching other
        // requests.
        Map<String, Object> requestParamsMap = new HashMap<>();
        requestParamsMap.put("token", token);
        // The key _t carries the value stored under preference key t.
        requestParamsMap.put("_t", tokenTime);
        return requestParamsMap;
    }

    public static Map<String, Object> getParams() { return getRequestParams(); }
    public static void clear() { clearToken(); }

    public static void clearToken() {
        token = null;
    }
}
