/*
 * Exposes a Context and the HttpApi for other components to obtain.
 */
package com.raltalia.mengya.api.component;

import android.content.Context;

import com.raltalia.mengya.api.HttpApi;

public interface AppComponent {

    Context context();

    HttpApi getApi();

}
