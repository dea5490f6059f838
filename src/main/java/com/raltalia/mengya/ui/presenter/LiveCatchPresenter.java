package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.LiveCatchListBean;
import com.raltalia.mengya.ui.contract.LiveCatchContract;

import f.a.b.a_2;
import f.c_2;
import f.g.d_2;

import java.util.Map;

public class LiveCatchPresenter extends BasePresenter<LiveCatchContract.LiveCatchView> {

    private HttpApi httpApi;

    public LiveCatchPresenter(HttpApi httpApi) {
        this.httpApi = httpApi;
    }

    public void loadLiveCatches(Map<String, Object> map, String machineId, int page, int size) {
        map.put("page", page);
        map.put("machine_id", machineId);
        map.put("pagenum", size);
        addDisposable(httpApi.getLiveCatchInfo(map)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<LiveCatchListBean>() {
                    @Override
                    public void i_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void a(LiveCatchListBean s) {
                        if (s.getError() == 0) {
                            view.showRecords(s.getRecords());
                        } else {
                            view.showError();
                        }
                    }
                }));
    }
}
