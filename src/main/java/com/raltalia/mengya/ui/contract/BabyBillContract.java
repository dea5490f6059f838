/*
 * Declares the bill view, which receives each page of records on top of the load callbacks.
 */
package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.BabyBillBean;

import java.util.List;

public class BabyBillContract {
    public interface BabyBillView extends CallbackHolder.LoadCallback {
        void showRecords(List<BabyBillBean.Records> records);
    }
}
