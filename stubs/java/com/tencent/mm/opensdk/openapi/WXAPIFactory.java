package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/**
 * Stand-in for WeChat's open SDK: creates the app's handle on WeChat, here the plain stand-in
 * {@link StandInWXAPI}.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context, appId);
    }
}
