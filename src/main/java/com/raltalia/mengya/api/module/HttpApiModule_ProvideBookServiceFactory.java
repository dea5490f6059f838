/*
 * Builds the HttpApi by passing a fresh okHttpClientProvider.get() to the module's
 * provideBookService on every call. The factory keeps no result of its own, and a null from the
 * module raises a NullPointerException with the message shown. The constructor asserts only run
 * when assertions are enabled.
 */
package com.raltalia.mengya.api.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import com.raltalia.mengya.api.HttpApi;

import javax.inject.Provider;

/**
 * Each get() asks the module for the HttpApi around a client from the client provider.
 */
public final class HttpApiModule_ProvideBookServiceFactory implements Factory<HttpApi> {
  private final HttpApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public HttpApiModule_ProvideBookServiceFactory(HttpApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpApi get() {
    return Preconditions.checkNotNull(
        module.provideBookService(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(HttpApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpApiModule_ProvideBookServiceFactory(module, okHttpClientProvider);
  }
}
