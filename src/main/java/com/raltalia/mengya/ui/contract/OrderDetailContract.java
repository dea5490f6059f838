package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.OrderDetailBean;

public class OrderDetailContract {

    /**
     * View for order details; the loaded order arrives through showOrderDetail.
     */
    public interface OrderDetailView extends CallbackHolder.LoadCallback {
        void showOrderDetail(OrderDetailBean.Order order);
    }

}
