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

import f.a.b.a_2;
import f.c_2;
import f.g.d_2;

import java.util.Map;

public class HomePresenter extends BasePresenter<HomeContract.HomeView> {

    private HttpApi httpApi;

    public HomePresenter(HttpApi httpApi) {
        this.httpApi = httpApi;

    }


    public void loadBanners(Map<String, Object> param) {
        addDisposable(httpApi.getLanterns(param)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<LanternsBean>() {
                    @Override
                    public void i_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void a(LanternsBean lanternsBean) {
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


    public void loadMachines(Map<String, Object> param) {
        addDisposable(httpApi.getBabyList(param)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<BabyListBean>() {
                    @Override
                    public void i_() {


                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void a(BabyListBean babyListBean) {
                        if (babyListBean.getError() == 0) {
                            view.showMachines(babyListBean.getMachines());
                        } else {
                            view.showError();
                        }
                        view.onComplete();
                    }
                }));
    }

    public void joinLive(Map<String, Object> map, String machineId) {
        map.put("machine_id", machineId);
        addDisposable(httpApi.getJoinLiveInfo(map)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<LiveJoinLiveBean>() {
                    @Override
                    public void i_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                        view.onComplete();
                    }

                    @Override
                    public void a(LiveJoinLiveBean bean) {
                        if (bean.getError() == 0) {
                            view.showLiveJoinInfo(bean);
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                            view.onComplete();
                        }
                    }
                }));
    }

    public void loadUserInfo(Map<String, Object> map) {
        addDisposable(httpApi.getUserInfo(map)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<UserInfoBean>() {
                    @Override
                    public void i_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void a(UserInfoBean infoBean) {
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
        loadMailParam(map);
        new UpdateConfig(httpApi).checkUpdate();
    }

    public void loadMailParam(Map<String, Object> map) {
        addDisposable(httpApi.getMailParam(map)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<MailBean>() {
                    @Override
                    public void i_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void a(MailBean mailBean) {
                        if (mailBean.getError() == 0) {
                            TokenCache.postageCoins = mailBean.getParams().getPostage_integral();
                            TokenCache.freePostageCount = mailBean.getParams().getFree_postage_count();
                        }
                    }
                }));
    }

    public void refreshToken(Map<String, Object> param) {
        addDisposable(httpApi.getDayGold(param)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<BaseBean>() {
                    @Override
                    public void i_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                    }

                    @Override
                    public void a(BaseBean baseBean) {
                        if (baseBean.getError() == 0) {
                            view.onEmpty();
                        }
                    }
                }));
    }

    public void loadTencentSign(Map<String, Object> param) {
        addDisposable(httpApi.getTencentSign(param)
                .b(d_2.b())
                .a(a_2.a())
                .a(new c_2<TencentSignBean>() {
                    @Override
                    public void i_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        view.showError();
                        view.onComplete();
                    }

                    @Override
                    public void a(TencentSignBean bean) {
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
