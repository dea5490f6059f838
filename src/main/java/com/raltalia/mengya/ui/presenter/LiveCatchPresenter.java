/*
 * Loads one page of catch records for a machine and passes them to the LiveCatchContract view. The
 * request runs on the io scheduler, is delivered on the main thread and is registered with
 * addDisposable.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.LiveCatchListBean;
import com.raltalia.mengya.ui.contract.LiveCatchContract;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveCatchPresenter extends BasePresenter<LiveCatchContract.LiveCatchView> {

    private HttpApi httpApi;

    public LiveCatchPresenter(HttpApi httpApi) {
        this.httpApi = httpApi;
    }

    /**
     * Writes page, machine_id and pagenum into the caller's map before the request, overwriting
     * any earlier values under those keys, so one map can be reused page after page; for example,
     * page 2 with size 20 sends page=2 and pagenum=20. Code 0 shows the records, and anything
     * else, including a transport failure, shows the error state.
     */
    public void loadLiveCatches(Map<String, Object> map, String machineId, int page, int size) {
        map.put("page", page);
        map.put("machine_id", machineId);
        map.put("pagenum", size);
        addDisposable(httpApi.getLiveCatchInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveCatchListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onNext(LiveCatchListBean bean) {
                        if (bean.getError() == 0) {
                            view.showRecords(bean.getRecords());
                        } else {
                            view.showError();
                        }
                    }
                }));
    }
}
