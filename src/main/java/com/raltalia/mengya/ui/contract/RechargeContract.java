package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.InputCoinsBean;
import com.raltalia.mengya.bean.PayCodeBean;
import com.raltalia.mengya.bean.PayInfoBean;

import java.util.List;

public class RechargeContract {

    /**
     * View for the recharge screen. showRechargeCards and showMonthCards fill the two card lists, and
     * payment code and info arrive separately.
     */
    public interface RechargeView extends CallbackHolder.LoadCallback {
        void showPayCode(PayCodeBean code);
        void showPayInfo(PayInfoBean.Params info);
        void showRechargeCards(List<InputCoinsBean.Cards> cards);
        void showMonthCards(List<InputCoinsBean.Cards> cards);
    }
}
