/*
 * Settings screen with two switches that store background music and sound flags in
 * PreferenceHelper, plus a logout button. Logout is confirmed in a dialog and then sent through
 * the presenter. The answer arrives in onLogoutResult, and error code 0 clears application data,
 * preferences and WXEntryActivity.userInfo, then opens LoginActivity.
 */
package com.raltalia.mengya.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltalia.mengya.MyApplication;
import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.ui.contract.ResultContract;
import com.raltalia.mengya.ui.presenter.UserInfoPresenter;
import com.raltalia.mengya.utills.PreferenceHelper;
import com.raltalia.mengya.utills.ToastUtils;
import com.raltalia.mengya.wxapi.WXEntryActivity;

public class SetActivity extends com.raltalia.mengya.base.BaseActivity implements CompoundButton.OnCheckedChangeListener, ResultContract.LogoutView {

	@BindView(R.id.bg_music_switch)
	SwitchCompat bg_music_switch;
	@BindView(R.id.sound_switch)
	SwitchCompat sound_switch;

	/**
	 * initData calls attachView on this with no null check, so it must be set by the time initData
	 * runs.
	 */
	UserInfoPresenter presenter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_set;
	}

	@Override
	public void initView() {
		titleView.setText("设置");
		PreferenceHelper.getInstance().getBoolean("sound");
		bg_music_switch.setChecked(PreferenceHelper.getInstance().getBoolean("bg_music"));
		sound_switch.setChecked(PreferenceHelper.getInstance().getBoolean("sound"));
		// Listeners are attached only after the stored states are restored, so setChecked does not
		// fire onCheckedChanged and write the same values back.
		sound_switch.setOnCheckedChangeListener(this);
		bg_music_switch.setOnCheckedChangeListener(this);
	}

	@Override
	public void initData() {
		presenter.attachView(this);
	}

	@Override
	public void injectComponent(AppComponent appComponent) {
		DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
	}

	@OnClick
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.leftView:
			finish();
			break;
		case R.id.unlogin_btn:
			// Nothing is sent until the positive button is pressed; the negative button has a null
			// listener, so it only closes the dialog.
			new AlertDialog.Builder(this).setTitle("退出登录").setMessage("是否退出当前账号？").setPositiveButton("退出", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					presenter.loadUserInfo(TokenCache.getRequestParams());
				}
			}).setNegativeButton("取消", null).create().show();
			break;
		}
	}

	@Override
	public void onLogoutResult(BaseBean baseBean) {
		// The server message is shown whatever the outcome; only error code 0 ends the session.
		ToastUtils.show(baseBean.getMsg());
		if (baseBean.getError() == 0) {
			MyApplication.getInstance().clearAll();
			// Clearing preferences also removes the token key that SplashActivity checks, so the
			// next launch goes to the login screen.
			PreferenceHelper.getInstance().clear();
			WXEntryActivity.userInfo = null;
			startActivity(new Intent(this, LoginActivity.class));
			// Finishing after starting LoginActivity keeps Back from returning to the settings of
			// a signed-out account.
			finish();
		}
	}

	@Override
	public void showError() {

	}

	@Override
	public void onComplete() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.detachView();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Any switch that is not bg_music_switch writes the sound key; with only these two
		// switches registered, each maps to its own key.
		if (buttonView.getId() == R.id.bg_music_switch) {
			PreferenceHelper.getInstance().putBoolean("bg_music", isChecked);
		} else {
			PreferenceHelper.getInstance().putBoolean("sound", isChecked);
		}

	}
}
