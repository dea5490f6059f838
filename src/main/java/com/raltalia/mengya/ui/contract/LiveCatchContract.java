/*
 * Declares the live-catch view, which receives the loaded list of records on top of the load
 * callbacks.
 */
package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.LiveCatchListBean;

import java.util.List;

public class LiveCatchContract {
    public interface LiveCatchView extends CallbackHolder.LoadCallback {
        void showRecords(List<LiveCatchListBean.Records> records);
    }
}
