/*
 * Declares every HTTP call the app makes as a Retrofit interface, which HttpApi turns into an
 * implementation with Retrofit.create and forwards to. Most methods are form-encoded POSTs to
 * app_api.php that differ only in the c and a query values, all carrying app_type=1, with the
 * caller's map sent as form fields. Four control calls use absolute URLs on a separate machine
 * host, two call the WeChat OAuth API, and three take their whole URL at run time through @Url.
 * Every method returns an rx Observable of a Gson-parsed type, except the file download, which
 * returns a raw Call.
 */
package com.raltalia.mengya.api;

import okhttp3.MultipartBody;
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
import com.raltalia.mengya.wxapi.TokenBean;
import com.raltalia.mengya.wxapi.UserInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

import java.util.Map;

public interface HttpApiService {

    //获取微信请求参数
    @GET("/app_api.php?c=Basic&a=wechat_login_params&app_type=1")
    Observable<WXParamBean> getWXParam();

    /**
     * 获取登录信息
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Login&a=wechat_login&app_type=1")
    Observable<LoginInfo> getLogin(@Field("party") String party);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Login&a=logout&app_type=1")
    Observable<BaseBean> unLogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/app_api.php?c=Lantern&a=index_lanterns&app_type=1")
    Observable<LanternsBean> getLanterns(@FieldMap Map<String, Object> map);

    /**
     * 获取手机游艺室列表
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Business&a=machines&app_type=1")
    Observable<BabyListBean> getBabyList(@FieldMap Map<String, Object> map);

    /**
     * 获取用户头信息
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Member&a=member_center_data&app_type=1")
    Observable<UserInfoBean> getUserInfo(@FieldMap Map<String, Object> map);

    /**
     * The named field and the field map share one form body, so a map entry keyed info would add a
     * second info field instead of replacing this one.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Member&a=member_info_submit&app_type=1")
    Observable<BaseBean> updateUserInfo(@Field("info") String info, @FieldMap Map<String, Object> map);

    /**
     * This request is multipart, not form-encoded: token goes in part token, tokenTime in part _t,
     * and the file part has no name in the annotation. Its headers therefore come from the
     * MultipartBody.Part the caller built.
     */
    @Multipart
    @POST("/app_api.php?c=Member&a=headimg&app_type=1")
    Observable<BaseBean> updatePortrait(@Part("token") RequestBody token, @Part("_t") RequestBody tokenTime, @Part MultipartBody.Part file);


