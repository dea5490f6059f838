/*
 * Declares the catch-record view, which receives the loaded list of records on top of the load
 * callbacks.
 */
package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.CatchRecordBean;

import java.util.List;

public class CatchRecordContract {
    public interface CatchRecordView extends CallbackHolder.LoadCallback {
        void showRecords(List<CatchRecordBean.Records> records);
    }
}
