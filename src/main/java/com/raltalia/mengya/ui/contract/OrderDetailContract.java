package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.OrderDetailBean;

public class OrderDetailContract {

    /**
     * View for order details; the loaded order arrives through showOrder.
     */
    public interface OrderDetailView extends CallbackHolder.LoadCallback {
        void showOrder(OrderDetailBean.Order order);
    }

}
