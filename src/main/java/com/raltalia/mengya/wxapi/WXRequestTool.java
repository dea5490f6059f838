/*
 * Builds WeChat SDK requests for sign-in, payment and sharing, and sends each one through an
 * IWXAPI that createApi makes and registers anew for that request. The lazily made singleton keeps
 * only the application context. Sign-in and sharing read the static APP_ID at call time, so the
 * server must have set it first. Payment instead takes its app id from the server-signed params.
 */
package com.raltalia.mengya.wxapi;

import android.app.Activity;
import android.content.Context;

import com.raltalia.mengya.bean.PayInfoBean;
import com.raltalia.mengya.bean.UserInfoBean;
import com.raltalia.mengya.ui.activity.UserActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends the app's requests to WeChat: sign-in, payment and sharing. WeChat answers each one to
 * WXEntryActivity.
 */
public class WXRequestTool {

    /**
     * 微信开放平台参数，登录前由服务器下发（WxLoginPresenter 写入）
     */
    public static String APP_ID;
    public static String AppSecret;

    private static WXRequestTool instance;
    private Context context;

    private WXRequestTool(Context context) {
        this.context = context;
    }

    public static WXRequestTool getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton holds no activity; the
            // context passed in later calls is ignored.
            instance = new WXRequestTool(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The app id is read at each request, because the server hands it out only once the screens
     * are already running.
     */
    private IWXAPI createApi(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        // Registering each fresh API with its app id lets requests made right after the server
        // sets APP_ID use the new value.
        api.registerApp(appId);
        return api;
    }

    /**
     * 微信授权登录，授权码回到 WXEntryActivity
     */
    public void requestLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state string with its answer to the sign-in request.
        req.state = "mengya_wx_login";
        createApi(context, APP_ID).sendReq(req);
    }

    /**
     * 微信支付，参数由服务器签好
     */
    public void requestPay(PayInfoBean.Params params) {
        PayReq req = new PayReq();
        req.appId = params.getAppid();
        req.partnerId = params.getPartnerid();
        req.prepayId = params.getPrepayid();
        req.packageValue = params.getPackageValue();
        req.nonceStr = params.getNoncestr();
        req.timeStamp = params.getTimestamp();
        req.sign = params.getSign();
        // The app id comes from the signed params rather than APP_ID, so it matches the id the
        // server signed the order for.
        createApi(context, params.getAppid()).sendReq(req);
    }

    /**
     * 分享邀请码，toChat 为 true 时分享给好友，否则分享到朋友圈；
     * 网页的标题、内容和链接是服务器的分享设置（UserActivity.shareSet）
     */
    public void share(Activity activity, String inviteCode, boolean toChat) {
        UserInfoBean.ShareSet shareSet = UserActivity.shareSet;
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(shareSet.getLink()));
        message.title = shareSet.getTitle();
        // For content "Come play" and code "A1B2", the description becomes "Come play", a line
        // break, then "我的邀请码：A1B2".
        message.description = shareSet.getContent() + "\n我的邀请码：" + inviteCode;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond time gives each share its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends to a chat, and WXSceneTimeline posts to the timeline.
        req.scene = toChat ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // The share uses the activity passed in, not the stored application context.
        createApi(activity, APP_ID).sendReq(req);
    }
}
