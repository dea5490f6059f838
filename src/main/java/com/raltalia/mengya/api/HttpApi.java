package com.raltalia.mengya.api;

import c.ab;
import c.w;
import c.x;

import com.raltalia.mengya.bean.AddressBean;
import com.raltalia.mengya.bean.BabyBillBean;
import com.raltalia.mengya.bean.BabyListBean;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.bean.CatchRecordBean;
import com.raltalia.mengya.bean.CatchingUserBean;
import com.raltalia.mengya.bean.DefaultAddressBean;
import com.raltalia.mengya.bean.InputCoinsBean;
import com.raltalia.mengya.bean.LanternsBean;
import com.raltalia.mengya.bean.LiveCatchListBean;
import com.raltalia.mengya.bean.LiveJoinLiveBean;
import com.raltalia.mengya.bean.LiveRoomInfoBean;
import com.raltalia.mengya.bean.LiveSocketBean;
import com.raltalia.mengya.bean.LoginInfo;
import com.raltalia.mengya.bean.MachineActionBean;
import com.raltalia.mengya.bean.MailBean;
import com.raltalia.mengya.bean.MessageBean;
import com.raltalia.mengya.bean.OrderDetailBean;
import com.raltalia.mengya.bean.OrderIdBean;
import com.raltalia.mengya.bean.OrderNoExchangeBabyBean;
import com.raltalia.mengya.bean.PayCodeBean;
import com.raltalia.mengya.bean.PayInfoBean;
import com.raltalia.mengya.bean.TencentSignBean;
import com.raltalia.mengya.bean.UserInfoBean;
import com.raltalia.mengya.bean.WXParamBean;
import com.raltalia.mengya.utills.ToastUtils;
import com.raltalia.mengya.wxapi.TokenBean;
import com.raltalia.mengya.wxapi.UserInfo;

import e.a.a.e_2;
import e.b.a.a_2;
import e.m;

import f.b_2;

import java.util.Map;

public class HttpApi {

    private HttpApiService apiService;

    public HttpApi(x client) {
        try {
            m retrofit = new m.a_2()
                    .a("http://api.example")
                    .a(e_2.a())
                    .a(a_2.a())
                    .a(client)
                    .a();

            apiService = retrofit.a(HttpApiService.class);
        } catch (Exception e) {
            ToastUtils.showToast("请检查网络");
        }
    }

    public static volatile HttpApi httpApi;

    public static HttpApi getHttpApi(x client) {
        if (httpApi == null) {
            synchronized (HttpApi.class) {
                if (httpApi == null) {
                    httpApi = new HttpApi(client);
                }
            }
        }
        return httpApi;
    }

    public b_2<WXParamBean> getWXParam() {
        return apiService.getWXParam();
    }

    public b_2<LoginInfo> getLogin(String party) {
        return apiService.getLogin(party);
    }

    public b_2<LanternsBean> getLanterns(Map<String, Object> map) {
        return apiService.getLanterns(map);
    }

    public b_2<BabyListBean> getBabyList(Map<String, Object> map) {
        return apiService.getBabyList(map);
    }

    public b_2<UserInfoBean> getUserInfo(Map<String, Object> map) {
        return apiService.getUserInfo(map);
    }

    public b_2<BaseBean> updateUserInfo(String info, Map<String, Object> map) {
        return apiService.updateUserInfo(info, map);
    }

    public b_2<BaseBean> updatePortrait(ab token, ab t, w.b_2 part) {
        return apiService.updatePortrait(token, t, part);
    }

    public b_2<InputCoinsBean> getRechargeCardList(Map<String, Object> map) {
        return apiService.getRechargeCardList(map);
    }

    public b_2<BabyBillBean> getBabyBill(Map<String, Object> map) {
        return apiService.getBabyBill(map);
    }

    public b_2<BabyBillBean> submitInviteCode(Map<String, Object> map) {
        return apiService.submitInviteCode(map);
    }

    public b_2<CatchRecordBean> getCatchRecordList(Map<String, Object> map) {
        return apiService.getCatchRecordList(map);
    }

    public b_2<AddressBean> getAddrssList(Map<String, Object> map) {
        return apiService.getAddrssList(map);
    }

    public b_2<AddressBean.Datas> getAddressById(Map<String, Object> map) {
        return apiService.getAddressById(map);
    }

    public b_2<AddressBean.Datas> getDefaultAddress(Map<String, Object> map) {
        return apiService.getDefaultAddress(map);
    }

    public b_2<BaseBean> setDefaultAddress(Map<String, Object> map) {
        return apiService.setDefaultAddress(map);
    }

    public b_2<BaseBean> addAddress(Map<String, Object> map) {
        return apiService.addAddress(map);
    }

    public b_2<BaseBean> updateAddress(Map<String, Object> map) {
        return apiService.updateAddress(map);
    }

