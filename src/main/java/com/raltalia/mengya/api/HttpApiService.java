package com.raltalia.mengya.api;

import c.ab;
import c.ad;
import c.w;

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

import e.c.c_2;
import e.c.d_2;
import e.c.e_2;
import e.c.f_2;
import e.c.k;
import e.c.n;
import e.c.p;
import e.c.s;
import e.c.v;

import f.b_2;

import java.util.Map;

public interface HttpApiService {

    //获取微信请求参数
    @f_2(a = "/app_api.php?c=Basic&a=wechat_login_params&app_type=1")
    b_2<WXParamBean> getWXParam();

    /**
     * 获取登录信息
     */
    @e_2
    @n(a = "/app_api.php?c=Login&a=wechat_login&app_type=1")
    b_2<LoginInfo> getLogin(@c_2(a = "party") String party);

    /**
     * 退出登录
     */
    @e_2
    @n(a = "/app_api.php?c=Login&a=logout&app_type=1")
    b_2<BaseBean> unLogin(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=Lantern&a=index_lanterns&app_type=1")
    b_2<LanternsBean> getLanterns(@d_2 Map<String, Object> map);

    /**
     * 获取手机游艺室列表
     */
    @e_2
    @n(a = "/app_api.php?c=Business&a=machines&app_type=1")
    b_2<BabyListBean> getBabyList(@d_2 Map<String, Object> map);

    /**
     * 获取用户头信息
     */
    @e_2
    @n(a = "/app_api.php?c=Member&a=member_center_data&app_type=1")
    b_2<UserInfoBean> getUserInfo(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=Member&a=member_info_submit&app_type=1")
    b_2<BaseBean> updateUserInfo(@c_2(a = "info") String info, @d_2 Map<String, Object> map);

    @k
    @n(a = "/app_api.php?c=Member&a=headimg&app_type=1")
    b_2<BaseBean> updatePortrait(@p(a = "token") ab token, @p(a = "_t") ab t, @p w.b_2 file);


    @e_2
    @n(a = "/app_api.php?c=Member&a=integral_cards&app_type=1")
    b_2<InputCoinsBean> getRechargeCardList(@d_2 Map<String, Object> map);

    /**
     * 游戏币记录
     */
    @e_2
    @n(a = "/app_api.php?c=Member&a=integral_records&app_type=1")
    b_2<BabyBillBean> getBabyBill(@d_2 Map<String, Object> map);


    /**
     * 提交邀请码
     */
    @e_2
    @n(a = "/app_api.php?c=Member&a=member_invitation_code&app_type=1")
    b_2<BabyBillBean> submitInviteCode(@d_2 Map<String, Object> map);


    @e_2
    @n(a = "/app_api.php?c=Member&a=grabs&app_type=1")
    b_2<CatchRecordBean> getCatchRecordList(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=MemberAddress&a=address_datas&app_type=1")
    b_2<AddressBean> getAddrssList(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=MemberAddress&a=load_address&app_type=1")
    b_2<AddressBean.Datas> getAddressById(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=MemberAddress&a=mr_address&app_type=1")
    b_2<AddressBean.Datas> getDefaultAddress(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=MemberAddress&a=setting_mr_address&app_type=1")
    b_2<BaseBean> setDefaultAddress(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=MemberAddress&a=address_save&app_type=1")
    b_2<BaseBean> addAddress(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=MemberAddress&a=address_update&app_type=1")
    b_2<BaseBean> updateAddress(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=MemberAddress&a=address_delete&app_type=1")
    b_2<BaseBean> deleteAddress(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=Message&a=system_messages&app_type=1")
    b_2<MessageBean> getMessageData(@d_2 Map<String, Object> map);


    /**
     * 消息状态修改
     */
    @e_2
    @n(a = "/app_api.php?c=Message&a=all_system_message&app_type=1")
    b_2<BaseBean> setMessageReaded(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=Business&a=join_machine_room&app_type=1")
    b_2<LiveJoinLiveBean> getJoinLiveInfo(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=Business&a=room_info&app_type=1")
    b_2<LiveRoomInfoBean> getLiveRoomInfo(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=Business&a=signout_machine_room&app_type=1")
    b_2<BaseBean> sendOutRoomData(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=Business&a=grab_success_records&app_type=1")
    b_2<LiveCatchListBean> getLiveCatchSuccessInfo(@d_2 Map<String, Object> map);


    @e_2
    @n(a = "/app_api.php?c=Business&a=member_send_message&app_type=1")
    b_2<BaseBean> sendLiveMessageData(@d_2 Map<String, Object> map);

    /**
     * 连接娃娃机
     */
    @e_2
    @n(a = "/app_api.php?c=Business&a=connection_grabbing_dolls&app_type=1")
    b_2<LiveSocketBean> sendConnMachine(@d_2 Map<String, Object> map);

    /**
     * 开始抓 娃娃机
     */
    @e_2
    @n(a = "/app_api.php?c=Business&a=start_grabbing_dolls&app_type=1")
    b_2<BaseBean> sendStarCatch(@d_2 Map<String, Object> map);


    /**
     * 抓取结果
     */
    @e_2
    @n(a = "/app_api.php?c=Business&a=grabbing_dolls_return&app_type=1")
    b_2<BaseBean> sendCatchResult(@d_2 Map<String, Object> map);

    /**
     * 再来一局
     */
    @e_2
    @n(a = "/app_api.php?c=Business&a=curr_more_grabbing_dolls&app_type=1")
    b_2<LiveSocketBean> sendAgainGame(@d_2 Map<String, Object> map);

    /**
     * 获取正在抓取的用户信息
     */
    @e_2
    @n(a = "/app_api.php?c=Business&a=machine_grabbing_status&app_type=1")
    b_2<CatchingUserBean> getCatchingUserInfo(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=Business&a=signout_grabbing_dolls&app_type=1")
    b_2<BaseBean> sendOutCatch(@d_2 Map<String, Object> map);

    /**
     * 获取支付编号
     */
    @e_2
    @n
    b_2<PayCodeBean> getPayCode(@v String url, @d_2 Map<String, Object> map);

    /**
     * 获取支付信息
     */
    @e_2
    @n(a = "/pay/app_pay.php?app_type=1")
    b_2<PayInfoBean> getPayInfo(@c_2(a = "pay_code") String code);

    /**
     * 获取未递送娃娃列表
     */
    @e_2
    @n(a = "/app_api.php?c=Order&a=no_exchange_grabs&app_type=1")
    b_2<OrderNoExchangeBabyBean> getNoExchangeBabyList(@d_2 Map<String, Object> map);


    /**
     * 下单返回地址 - 邮寄
     */
    @e_2
    @n(a = "/app_api.php?c=Order&a=postage_exchange&app_type=1")
    b_2<OrderIdBean> sendExchangeBabyData(@d_2 Map<String, Object> map);


    /**
     * 下单返回地址 - 兑换游戏币
     */
    @e_2
    @n(a = "/app_api.php?c=Order&a=integral_exchange&app_type=1")
    b_2<OrderIdBean> sendExchangeGoldData(@d_2 Map<String, Object> map);

    /**
     * 获取递送娃娃信息
     */
    @e_2
    @n(a = "/app_api.php?c=Order&a=postage_exchange_details&app_type=1")
    b_2<OrderDetailBean> getExchangeBabyDetail(@d_2 Map<String, Object> map);

    /**
     * 获取兑换游戏币信息
     */
    @e_2
    @n(a = "/app_api.php?c=Order&a=integral_exchange_details&app_type=1")
    b_2<OrderDetailBean> getExchangeGoldDetail(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=MemberAddress&a=mr_address&app_type=1")
    b_2<DefaultAddressBean> getDefaultAddressInfo(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=Basic&a=postage_params&app_type=1")
    b_2<MailBean> getMailParam(@d_2 Map<String, Object> map);

    /**
     * 领取日常游戏币
     */
    @e_2
    @n(a = "/app_api.php?c=Basic&a=postage_params&app_type=1")
    b_2<BaseBean> getDayGold(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "/app_api.php?c=Member&a=member_cards&app_type=1")
    b_2<InputCoinsBean> getMonthCardList(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "http://machine.example/?gpiopanel/up")
    b_2<MachineActionBean> actionUp(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "http://machine.example/?gpiopanel/down")
    b_2<MachineActionBean> actionDown(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "http://machine.example/?gpiopanel/left")
    b_2<MachineActionBean> actionLeft(@d_2 Map<String, Object> map);

    @e_2
    @n(a = "http://machine.example/?gpiopanel/right")
    b_2<MachineActionBean> actionRight(@d_2 Map<String, Object> map);

    @f_2(a = "https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    b_2<TokenBean> getWXToken(@s(a = "appid") String appid, @s(a = "secret") String secret, @s(a = "code") String code);

    @f_2(a = "https://api.weixin.qq.com/sns/userinfo?")
    b_2<UserInfo> getWXUserinfo(@s(a = "access_token") String access_token, @s(a = "openid") String openid);

    @f_2
    b_2<Object> getVersionInfo(@v String url);

    @n
    e.b_2<ad> downloadFileWithUrl(@v String url);

    @e_2
    @n(a = "/app_api.php?c=Business&a=tencent_sig&app_type=1")
    b_2<TencentSignBean> getTencentSign(@d_2 Map<String, Object> map);
}
