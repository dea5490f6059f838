package com.raltalia.mengya.api.module;

import b.a.a_2;
import b.a.c_2;

import c.x;

/**
 * Each get() calls provideOkHttpClient again, so every call yields a newly built client unless the
 * caller caches it.
 */
public final class HttpApiModule_ProvideOkHttpClientFactory implements a_2<x> {
  private final HttpApiModule module;

  public HttpApiModule_ProvideOkHttpClientFactory(HttpApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public x get() {
    // A null from the module is rejected here with this message instead of being passed on.
    return c_2.a(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a_2<x> create(HttpApiModule module) {
    return new HttpApiModule_ProvideOkHttpClientFactory(module);
  }
}
