/*
 * Builds the app-level Dagger graph. The Builder collects a required AppModule and an optional
 * HttpApiModule, and initialize wires providers from them. context() and getApi() read from those
 * providers on each call. The HttpApi provider draws on the OkHttpClient provider, so the client
 * comes through the module rather than being built here. A component is obtained only through
 * builder() followed by build().
 */
package com.raltalia.mengya.api.component;

import android.content.Context;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.api.module.AppModule;
import com.raltalia.mengya.api.module.AppModule_ProvideContextFactory;
import com.raltalia.mengya.api.module.HttpApiModule;
import com.raltalia.mengya.api.module.HttpApiModule_ProvideBookServiceFactory;
import com.raltalia.mengya.api.module.HttpApiModule_ProvideOkHttpClientFactory;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<HttpApi> provideBookServiceProvider;

  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    this.provideOkHttpClientProvider = HttpApiModule_ProvideOkHttpClientFactory.create(builder.httpApiModule);
    // Takes provideOkHttpClientProvider as it is at this moment, so that line must run first or a
    // null provider would be captured.
    this.provideBookServiceProvider = HttpApiModule_ProvideBookServiceFactory.create(builder.httpApiModule, provideOkHttpClientProvider);
  }

  @Override
  public Context context() {  
    return provideContextProvider.get();
  }

  @Override
  public HttpApi getApi() {  
    return provideBookServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;
    private HttpApiModule httpApiModule;
  
    private Builder() {  
    }
  
    public AppComponent build() {  
      // appModule has no default; leaving it unset fails here with IllegalStateException.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpApiModule == null) {
        // The default is stored on the builder, so a second build() reuses this same HttpApiModule
        // instance.
        this.httpApiModule = new HttpApiModule();
      }
      return new DaggerAppComponent(this);
    }
  
    public Builder appModule(AppModule appModule) {  
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  
    public Builder httpApiModule(HttpApiModule httpApiModule) {  
      this.httpApiModule = Preconditions.checkNotNull(httpApiModule);
      return this;
    }
  }
}
