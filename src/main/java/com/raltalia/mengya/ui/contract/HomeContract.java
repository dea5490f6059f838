package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.BabyListBean;
import com.raltalia.mengya.bean.LanternsBean;
import com.raltalia.mengya.bean.LiveJoinLiveBean;
import com.raltalia.mengya.bean.TencentSignBean;
import com.raltalia.mengya.bean.UserInfoBean;

import java.util.List;

public class HomeContract {

    /**
     * View for the home screen. It receives live-join data, user info, the machine list, lanterns
     * and the Tencent sign result, plus the login-timeout and empty calls.
     */
    public interface HomeView extends CallbackHolder.LoadCallback {
        void showLiveJoinInfo(LiveJoinLiveBean result);
        void showUserInfo(UserInfoBean.Data result);
        void showMachines(List<BabyListBean.Machines> machines);
        void showLanterns(List<LanternsBean.Lanterns> lanterns);
        void startLive(TencentSignBean result);
        void onLoginTimeout();
        void onEmpty();
    }

}
