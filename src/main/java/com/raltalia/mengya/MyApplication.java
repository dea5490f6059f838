package com.raltalia.mengya;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerAppComponent;
import com.raltalia.mengya.api.module.AppModule;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.utills.AppContextUtils;
import com.raltalia.mengya.utills.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the application component and sets up the app context and preferences before any screen
 * runs (TokenCache reads both when it loads). Screens that must close on logout register here.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private AppComponent appComponent;
    private List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextUtils.init(this);
        // 与 MainActivity 相同的配置文件
        PreferenceHelper.init(this, getPackageName() + "_shared", Context.MODE_PRIVATE);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面并清除 token（退出登录）
     */
    public void clearAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        TokenCache.clearToken();
    }
}
