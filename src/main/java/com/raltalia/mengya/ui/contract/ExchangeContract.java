package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.DefaultAddressBean;
import com.raltalia.mengya.bean.OrderIdBean;
import com.raltalia.mengya.bean.OrderNoExchangeBabyBean;

import java.util.List;

public class ExchangeContract {

    /**
     * View for the exchange screen. It receives the grabs that can be exchanged, the default
     * address, and the order an exchange created.
     */
    public interface ExchangeView extends CallbackHolder.LoadCallback {
        void showNoExchangeBabyList(List<OrderNoExchangeBabyBean.Grabs> grabs);
        void showDefaultAddress(DefaultAddressBean.Addr result);
        void showExchangeResult(OrderIdBean result);
    }
}
