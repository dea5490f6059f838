package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the WeChat app behind WeChat's open SDK. It answers each request the way WeChat
 * does, by starting the app's {@code <package>.wxapi.WXEntryActivity} with the answer in the intent
 * extras (read back by {@link #handleIntent}):
 * <ul>
 * <li>sign-in (SendAuth.Req): the user agrees; the answer carries a fresh authorization code;</li>
 * <li>payment (PayReq) is billing: it answers unpaid (ERR_USER_CANCEL), so nothing is charged;</li>
 * <li>share (SendMessageToWX.Req): records the request in {@link #lastShare} and answers ERR_OK.</li>
 * </ul>
 */
public class StandInWXAPI implements IWXAPI {

    /** The last share the app asked for. */
    public static volatile SendMessageToWX.Req lastShare;

    private static final String COMMAND = "_wx_command";
    private static final AtomicInteger codes = new AtomicInteger();

    private final Context context;
    private String appId;

    StandInWXAPI(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        BaseResp resp;
        String command;
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_OK;
            auth.code = "wxcode" + codes.incrementAndGet();
            auth.state = ((SendAuth.Req) req).state;
            resp = auth;
            command = "auth";
        } else if (req instanceof PayReq) {
            PayResp pay = new PayResp();
            pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            pay.prepayId = ((PayReq) req).prepayId;
            resp = pay;
            command = "pay";
        } else if (req instanceof SendMessageToWX.Req) {
            lastShare = (SendMessageToWX.Req) req;
            resp = new SendMessageToWX.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            command = "share";
        } else {
            return false;
        }
        resp.transaction = req.transaction;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString(COMMAND, command);
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        String command = extras == null ? null : extras.getString(COMMAND);
        BaseResp resp;
        if ("auth".equals(command)) {
            resp = new SendAuth.Resp();
        } else if ("pay".equals(command)) {
            resp = new PayResp();
        } else if ("share".equals(command)) {
            resp = new SendMessageToWX.Resp();
        } else {
            return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
