package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/**
 * Stand-in for WeChat's open SDK: WeChat's answer to a request, delivered to the app's
 * wxapi.WXEntryActivity in its intent extras and handed to the IWXAPIEventHandler by
 * IWXAPI.handleIntent.
 */
public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    /** Writes this answer into the extras of the intent that starts WXEntryActivity. */
    public void toBundle(Bundle bundle) {
        bundle.putInt("_wx_resp_errcode", errCode);
        bundle.putString("_wx_resp_errstr", errStr);
        bundle.putString("_wx_resp_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_wx_resp_errcode");
        errStr = bundle.getString("_wx_resp_errstr");
        transaction = bundle.getString("_wx_resp_transaction");
    }
}
