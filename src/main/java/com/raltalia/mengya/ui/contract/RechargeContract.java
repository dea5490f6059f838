package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.InputCoinsBean;
import com.raltalia.mengya.bean.PayCodeBean;
import com.raltalia.mengya.bean.PayInfoBean;

import java.util.List;

public class RechargeContract {

    /**
     * View for the recharge screen. showCards replaces the card list, appendCards adds to it, and
     * payment code and info arrive separately.
     */
    public interface RechargeView extends CallbackHolder.LoadCallback {
        void showPayCode(PayCodeBean code);
        void showPayInfo(PayInfoBean.Params info);
        void showCards(List<InputCoinsBean.Cards> cards);
        void appendCards(List<InputCoinsBean.Cards> cards);
    }
}
