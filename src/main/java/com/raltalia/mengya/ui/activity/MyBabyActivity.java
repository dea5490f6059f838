/*
 * Shows the user's doll page. A header shows the avatar, nickname and catch count read from
 * UserActivity.userData. Below it, a ViewPager holds two CatchRecordFragment pages, and a
 * SlidingTabLayout labels them with tabTitles. TabPagerAdapter reads the activity's own fragments
 * list, so that list fixes the page count and order.
 */
package com.raltalia.mengya.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.a.d.d.a.d_2;
import com.a.a.g_2;
import com.flyco.tablayout.SlidingTabLayout;
import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.base.BaseActivity;
import com.raltalia.mengya.ui.fragment.CatchRecordFragment;
import com.raltalia.mengya.views.image.CircleCropTransformation;

import java.util.ArrayList;
import java.util.List;

public class MyBabyActivity extends BaseActivity {

	@BindView(R.id.tabLayout)
	SlidingTabLayout tabLayout;
	@BindView(R.id.viewpager)
	ViewPager viewPager;
	@BindView(R.id.portrait)
	ImageView portrait;
	@BindView(R.id.nickname)
	TextView nickname;
	@BindView(R.id.crashCount)
	TextView crashCount;

	/**
	 * Titles pair with fragments by index: the first labels the page built with newInstance(1),
	 * the second the page built with newInstance(0).
	 */
	String[] tabTitles = new String[] { "战利品", "游戏记录" };
	List<Fragment> fragments = new ArrayList<>();

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_baby;
	}

	@Override
	public void initView() {
		titleView.setText("我的娃娃");
		// Both pages are added before setAdapter, so getCount already returns 2 when the pager
		// first asks for pages.
		fragments.add(CatchRecordFragment.newInstance(1));
		fragments.add(CatchRecordFragment.newInstance(0));
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
		// Binding runs after setAdapter, so the tab strip pairs these two titles with an adapter
		// that already holds its pages.
		tabLayout.setViewPager(viewPager, tabTitles);
	}

	@Override
	public void initData() {
		// UserActivity.userData must already be filled when this screen starts, because the header
		// reads it directly with no null check.
		g_2.a(this).a(UserActivity.userData.getHeadimg()).a(new d_2[] { new CircleCropTransformation(this) }).a(portrait);
		nickname.setText(UserActivity.userData.getNickname());
		// With a caught count of 5, for example, the text becomes 共抓到5次.
		crashCount.setText("共抓到" + UserActivity.userData.getCaughtin_num() + "次");
	}

	@Override
	public void injectComponent(AppComponent appComponent) {

	}

	/**
	 * The only view wired to this method is leftView, in MyBabyActivity_ViewBinding, so any click
	 * that arrives here closes the screen.
	 */
	@OnClick
	public void onClick(View view) {
		finish();
	}

	/**
	 * Pages come straight from the outer fragments list, so changing that list after setAdapter
	 * would also need the adapter to be notified.
	 */
	private class TabPagerAdapter extends FragmentPagerAdapter {

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}
}
