package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stand-in for WeChat's open SDK: the answer to a payment (errCode ERR_OK when paid).
 */
public class PayResp extends BaseResp {
    public String prepayId;

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("_wx_pay_prepayid", prepayId);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        prepayId = bundle.getString("_wx_pay_prepayid");
    }
}
