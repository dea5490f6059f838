/*
 * Adapts HttpApiModule to Dagger's Factory interface. No client is cached here: each get() call
 * runs provideOkHttpClient, which builds a new OkHttpClient.
 */
package com.raltalia.mengya.api.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpApiModule module;

  public HttpApiModule_ProvideOkHttpClientFactory(HttpApiModule module) {
    // The assert only runs when assertions are enabled; otherwise a null module is stored and
    // fails at the first get() call.
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // A null client from the module becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(HttpApiModule module) {
    return new HttpApiModule_ProvideOkHttpClientFactory(module);
  }
}
