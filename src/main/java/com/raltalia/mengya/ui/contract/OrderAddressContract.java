/*
 * Declares the exchange view: on top of the load callbacks, it receives the default address, the
 * grabs not yet exchanged, and the order id returned when an exchange succeeds.
 */
package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.DefaultAddressBean;
import com.raltalia.mengya.bean.OrderIdBean;
import com.raltalia.mengya.bean.OrderNoExchangeBabyBean;

import java.util.List;

public class OrderAddressContract {

    public interface ExchangeView extends CallbackHolder.LoadCallback {
        void showDefaultAddress(DefaultAddressBean.Addr result);
        void showNoExchangeBabyList(List<OrderNoExchangeBabyBean.Grabs> grabs);
        void onExchangeSuccess(OrderIdBean result);

    }
}
