/*
 * Shows the user's invitation code from UserActivity.userData and shares it through WXRequestTool.
 * The two share buttons differ only in the boolean passed to share. No injection or data load is
 * needed, so those hooks are empty.
 */
package com.raltalia.mengya.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.base.BaseActivity;
import com.raltalia.mengya.wxapi.WXRequestTool;

public class InviteCodeActivity extends BaseActivity {


	@BindView(R.id.invite_code)
	TextView inviteCode;

	@Override
	public int getLayoutId() {
		return R.layout.activity_invite_code;
	}

	@Override
	public void initView() {
		titleView.setText("我的邀请码");
		inviteCode.setText(UserActivity.userData.getInvitation_code());
	}

	@Override
	public void initData() {

	}

	@Override
	public void injectComponent(AppComponent appComponent) {

	}

	@OnClick({ R.id.leftView, R.id.btn_share_chat, R.id.btn_share_friend_circle })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.leftView:
			finish();
			break;
		case R.id.btn_share_chat:
			// Passing true here, and false for the friend-circle button, is the only difference
			// between the two shares.
			WXRequestTool.getInstance(this).share(this,
					UserActivity.userData.getInvitation_code(), true);
			break;
		case R.id.btn_share_friend_circle:
			WXRequestTool.getInstance(this).share(this,
					UserActivity.userData.getInvitation_code(), false);
			break;
		}
	}
}
