/*
 * Builds the HTTP client used by the app and wraps a client into the API object.
 * provideBookService hands the client it is given to HttpApi.getHttpApi.
 */
package com.raltalia.mengya.api.module;

import okhttp3.OkHttpClient;

import com.raltalia.mengya.api.HttpApi;

import java.util.concurrent.TimeUnit;

public class HttpApiModule {

    public OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 20000 ms gives 20-second connect and read limits; the write timeout stays at the
        // builder's default, and OkHttp may retry a failed connection attempt.
        builder.connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);
        return builder.build();
    }

    protected HttpApi provideBookService(OkHttpClient okHttpClient) {
        return HttpApi.getHttpApi(okHttpClient);
    }
}
