package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.CatchRecordBean;
import com.raltalia.mengya.ui.contract.CatchRecordContract;

import java.util.Map;

public class CatchRecordPresenter extends BasePresenter<CatchRecordContract.CatchRecordView> {

    private HttpApi api;

    public CatchRecordPresenter(HttpApi api) {
        this.api = api;
    }

    public void loadCatchRecords(Map<String, Object> params, int page, int mode, int pagenum) {
        params.put("page", page);
        params.put("mode", mode);
        params.put("pagenum", pagenum);
        // the request runs in the background, results arrive on the main thread
        addDisposable(api.getCatchRecordList(params)
                .b(f.g.d_2.b())
                .a(f.a.b.a_2.a())
                .a(new f.c_2<CatchRecordBean>() {
                    @Override
                    public void a(CatchRecordBean catchRecordBean) {
                        if (catchRecordBean.getError() == 0) {
                            view.showRecords(catchRecordBean.getRecords());
                        } else {
                            view.showError();
                        }

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void i_() {

                    }
                }));
    }
}
