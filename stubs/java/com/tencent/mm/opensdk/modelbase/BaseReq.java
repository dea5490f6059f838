package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for WeChat's open SDK: a request the app sends to WeChat through IWXAPI.sendReq.
 */
public abstract class BaseReq {

    /** The app's own tag for this request; WeChat hands it back in the answer. */
    public String transaction;
}
