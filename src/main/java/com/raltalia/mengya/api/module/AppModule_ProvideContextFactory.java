package com.raltalia.mengya.api.module;

import android.content.Context;

import b.a.a_2;
import b.a.c_2;

public final class AppModule_ProvideContextFactory implements a_2<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return c_2.a(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a_2<Context> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }
}
