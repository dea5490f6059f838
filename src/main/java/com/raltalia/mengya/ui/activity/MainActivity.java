/*
 * Runs the home screen, which has a banner carousel, a two-column grid of claw machines and a
 * refresh layout, and acts as the view of HomePresenter. initData sets up preferences, attaches
 * the presenter, checks for updates, loads machines, refreshes the token when the saved date is no
 * longer valid, and calls refreshLayout.autoRefresh(). The refresh callback loads banners and machines, and
 * showLanterns reloads user info. Tapping a machine not in maintenance shows a loading dialog and
 * asks to join its room. showLiveJoinInfo then requests a Tencent signature, and startLive opens
 * LiveActivity. A login timeout clears stored state and returns to LoginActivity.
 */
package com.raltalia.mengya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.a.g_2;
import com.bannerlayout.a.OnBannerClickListener;
import com.bannerlayout.widget.BannerLayout;
import com.raltalia.mengya.MyApplication;
import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.BaseActivity;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.base.TypeHolder;
import com.raltalia.mengya.bean.BabyListBean;
import com.raltalia.mengya.bean.LanternsBean;
import com.raltalia.mengya.bean.LiveJoinLiveBean;
import com.raltalia.mengya.bean.SimpleBannerBean;
import com.raltalia.mengya.bean.TencentSignBean;
import com.raltalia.mengya.bean.UserInfoBean;
import com.raltalia.mengya.ui.contract.HomeContract;
import com.raltalia.mengya.ui.presenter.HomePresenter;
import com.raltalia.mengya.utills.DateUtils;
import com.raltalia.mengya.utills.LiveHelper;
import com.raltalia.mengya.utills.NetworkUtils;
import com.raltalia.mengya.utills.PreferenceHelper;
import com.raltalia.mengya.utills.ToastUtils;
import com.raltalia.mengya.views.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener, HomeContract.HomeView,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    /**
     * MVP相关变量
     */
    @Inject
    HomePresenter presenter;

    /**
     * 轮播图
     */
    @BindView(R.id.banner)
    BannerLayout mBanner;
    /**
     * Kept so the banner click listener can look up the mode and link of the tapped item by its
     * position.
     */
    List<LanternsBean.Lanterns> lanterns;

    /**
     * RecyclerView
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    /**
     * Shared with the item click handler, which indexes it with the clicked position.
     */
    List<BabyListBean.Machines> machines;

    /**
     * 直播web接口相关变量
     */
    LiveHelper loadingDialog;//网络请求加载对话框
    LiveJoinLiveBean liveJoinInfo;//直播间初始化信息
    /**
     * Set from the clicked machine in the item click handler and passed on to LiveActivity in
     * startLive.
     */
    String grabCoin;//每次抓取所需游戏币
    /**
     * Written in two places: while each grid row binds, and in the item click handler. startLive
     * forwards whatever value it holds at that moment.
     */
    int status;//娃娃机状态

    /**
     * 其他变量
     */
    private long lastBackPressTime = 0;//退出按钮点击间隔，双击退出软件

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The activity is added to the application's list here and removed again in onDestroy.
        MyApplication.getInstance().addActivity(this);
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#fcf0e7"));
        leftView.setImageResource(R.drawable.people_head);
        toolbar.setBackgroundResource(R.drawable.main_title_bg);

        //初始化列表和下拉刷新控件
        initRecyclerView();
    }

    @Override
    public void initData() {
        // Runs before any PreferenceHelper read below and uses the package name plus _shared as
        // the file name.
        PreferenceHelper.init(this, getPackageName() + "_shared", Context.MODE_PRIVATE);
        // When offline, only a toast is shown. The presenter is not attached and nothing loads.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showMessage(getString(R.string.service_error));
        } else {
            presenter.attachView(this);
            presenter.checkUpdate(TokenCache.getParams());
            presenter.loadMachines(TokenCache.getParams());

            // 保存的日期已失效时刷新token，没有保存过则保存当前日期
            String oldTime;
            // A saved date that DateUtils.isValid rejects triggers a token refresh. If no date has
            // been saved, today's date is stored and no refresh is made.
            if (PreferenceHelper.getInstance().contains(TokenCache.sharedDateKey)) {
                oldTime = PreferenceHelper.getInstance().getString(TokenCache.sharedDateKey);
                if (!DateUtils.isValid(oldTime)) {
                    presenter.refreshToken(TokenCache.getParams());
                }
            } else {
                PreferenceHelper.getInstance().put(TokenCache.sharedDateKey, DateUtils.getDate());
            }

            // Called last, once the presenter is attached and the first loads have been requested.
            refreshLayout.autoRefresh();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When online, user info is reloaded on every resume, including the first one right after
        // initData.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showMessage(getString(R.string.service_error));
        } else
            presenter.loadUserInfo(TokenCache.getParams());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void injectComponent(AppComponent component) {
        DaggerMainComponent.builder()
                .appComponent(component)
                .build()
                .inject(this);
    }

    private void initRecyclerView() {
        // Passes this activity to refreshLayout.setOnRefreshListener. The activity implements
        // OnRefreshListener, and its onRefresh method loads banners and machines.
        refreshLayout.setOnRefreshListener(this);
        // Two columns, matching the span count of 2 passed to GridSpacingItemDecoration with a
        // spacing of 20.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
    }

    @OnClick
    public void onClick() {
        // The profile opens only once UserActivity.userData has been set. Otherwise the tap does
        // nothing.
        if (UserActivity.userData != null) {
            startActivity(new Intent(this, UserActivity.class));
        }
    }

    @Override
    public void showLanterns(List<LanternsBean.Lanterns> datas) {
        lanterns = datas;
        List<SimpleBannerBean> banners = new ArrayList<>();
        // Each banner item takes the image and title of the lantern at the same index, so banner
        // positions line up with the lanterns list.
        for (int i = 0; i < lanterns.size(); i++)
            banners.add(new SimpleBannerBean(lanterns.get(i).getImg(), lanterns.get(i).getTitle()));
        mBanner.a()
                .a(banners).a(23f)
                .a(true)
                .a(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(View view, int position, Object data) {
                        // Mode "0" opens the lantern's link in WebActivity. Any other mode opens
                        // InviteCodeActivity.
                        if (lanterns.get(position).getMode().equals("0")) {
                            WebActivity.start(activity, lanterns.get(position).getLink());
                        } else
                            startActivity(new Intent(activity, InviteCodeActivity.class));
                    }
                });

        //更新用户信息
        presenter.loadUserInfo(TokenCache.getParams());
    }

    @Override
    public void showMachines(List<BabyListBean.Machines> datas) {
        machines = datas;
        // Every call builds a new adapter over machines and replaces the previous one.
        com.zhy.adapter.recyclerview.CommonAdapter<BabyListBean.Machines> rvAdapter = new com.zhy.adapter.recyclerview.CommonAdapter<BabyListBean.Machines>(
                this, R.layout.adapter_main, machines) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, BabyListBean.Machines quickBean, int position) {
                ImageView mIvThumb = holder.getView(R.id.img);//图片
                TextView statusText = holder.getView(R.id.status1);//状态
                TextView statusImage = holder.getView(R.id.status2);//状态背景
                g_2.a(activity).a(quickBean.getImg()).a(R.mipmap.ic_launcher)
                        .a(mIvThumb);
                holder.setText(R.id.wawaName, quickBean.getDoll_title());
                holder.setText(R.id.needCoin, quickBean.getGrab_integral() + "币/次");
                // Status 1 shows 空闲中 with a green dot, 2 shows 抓取中 with a red dot, and any other
                // value, including 0, shows 維護中 with a gray dot.
                int status = quickBean.getStatus();
                if (status == 1) {
                    statusText.setText("空闲中");
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.adapter_home_dot_green);
                    // setCompoundDrawables uses the drawable's bounds, so they are set to its
                    // intrinsic width and height first.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    statusText.setCompoundDrawables(drawable, null, null, null);
                    statusImage.setBackgroundResource(R.drawable.status_new);
                } else if (status == 2) {
                    statusText.setText("抓取中");
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.adapter_home_dot_red);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    statusText.setCompoundDrawables(drawable, null, null, null);
                    statusImage.setBackgroundResource(R.drawable.status_hot);
                } else {
                    statusText.setText("维护中");
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.adapter_home_dot_gray);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    statusText.setCompoundDrawables(drawable, null, null, null);
                    statusImage.setBackgroundResource(R.drawable.status_zzz);
                }
            }
        };
        // Hands this activity to the adapter. The activity implements the item callbacks a and b
        // defined below.
        rvAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(rvAdapter);
    }

    @Override
    public void showLiveJoinInfo(LiveJoinLiveBean liveJoinInfo) {
        // Stored so that startLive can add the signature once loadTencentSign answers.
        this.liveJoinInfo = liveJoinInfo;
        presenter.loadTencentSign(TokenCache.getParams());
    }

    @Override
    public void startLive(TencentSignBean tencentSignBean) {
        // liveJoinInfo must already hold a room from showLiveJoinInfo. The user id and sig from
        // the signature response are written into that room before it is passed on.
        liveJoinInfo.getRoom().setLiveUserId(tencentSignBean.getUser_id());
        liveJoinInfo.getRoom().setLiveSign(tencentSignBean.getSig());
        LiveActivity.start(this, liveJoinInfo, grabCoin, status);
    }

    @Override
    public void showUserInfo(UserInfoBean.Data data) {
        // The data argument is not used here. A new TypeHolder.ThirdType is posted on the
        // default EventBus.
        EventBus.getDefault().post(new TypeHolder.ThirdType());
    }

    @Override
    public void onLoginTimeout() {
        // Clears preferences and the cached token before LoginActivity opens, and finishes so that
        // pressing back does not return here.
        ToastUtils.showMessage("登录超时，请重新登录");
        PreferenceHelper.getInstance().removeAll();
        TokenCache.clear();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showError() {
        // refreshLayout.finishRefresh() runs only when the layout exists and isRefreshing() is
        // true. The error toast is shown either way.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        ToastUtils.showMessage(getString(R.string.service_error));
    }

    @Override
    public void onComplete() {
        // Unlike in showError, finishRefresh() is called here without checks. The dialog is dismissed but
        // kept, so the next tap reuses it.
        refreshLayout.finishRefresh();
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    //双击退出程序
    @Override
    public void onBackPressed() {
        // For example: with lastBackPressTime at 0, a press at 10000 ms shows the toast and stores
        // 10000. A press at 11500 is 1500 ms later, which is not over 2000, so the activity
        // finishes. A press at 12500 would show the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else
            finish();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Only status 0 blocks entry. Any other value, including 1 and 2, starts a join.
        if(machines.get(position).getStatus() == 0)//维护中的娃娃机不可进入
            ToastUtils.show("该娃娃机正在维护中...");
        else {
            // The dialog is created on the first tap and reused on later taps.
            if (loadingDialog == null) {
                loadingDialog = new LiveHelper(this);
            }
            loadingDialog.showDialog();
            grabCoin = machines.get(position).getGrab_integral();
            status = machines.get(position).getStatus();
            presenter.joinLive(TokenCache.getParams(), machines.get(position).getId());
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }

    /**
     * Reloads the machine list and the user info whenever a TypeHolder.FourthType event arrives;
     * its annotation specifies ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(TypeHolder.FourthType event)
    {
        presenter.loadMachines(TokenCache.getParams());
        presenter.loadUserInfo(TokenCache.getParams());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
        // The null check lets destroy complete even if injection never set the field.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * The refresh callback reloads banners and machines; showLanterns then reloads user info, and
     * the machines' answer ends the refresh (onComplete).
     */
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        loadData();
    }

    private void loadData() {
        presenter.loadBanners(TokenCache.getParams());
        presenter.loadMachines(TokenCache.getParams());
    }
}