    public b_2<BaseBean> deleteAddress(Map<String, Object> map) {
        return apiService.deleteAddress(map);
    }

    public b_2<MessageBean> getMessageData(Map<String, Object> map) {
        return apiService.getMessageData(map);
    }

    public b_2<BaseBean> setMessageReaded(Map<String, Object> map) {
        return apiService.setMessageReaded(map);
    }

    public b_2<LiveJoinLiveBean> getJoinLiveInfo(Map<String, Object> map) {
        return apiService.getJoinLiveInfo(map);
    }

    public b_2<LiveRoomInfoBean> getLiveRoomInfo(Map<String, Object> map) {
        return apiService.getLiveRoomInfo(map);
    }

    public b_2<BaseBean> sendOutRoomData(Map<String, Object> map) {
        return apiService.sendOutRoomData(map);
    }

    public b_2<LiveCatchListBean> getLiveCatchInfo(Map<String, Object> map) {
        return apiService.getLiveCatchSuccessInfo(map);
    }

    public b_2<BaseBean> sendLiveMessageData(Map<String, Object> map) {
        return apiService.sendLiveMessageData(map);
    }

    public b_2<LiveSocketBean> sendConnMachine(Map<String, Object> map) {
        return apiService.sendConnMachine(map);
    }


    public b_2<BaseBean> sendStarCatch(Map<String, Object> map) {
        return apiService.sendStarCatch(map);
    }

    public b_2<BaseBean> sendCatchResult(Map<String, Object> map) {
        return apiService.sendCatchResult(map);
    }

    public b_2<LiveSocketBean> sendAgainGame(Map<String, Object> map) {
        return apiService.sendAgainGame(map);
    }

    public b_2<CatchingUserBean> getCatchingUserInfo(Map<String, Object> map) {
        return apiService.getCatchingUserInfo(map);
    }

    public b_2<BaseBean> sendOutCatch(Map<String, Object> map) {
        return apiService.sendOutCatch(map);
    }

    public b_2<PayCodeBean> getPayCode(String url, Map<String, Object> map) {
        return apiService.getPayCode(url, map);
    }

    public b_2<PayInfoBean> getPayInfo(String code) {
        return apiService.getPayInfo(code);
    }

    public b_2<OrderNoExchangeBabyBean> getNoExchangeBabyList(Map<String, Object> map) {
        return apiService.getNoExchangeBabyList(map);
    }

    public b_2<OrderIdBean> sendExchangeBabyData(Map<String, Object> map) {
        return apiService.sendExchangeBabyData(map);
    }

    public b_2<OrderIdBean> sendExchangeGoldData(Map<String, Object> map) {
        return apiService.sendExchangeGoldData(map);
    }

    public b_2<OrderDetailBean> getExchangeBabyDetail(Map<String, Object> map) {
        return apiService.getExchangeBabyDetail(map);
    }

    public b_2<OrderDetailBean> getExchangeGoldDetail(Map<String, Object> map) {
        return apiService.getExchangeGoldDetail(map);
    }

    public b_2<DefaultAddressBean> getDefaultAddressInfo(Map<String, Object> map) {
        return apiService.getDefaultAddressInfo(map);
    }

    public b_2<MailBean> getMailParam(Map<String, Object> map) {
        return apiService.getMailParam(map);
    }

    public b_2<BaseBean> getDayGold(Map<String, Object> map) {
        return apiService.getDayGold(map);
    }

    public b_2<InputCoinsBean> getMonthCardList(Map<String, Object> map) {
        return apiService.getMonthCardList(map);
    }

    public b_2<MachineActionBean> actionUp(Map<String, Object> map) {
        return apiService.actionUp(map);
    }

    public b_2<MachineActionBean> actionDown(Map<String, Object> map) {
        return apiService.actionDown(map);
    }

    public b_2<MachineActionBean> actionLeft(Map<String, Object> map) {
        return apiService.actionLeft(map);
    }

    public b_2<MachineActionBean> actionRight(Map<String, Object> map) {
        return apiService.actionRight(map);
    }

    public b_2<TokenBean> getToken(String appId, String secret, String code) {
        return apiService.getWXToken(appId, secret, code);
    }

    public b_2<UserInfo> getUserInfo(String access_token, String openid) {
        return apiService.getWXUserinfo(access_token, openid);
    }

    public b_2<TencentSignBean> getTencentSign(Map<String, Object> map) {
        return apiService.getTencentSign(map);
    }

    public b_2<BaseBean> unLogin(Map<String, Object> map) {
        return apiService.unLogin(map);
    }

    public b_2<Object> getVersionInfo(String url) {
        return apiService.getVersionInfo(url);
    }

    public e.b_2<c.ad> downloadFileWithUrl(String url) {
        return apiService.downloadFileWithUrl(url);
    }
}
