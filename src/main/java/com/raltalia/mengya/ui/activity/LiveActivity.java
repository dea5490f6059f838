/*
 * Hosts a live-room screen as two pages in a ViewPager: a LiveFragment at index 0 and a
 * LiveDetailFragment at index 1. start writes the room data, the coin cost per grab and the
 * machine status into Intent extras. initData reads them back into public fields that the
 * fragments can reach through the activity. switchPage moves between the two pages, and leaving
 * the screen is blocked while the public inGame flag is true.
 */
package com.raltalia.mengya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.base.BaseActivity;
import com.raltalia.mengya.bean.LiveJoinLiveBean;
import com.raltalia.mengya.ui.fragment.LiveDetailFragment;
import com.raltalia.mengya.ui.fragment.LiveFragment;
import com.raltalia.mengya.utills.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播页面
 */
public class LiveActivity extends BaseActivity {

    /**
     * 直播相关变量
     */
    public LiveJoinLiveBean joinLiveBean, roomInfo;
    public String costCoins;
    public int roomStatus;
    /**
     * When this is true, back presses and exitIfAllowed only show a toast and do not finish.
     * Nothing in this class sets it.
     */
    public boolean inGame;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * 启动直播页面
     */
    public static void start(Context context, LiveJoinLiveBean info, String needCoin, int status) {
        Intent intent = new Intent(context, LiveActivity.class);
        Bundle bundle = new Bundle();
        // The keys live_info, need_coin and status must match the ones read in initData.
        bundle.putSerializable("live_info", info);
        bundle.putString("need_coin", needCoin);
        bundle.putInt("status", status);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void initView() {
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LiveFragment());
        fragments.add(new LiveDetailFragment());
        // The adapter captures the fragment list and maps each position straight to a list index,
        // so there are always exactly two pages in this order.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    @Override
    public void initData() {
        // getExtras() is assumed to be non-null, so this screen has to be opened through start. If
        // the status key is absent, getInt returns 0.
        joinLiveBean = roomInfo = (LiveJoinLiveBean) getIntent().getExtras().getSerializable("live_info");
        costCoins = getIntent().getExtras().getString("need_coin");
        roomStatus = getIntent().getExtras().getInt("status");
    }

    @Override
    public void injectComponent(AppComponent component) {

    }

    /**
     * The index should be 0 or 1, matching the two pages built in initView.
     */
    public void switchPage(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Sends the system back button through the same inGame check as exitIfAllowed.
     */
    @Override
    public void onBackPressed() {
        exitIfAllowed();
    }

    public void exitIfAllowed() {
        if (inGame)//游戏中不允许退出页面
            ToastUtils.show("正在游戏中，不要浪费游戏币哦！");
        else
            finish();
    }
}
