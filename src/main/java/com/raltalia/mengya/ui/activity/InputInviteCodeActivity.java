/*
 * Collects an invite code from the user and submits it through InviteCodePresenter, with a loading
 * view shown while the request runs. The presenter answers through showError or onComplete. Both
 * dismiss the loading view and clear the input.
 */
package com.raltalia.mengya.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.BaseActivity;
import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.ui.presenter.InviteCodePresenter;
import com.raltalia.mengya.utills.BitmapUtils;
import com.raltalia.mengya.utills.LiveHelper;
import com.raltalia.mengya.utills.ToastUtils;

import java.util.Map;

import javax.inject.Inject;

public class InputInviteCodeActivity extends BaseActivity implements CallbackHolder.LoadCallback {

	@BindView(R.id.code_tv)
	EditText codeTv;
	@Inject
	InviteCodePresenter presenter;
	LiveHelper loading;

	@Override
	public int getLayoutId() {
		return R.layout.activity_input_invite_code;
	}

	@Override
	public void initView() {
		titleView.setText("输入邀请码");
		toolbar.setBackgroundColor(Color.TRANSPARENT);
		// The whole window gets the bg drawable as its background, and the toolbar is made
		// transparent so the background shows through it.
		getWindow().getDecorView().setBackground(
				new BitmapDrawable(BitmapUtils.readBitmap(this, R.drawable.bg)));
	}

	@Override
	public void initData() {
		presenter.attachView(this);
	}

	@Override
	public void injectComponent(AppComponent appComponent) {
		DaggerMainComponent.builder().appComponent(appComponent).build()
				.inject(this);
	}

	@OnClick({ R.id.leftView, R.id.submit_btn })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.leftView:
			finish();
			break;
		case R.id.submit_btn:
			String code = codeTv.getText().toString();
			// An empty field never reaches the presenter. Any other text, including text that is
			// only spaces, is sent as typed.
			if (TextUtils.isEmpty(code)) {
				ToastUtils.showToast("请输入邀请码");
			} else {
				// A new helper is created on each submit. The callbacks below dismiss the instance
				// made by the most recent submit.
				loading = new LiveHelper(this);
				loading.show();
				Map<String, Object> map = TokenCache.getRequestParams();
				map.put("code", code);
				presenter.submitInviteCode(map);
			}
			break;
		}
	}

	@Override
	public void showError() {
		loading.dismiss();
		// The field is cleared on both failure and success, so after an error the user has to type
		// the code again.
		codeTv.setText("");
	}

	@Override
	public void onComplete() {
		loading.dismiss();
		codeTv.setText("");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (presenter != null)
			presenter.detachView();
	}
}
