/*
 * Splash screen that waits 2000 ms, then opens MainActivity if a token key is stored in
 * PreferenceHelper and LoginActivity otherwise, and finishes itself.
 */
package com.raltalia.mengya.ui.activity;

import android.content.Intent;
import android.os.Handler;

import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.base.BaseActivity;
import com.raltalia.mengya.utills.PreferenceHelper;

public class SplashActivity extends BaseActivity {
	@Override
	public int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {
		// Login state is read once before the delay, so a token written during the 2000 ms wait
		// does not change which screen opens.
		final boolean isLogin = PreferenceHelper.getInstance().contains("token");
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isLogin) {
					startActivity(new Intent(activity, MainActivity.class));
				} else {
					startActivity(new Intent(activity, LoginActivity.class));
				}
				// finish removes the splash screen, so Back from the next screen does not return
				// here.
				finish();
			}
		}, 2000);
	}

	@Override
	public void injectComponent(AppComponent appComponent) {

	}
}
