/*
 * Empty result callback; XHLiveManager calls it once per operation outcome.
 */
package com.pridatra.wawajisdk.core.listener;

/**
 * 客户端登录，房间操作回调
 */

public class XHLiveListener {
    public void onSuccess() {

    }

    public void onError(String module, int errCode, String errMsg) {

    }
}
