package com.raltalia.mengya.api.module;

import c.x;

import com.raltalia.mengya.api.HttpApi;

import java.util.concurrent.TimeUnit;

public class HttpApiModule {

    public x provideOkHttpClient() {
        // Both timeouts are 20000 ms; the builder's single-letter methods are used as they stand,
        // so their meaning comes only from the builder's own code.
        x.a_2 builder = new x.a_2();
        builder.a(20000L, TimeUnit.MILLISECONDS)
                .b(20000L, TimeUnit.MILLISECONDS)
                .a(true);
        return builder.a();
    }

    /**
     * Each call builds a new HttpApi around whatever client it is handed.
     */
    protected HttpApi provideBookService(x okHttpClient) {
        return HttpApi.getHttpApi(okHttpClient);
    }
}
