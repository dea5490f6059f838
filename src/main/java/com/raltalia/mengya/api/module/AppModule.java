package com.raltalia.mengya.api.module;

import android.content.Context;

/**
 * Provides the application Context the application hands in when it builds the component.
 */
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return context;
    }
}