    /**
     * The reply is parsed into InputCoinsBean, the same type as getMonthCardList, so both
     * endpoints' replies have to fit one shape.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Member&a=integral_cards&app_type=1")
    Observable<InputCoinsBean> getRechargeCardList(@FieldMap Map<String, Object> map);

    /**
     * 游戏币记录
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Member&a=integral_records&app_type=1")
    Observable<BabyBillBean> getBabyBill(@FieldMap Map<String, Object> map);


    /**
     * 提交邀请码
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Member&a=member_invitation_code&app_type=1")
    Observable<BabyBillBean> submitInviteCode(@FieldMap Map<String, Object> map);


    /**
     * The grab record list is fetched with the caller's map as the only input and parsed into
     * CatchRecordBean.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Member&a=grabs&app_type=1")
    Observable<CatchRecordBean> getCatchRecordList(@FieldMap Map<String, Object> map);

    /**
     * The address list reply uses the wrapper AddressBean, while the single-address calls below
     * parse straight into the nested AddressBean.Datas type.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=MemberAddress&a=address_datas&app_type=1")
    Observable<AddressBean> getAddrssList(@FieldMap Map<String, Object> map);

    /**
     * Selecting one address depends entirely on what the caller puts in the map; no id parameter
     * is declared here.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=MemberAddress&a=load_address&app_type=1")
    Observable<AddressBean.Datas> getAddressById(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/app_api.php?c=MemberAddress&a=mr_address&app_type=1")
    Observable<AddressBean.Datas> getDefaultAddress(@FieldMap Map<String, Object> map);

    /**
     * Setting the default address returns only BaseBean, with no address data in the parsed
     * result.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=MemberAddress&a=setting_mr_address&app_type=1")
    Observable<BaseBean> setDefaultAddress(@FieldMap Map<String, Object> map);

    /**
     * Saving, updating and deleting an address all return BaseBean, so any address data the caller
     * needs afterwards has to come from another call.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=MemberAddress&a=address_save&app_type=1")
    Observable<BaseBean> addAddress(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/app_api.php?c=MemberAddress&a=address_update&app_type=1")
    Observable<BaseBean> updateAddress(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/app_api.php?c=MemberAddress&a=address_delete&app_type=1")
    Observable<BaseBean> deleteAddress(@FieldMap Map<String, Object> map);

    /**
     * System messages are fetched here; marking them read is the separate all_system_message call
     * below.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Message&a=system_messages&app_type=1")
    Observable<MessageBean> getMessageData(@FieldMap Map<String, Object> map);


    /**
     * 消息状态修改
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Message&a=all_system_message&app_type=1")
    Observable<BaseBean> setMessageReaded(@FieldMap Map<String, Object> map);

    /**
     * Joining a room, fetching room info and leaving use three separate Business actions, and only
     * the join reply is parsed as LiveJoinLiveBean.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Business&a=join_machine_room&app_type=1")
    Observable<LiveJoinLiveBean> getJoinLiveInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/app_api.php?c=Business&a=room_info&app_type=1")
    Observable<LiveRoomInfoBean> getLiveRoomInfo(@FieldMap Map<String, Object> map);

    /**
     * Leaving the room posts to signout_machine_room, which is not the same action as
     * signout_grabbing_dolls used by sendOutCatch.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Business&a=signout_machine_room&app_type=1")
    Observable<BaseBean> sendOutRoomData(@FieldMap Map<String, Object> map);

    /**
     * HttpApi exposes this method as getLiveCatchInfo.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Business&a=grab_success_records&app_type=1")
    Observable<LiveCatchListBean> getLiveCatchSuccessInfo(@FieldMap Map<String, Object> map);


    /**
     * Chat messages for the live room are sent as form fields, and the reply is parsed only as
     * BaseBean.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Business&a=member_send_message&app_type=1")
    Observable<BaseBean> sendLiveMessageData(@FieldMap Map<String, Object> map);

    /**
     * 连接娃娃机
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Business&a=connection_grabbing_dolls&app_type=1")
    Observable<LiveSocketBean> sendConnMachine(@FieldMap Map<String, Object> map);

    /**
     * 开始抓 娃娃机
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Business&a=start_grabbing_dolls&app_type=1")
    Observable<BaseBean> sendStarCatch(@FieldMap Map<String, Object> map);


    /**
     * 抓取结果
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Business&a=grabbing_dolls_return&app_type=1")
    Observable<BaseBean> sendCatchResult(@FieldMap Map<String, Object> map);

    /**
     * 再来一局
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Business&a=curr_more_grabbing_dolls&app_type=1")
    Observable<LiveSocketBean> sendAgainGame(@FieldMap Map<String, Object> map);

    /**
     * 获取正在抓取的用户信息
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Business&a=machine_grabbing_status&app_type=1")
    Observable<CatchingUserBean> getCatchingUserInfo(@FieldMap Map<String, Object> map);

    /**
     * Ends the current grab session, separately from leaving the room, and returns BaseBean.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Business&a=signout_grabbing_dolls&app_type=1")
    Observable<BaseBean> sendOutCatch(@FieldMap Map<String, Object> map);

    /**
     * 获取支付编号
     */
    @FormUrlEncoded
    @POST
    Observable<PayCodeBean> getPayCode(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * 获取支付信息
     */
    @FormUrlEncoded
    @POST("/pay/app_pay.php?app_type=1")
    Observable<PayInfoBean> getPayInfo(@Field("pay_code") String code);

    /**
     * 获取未递送娃娃列表
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Order&a=no_exchange_grabs&app_type=1")
    Observable<OrderNoExchangeBabyBean> getNoExchangeBabyList(@FieldMap Map<String, Object> map);


    /**
     * 下单返回地址 - 邮寄
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Order&a=postage_exchange&app_type=1")
    Observable<OrderIdBean> sendExchangeBabyData(@FieldMap Map<String, Object> map);


    /**
     * 下单返回地址 - 兑换游戏币
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Order&a=integral_exchange&app_type=1")
    Observable<OrderIdBean> sendExchangeGoldData(@FieldMap Map<String, Object> map);

    /**
     * 获取递送娃娃信息
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Order&a=postage_exchange_details&app_type=1")
    Observable<OrderDetailBean> getExchangeBabyDetail(@FieldMap Map<String, Object> map);

    /**
     * 获取兑换游戏币信息
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Order&a=integral_exchange_details&app_type=1")
    Observable<OrderDetailBean> getExchangeGoldDetail(@FieldMap Map<String, Object> map);

    /**
     * The path is the same as getDefaultAddress; only the target type differs, so one server reply
     * is parsed as AddressBean.Datas or as DefaultAddressBean depending on which method is called.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=MemberAddress&a=mr_address&app_type=1")
    Observable<DefaultAddressBean> getDefaultAddressInfo(@FieldMap Map<String, Object> map);

    /**
     * Postage parameters are read from the Basic controller and parsed into MailBean.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Basic&a=postage_params&app_type=1")
    Observable<MailBean> getMailParam(@FieldMap Map<String, Object> map);

    /**
     * 领取日常游戏币
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Basic&a=postage_params&app_type=1")
    Observable<BaseBean> getDayGold(@FieldMap Map<String, Object> map);

    /**
     * The monthly card list shares InputCoinsBean with getRechargeCardList.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Member&a=member_cards&app_type=1")
    Observable<InputCoinsBean> getMonthCardList(@FieldMap Map<String, Object> map);

    /**
     * The absolute URL makes Retrofit ignore the base URL. The direction is written after the ? in
     * the query string, and this request and the next three differ only in that text.
     */
    @FormUrlEncoded
    @POST("http://machine.example/?gpiopanel/up")
    Observable<MachineActionBean> actionUp(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("http://machine.example/?gpiopanel/down")
    Observable<MachineActionBean> actionDown(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("http://machine.example/?gpiopanel/left")
    Observable<MachineActionBean> actionLeft(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("http://machine.example/?gpiopanel/right")
    Observable<MachineActionBean> actionRight(@FieldMap Map<String, Object> map);

    /**
     * grant_type is fixed in the annotation, and Retrofit appends appid, secret and code as
     * further query parameters.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    Observable<TokenBean> getWXToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code);

    /**
     * After the literal trailing ?, Retrofit appends access_token and openid as query parameters.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo?")
    Observable<UserInfo> getWXUserinfo(@Query("access_token") String accessToken, @Query("openid") String openid);

    @GET
    Observable<Object> getVersionInfo(@Url String url);

    /**
     * A POST with no body to a run-time URL; returning Call keeps the reply as a raw ResponseBody
     * and leaves to the caller when, and on which thread, it runs.
     */
    @POST
    Call<ResponseBody> downloadFileWithUrl(@Url String url);

    /**
     * Like the other Business actions, this sends the map as form fields; its reply is parsed into
     * TencentSignBean.
     */
    @FormUrlEncoded
    @POST("/app_api.php?c=Business&a=tencent_sig&app_type=1")
    Observable<TencentSignBean> getTencentSign(@FieldMap Map<String, Object> map);
}
