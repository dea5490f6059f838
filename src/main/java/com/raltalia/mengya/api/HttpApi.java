/*
 * Wraps a single Retrofit-built HttpApiService so the rest of the app reaches the game server, a
 * separate machine-control host and WeChat OAuth through one object. getHttpApi creates the
 * instance lazily from the OkHttpClient passed on the first call, and the constructor stores the
 * generated proxy in apiService. Every public method then hands its arguments unchanged to the
 * matching interface method, so paths, encoding and response types are all set by the annotations
 * in HttpApiService. With the RxJava adapter, nothing is sent until a caller subscribes to the
 * returned Observable.
 */
package com.raltalia.mengya.api;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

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

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

import java.util.Map;

public class HttpApi {

    /**
     * Set once in the constructor; if building Retrofit throws, it is never assigned and stays
     * null.
     */
    private HttpApiService apiService;

    /**
     * Retrofit is built around the caller's client, so whatever interceptors and timeouts that
     * client carries apply to every request made here.
     */
    public HttpApi(OkHttpClient client) {
        try {
            // The base URL supplies only scheme and host: service paths that start with a slash
            // replace any base path, and absolute URLs in the service ignore it. Gson maps JSON
            // replies onto the bean types, and the RxJava adapter lets service methods return
            // rx.Observable.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://api.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();

            apiService = retrofit.create(HttpApiService.class);
        } catch (Exception e) {
            // Any setup exception ends in this toast only; it is neither rethrown nor logged, and
            // the constructor still returns normally, so getHttpApi caches the instance anyway.
            ToastUtils.showToast("请检查网络");
        }
    }

    /**
     * volatile makes a thread that sees a non-null value outside the lock also see a fully
     * constructed object, which the double-checked locking below relies on.
     */
    public static volatile HttpApi httpApi;

    /**
     * The client argument is used only by the call that creates the instance; later calls ignore
     * it and return the cached object.
     */
    public static HttpApi getHttpApi(OkHttpClient client) {
        if (httpApi == null) {
            // The second null check inside the class lock stops two threads that both saw null on
            // the fast path from each building an instance.
            synchronized (HttpApi.class) {
                if (httpApi == null) {
                    httpApi = new HttpApi(client);
                }
            }
        }
        return httpApi;
    }

    public Observable<WXParamBean> getWXParam() {
        return apiService.getWXParam();
    }

    public Observable<LoginInfo> getLogin(String party) {
        return apiService.getLogin(party);
    }

    public Observable<LanternsBean> getLanterns(Map<String, Object> map) {
        return apiService.getLanterns(map);
    }

    public Observable<BabyListBean> getBabyList(Map<String, Object> map) {
        return apiService.getBabyList(map);
    }

    public Observable<UserInfoBean> getUserInfo(Map<String, Object> map) {
        return apiService.getUserInfo(map);
    }

    /**
     * info travels as its own form field next to the map's entries, in the same request body.
     */
    public Observable<BaseBean> updateUserInfo(String info, Map<String, Object> map) {
        return apiService.updateUserInfo(info, map);
    }

    /**
     * The parts go out exactly as the caller built them: token and tokenTime already wrapped as
     * RequestBody, and part carrying its own name and filename.
     */
    public Observable<BaseBean> updatePortrait(RequestBody token, RequestBody tokenTime, MultipartBody.Part part) {
        return apiService.updatePortrait(token, tokenTime, part);
    }

    public Observable<InputCoinsBean> getRechargeCardList(Map<String, Object> map) {
        return apiService.getRechargeCardList(map);
    }

    public Observable<BabyBillBean> getBabyBill(Map<String, Object> map) {
        return apiService.getBabyBill(map);
    }

    public Observable<BabyBillBean> submitInviteCode(Map<String, Object> map) {
        return apiService.submitInviteCode(map);
    }

    public Observable<CatchRecordBean> getCatchRecordList(Map<String, Object> map) {
        return apiService.getCatchRecordList(map);
    }

    public Observable<AddressBean> getAddrssList(Map<String, Object> map) {
        return apiService.getAddrssList(map);
    }

    public Observable<AddressBean.Datas> getAddressById(Map<String, Object> map) {
        return apiService.getAddressById(map);
    }

    public Observable<AddressBean.Datas> getDefaultAddress(Map<String, Object> map) {
        return apiService.getDefaultAddress(map);
    }

    public Observable<BaseBean> setDefaultAddress(Map<String, Object> map) {
        return apiService.setDefaultAddress(map);
    }

    public Observable<BaseBean> addAddress(Map<String, Object> map) {
        return apiService.addAddress(map);
    }

    public Observable<BaseBean> updateAddress(Map<String, Object> map) {
        return apiService.updateAddress(map);
    }

    public Observable<BaseBean> deleteAddress(Map<String, Object> map) {
        return apiService.deleteAddress(map);
    }

    public Observable<MessageBean> getMessageData(Map<String, Object> map) {
        return apiService.getMessageData(map);
    }

    public Observable<BaseBean> setMessageReaded(Map<String, Object> map) {
        return apiService.setMessageReaded(map);
    }

    public Observable<LiveJoinLiveBean> getJoinLiveInfo(Map<String, Object> map) {
        return apiService.getJoinLiveInfo(map);
    }

