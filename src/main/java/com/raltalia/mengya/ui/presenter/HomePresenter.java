/*
 * Loads the home screen's data (banners, the machine list, user info and postage parameters) and
 * starts joining a live room or fetching a live-stream signature. Each of these is one HttpApi
 * request run on the io scheduler and delivered on the Android main thread. Every request is
 * registered through addDisposable so the base presenter can cancel it, and results go to the
 * HomeContract.HomeView held in the inherited view field. Responses carry an error code where 0
 * means success. loadUserInfo and loadMailParam also write into static fields of UserActivity and
 * TokenCache, which are shared across the whole process.
 */
package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.bean.BabyListBean;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.bean.LanternsBean;
import com.raltalia.mengya.bean.LiveJoinLiveBean;
import com.raltalia.mengya.bean.MailBean;
import com.raltalia.mengya.bean.TencentSignBean;
import com.raltalia.mengya.bean.UserInfoBean;
import com.raltalia.mengya.ui.activity.UserActivity;
import com.raltalia.mengya.ui.contract.HomeContract;
import com.raltalia.mengya.utills.ToastUtils;
import com.raltalia.mengya.utills.versionCheck.UpdateConfig;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeContract.HomeView> {

    /**
     * Injected through the constructor by HomePresenterFactory; every request in this class goes
     * through it.
     */
    private HttpApi httpApi;

    public HomePresenter(HttpApi httpApi) {
        this.httpApi = httpApi;

    }


    /**
     * The response code chooses one of three outcomes: 0 passes the lantern list to showLanterns,
     * 40000 calls onLoginTimeout instead of showError, and any other code shows the error state. A
     * transport failure lands in onError and also shows the error state.
     */
    public void loadBanners(Map<String, Object> param) {
        addDisposable(httpApi.getLanterns(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LanternsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onNext(LanternsBean lanternsBean) {
                        if (lanternsBean.getError() == 0) {
                            view.showLanterns(lanternsBean.getLanterns());
                        } else if (lanternsBean.getError() == 40000) {
                            view.onLoginTimeout();
                        } else {
                            view.showError();
                        }
                    }
                }));
    }


    /**
     * Unlike loadBanners, onComplete is called after every delivered response, success or not, so
     * the view's finish signal fires on either outcome. On a transport failure only showError runs
     * and onComplete is not called.
     */
    public void loadMachines(Map<String, Object> param) {
        addDisposable(httpApi.getBabyList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BabyListBean>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onNext(BabyListBean babyListBean) {
                        if (babyListBean.getError() == 0) {
                            view.showMachines(babyListBean.getMachines());
                        } else {
                            view.showError();
                        }
                        view.onComplete();
                    }
                }));
    }

    /**
     * Writes machine_id into the caller's map, so the map is changed after the call and a reused
     * map keeps that key. On success only showLiveJoinInfo runs and onComplete is not called here.
     * On a server error the server's message is toasted and onComplete is called. A transport
     * failure calls both showError and onComplete.
     */
    public void joinLive(Map<String, Object> map, String machineId) {
        map.put("machine_id", machineId);
        addDisposable(httpApi.getJoinLiveInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveJoinLiveBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                        view.onComplete();
                    }

                    @Override
                    public void onNext(LiveJoinLiveBean bean) {
                        if (bean.getError() == 0) {
                            view.showLiveJoinInfo(bean);
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                            view.onComplete();
                        }
                    }
                }));
    }

    /**
     * On code 0 the user data and share settings are stored in static fields of UserActivity
     * before showUserInfo is called, so they outlive this presenter. A non-zero code makes no view
     * call at all.
     */
    public void loadUserInfo(Map<String, Object> map) {
        addDisposable(httpApi.getUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onNext(UserInfoBean infoBean) {
                        if (infoBean.getError() == 0) {
                            UserActivity.userData = infoBean.getData();
                            UserActivity.shareSet = infoBean.getShare_set();
                            view.showUserInfo(infoBean.getData());
                        }
                    }
                }));
    }

    /**
     * At start: the postage parameters, then the version check.
     */
    public void checkUpdate(Map<String, Object> map) {
        // loadMailParam returns right after subscribing, so the update check is started before the
        // postage reply arrives.
        loadMailParam(map);
        // A fresh UpdateConfig is built on each call and shares this presenter's HttpApi.
        new UpdateConfig(httpApi).checkUpdate();
    }

    /**
     * On code 0 copies the postage cost and free-postage count into static TokenCache fields
     * without notifying the view. A non-zero code changes nothing, so any earlier values stay in
     * place.
     */
    public void loadMailParam(Map<String, Object> map) {
        addDisposable(httpApi.getMailParam(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onNext(MailBean mailBean) {
                        if (mailBean.getError() == 0) {
                            TokenCache.postageCoins = mailBean.getParams().getPostage_integral();
                            TokenCache.freePostageCount = mailBean.getParams().getFree_postage_count();
                        }
                    }
                }));
    }

    /**
     * Sends the getDayGold request. Code 0 is reported through onEmpty, and any other code
     * triggers no view call.
     */
    public void refreshToken(Map<String, Object> param) {
        addDisposable(httpApi.getDayGold(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getError() == 0) {
                            view.onEmpty();
                        }
                    }
                }));
    }

    /**
     * On code 0 hands the whole signature bean to startLive; otherwise shows a fixed toast rather
     * than the server message. onComplete runs after every response and after a transport failure,
     * making this the only request in the class whose completion signal reaches the view on every
     * path.
     */
    public void loadTencentSign(Map<String, Object> param) {
        addDisposable(httpApi.getTencentSign(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TencentSignBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                        view.onComplete();
                    }

                    @Override
                    public void onNext(TencentSignBean bean) {
                        if (bean.getError() == 0) {
                            view.startLive(bean);
                        } else {
                            ToastUtils.showToast("获取腾讯云数据失败");
                        }
                        view.onComplete();
                    }
                }));
    }
}
