/*
 * Edits the nickname. UpdateUserInfoActivity opens it for result (request code 2); the toolbar's
 * right button sends the new name through UpdateNicknamePresenter, and once the server accepts it
 * the screen posts TypeHolder.FourthType (home reloads the user info), returns RESULT_OK and closes.
 */
package com.raltalia.mengya.ui.activity;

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
import com.raltalia.mengya.base.TypeHolder;
import com.raltalia.mengya.ui.presenter.UpdateNicknamePresenter;
import com.raltalia.mengya.utills.LiveHelper;
import com.raltalia.mengya.utills.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称
 */
public class UpdateUserNameActivity extends BaseActivity implements CallbackHolder.LoadCallback {

    /**
     * Filled by the view binding, which assigns this field directly, so it must not be private.
     */
    @BindView(R.id.nickname_et)
    EditText nicknameEt;
    UpdateNicknamePresenter presenter;
    /**
     * A new dialog is made on each accepted save tap; showError and onComplete dismiss only the
     * latest, and both assume a save was started so that this is set.
     */
    LiveHelper loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_user_name;
    }

    @Override
    public void initView() {
        titleView.setText("修改昵称");
        rightView.setText("保存");
        // Reads the static UserActivity.userData, which HomePresenter fills, so the user info must
        // be loaded before this screen opens.
        nicknameEt.setText(UserActivity.userData.getNickname());
        // Puts the cursor after the current name, so typing appends to it.
        nicknameEt.setSelection(nicknameEt.getText().length());
    }

    @Override
    public void initData() {
        presenter.attachView(this);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @OnClick({ R.id.leftView, R.id.rightView })
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.leftView:
            finish();
            break;
        case R.id.rightView:
            // Trimmed first, so a name of only spaces counts as empty, gets a toast and sends no
            // request.
            String nickname = nicknameEt.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils.show("请输入昵称");
                break;
            }
            // The dialog is shown before the request goes out and stays up until the presenter
            // calls back.
            loadingDialog = new LiveHelper(this);
            loadingDialog.show();
            presenter.updateNickname(nickname, TokenCache.getRequestParams());
            break;
        }
    }

    @Override
    public void showError() {
        loadingDialog.dismiss();
    }

    @Override
    public void onComplete() {
        loadingDialog.dismiss();
        EventBus.getDefault().post(new TypeHolder.FourthType());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy guards against a null presenter, which initData does not.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
