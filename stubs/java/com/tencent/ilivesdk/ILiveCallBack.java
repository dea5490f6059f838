package com.tencent.ilivesdk;

/** Stand-in for the callback of Tencent's iLive SDK: every call of the stand-in answers on the main thread. */
public interface ILiveCallBack<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