    public Observable<LiveRoomInfoBean> getLiveRoomInfo(Map<String, Object> map) {
        return apiService.getLiveRoomInfo(map);
    }

    public Observable<BaseBean> sendOutRoomData(Map<String, Object> map) {
        return apiService.sendOutRoomData(map);
    }

    /**
     * The public name differs from the service method: this forwards to getLiveCatchSuccessInfo.
     */
    public Observable<LiveCatchListBean> getLiveCatchInfo(Map<String, Object> map) {
        return apiService.getLiveCatchSuccessInfo(map);
    }

    public Observable<BaseBean> sendLiveMessageData(Map<String, Object> map) {
        return apiService.sendLiveMessageData(map);
    }

    public Observable<LiveSocketBean> sendConnMachine(Map<String, Object> map) {
        return apiService.sendConnMachine(map);
    }


    public Observable<BaseBean> sendStarCatch(Map<String, Object> map) {
        return apiService.sendStarCatch(map);
    }

    public Observable<BaseBean> sendCatchResult(Map<String, Object> map) {
        return apiService.sendCatchResult(map);
    }

    public Observable<LiveSocketBean> sendAgainGame(Map<String, Object> map) {
        return apiService.sendAgainGame(map);
    }

    public Observable<CatchingUserBean> getCatchingUserInfo(Map<String, Object> map) {
        return apiService.getCatchingUserInfo(map);
    }

    public Observable<BaseBean> sendOutCatch(Map<String, Object> map) {
        return apiService.sendOutCatch(map);
    }

    /**
     * url becomes the whole request target, so the caller picks the endpoint; a relative value is
     * resolved against the base URL.
     */
    public Observable<PayCodeBean> getPayCode(String url, Map<String, Object> map) {
        return apiService.getPayCode(url, map);
    }

    /**
     * Posts code as the single pay_code form field to the payment script, not to app_api.php.
     */
    public Observable<PayInfoBean> getPayInfo(String code) {
        return apiService.getPayInfo(code);
    }

    public Observable<OrderNoExchangeBabyBean> getNoExchangeBabyList(Map<String, Object> map) {
        return apiService.getNoExchangeBabyList(map);
    }

    public Observable<OrderIdBean> sendExchangeBabyData(Map<String, Object> map) {
        return apiService.sendExchangeBabyData(map);
    }

    public Observable<OrderIdBean> sendExchangeGoldData(Map<String, Object> map) {
        return apiService.sendExchangeGoldData(map);
    }

    public Observable<OrderDetailBean> getExchangeBabyDetail(Map<String, Object> map) {
        return apiService.getExchangeBabyDetail(map);
    }

    public Observable<OrderDetailBean> getExchangeGoldDetail(Map<String, Object> map) {
        return apiService.getExchangeGoldDetail(map);
    }

    public Observable<DefaultAddressBean> getDefaultAddressInfo(Map<String, Object> map) {
        return apiService.getDefaultAddressInfo(map);
    }

    public Observable<MailBean> getMailParam(Map<String, Object> map) {
        return apiService.getMailParam(map);
    }

    public Observable<BaseBean> getDayGold(Map<String, Object> map) {
        return apiService.getDayGold(map);
    }

    public Observable<InputCoinsBean> getMonthCardList(Map<String, Object> map) {
        return apiService.getMonthCardList(map);
    }

    /**
     * This and the three following action calls reach the machine host through absolute URLs,
     * bypassing the base URL, and differ only in the direction named in the query.
     */
    public Observable<MachineActionBean> actionUp(Map<String, Object> map) {
        return apiService.actionUp(map);
    }

    public Observable<MachineActionBean> actionDown(Map<String, Object> map) {
        return apiService.actionDown(map);
    }

    public Observable<MachineActionBean> actionLeft(Map<String, Object> map) {
        return apiService.actionLeft(map);
    }

    public Observable<MachineActionBean> actionRight(Map<String, Object> map) {
        return apiService.actionRight(map);
    }

    /**
     * appId, secret and code go out as query parameters of a GET to the WeChat access_token
     * endpoint, and the reply is parsed into TokenBean.
     */
    public Observable<TokenBean> getToken(String appId, String secret, String code) {
        return apiService.getWXToken(appId, secret, code);
    }

    /**
     * This overload of getUserInfo(Map) calls the WeChat userinfo endpoint instead of the app
     * server and returns wxapi UserInfo rather than UserInfoBean.
     */
    public Observable<UserInfo> getUserInfo(String accessToken, String openid) {
        return apiService.getWXUserinfo(accessToken, openid);
    }

    public Observable<TencentSignBean> getTencentSign(Map<String, Object> map) {
        return apiService.getTencentSign(map);
    }

    public Observable<BaseBean> unLogin(Map<String, Object> map) {
        return apiService.unLogin(map);
    }

    /**
     * Because the declared type is Object, Gson returns untyped maps, lists and primitives, which
     * the caller has to inspect itself.
     */
    public Observable<Object> getVersionInfo(String url) {
        return apiService.getVersionInfo(url);
    }

    /**
     * Returns a plain Call, not an Observable: nothing is sent until the caller runs execute or
     * enqueue, and the body comes back unparsed.
     */
    public Call<ResponseBody> downloadFileWithUrl(String url) {
        return apiService.downloadFileWithUrl(url);
    }
}
