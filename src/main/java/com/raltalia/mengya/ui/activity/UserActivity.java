/*
 * The user centre that MainActivity opens from its toolbar. It shows the static userData (head
 * image, nickname, id, coin balance) and is the way into the screens nothing else opens: my dolls,
 * recharge, messages, my invite code, entering an invite code, addresses, customer service,
 * settings and the profile editor. userData and shareSet are filled by HomePresenter whenever the
 * home screen loads the user info; this screen shows them again each time it resumes and when home
 * posts TypeHolder.ThirdType after reloading them.
 */
package com.raltalia.mengya.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltalia.mengya.MyApplication;
import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.api.component.DaggerMainComponent;
import com.raltalia.mengya.base.BaseActivity;
import com.raltalia.mengya.base.TypeHolder;
import com.raltalia.mengya.bean.UserInfoBean;
import com.raltalia.mengya.utills.TextViewUtils;
import com.raltalia.mengya.views.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class UserActivity extends BaseActivity {

    /**
     * 用户信息，HomePresenter 加载用户信息时写入
     */
    public static UserInfoBean.Data userData;
    public static UserInfoBean.ShareSet shareSet;

    @BindView(R.id.portrait)
    ImageView portrait;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.leaveCoins)
    TextView leaveCoins;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void initView() {
        titleView.setText("个人中心");
        // Registered so that logout (MyApplication.clearAll) closes this screen too.
        MyApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown on every resume, so a profile edited on another screen shows here on return.
        showUserInfo(null);
    }

    /** The user info home has just reloaded. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUserInfo(TypeHolder.ThirdType event) {
        ImageLoader.loadCircleImage(this, userData.getHeadimg(), portrait);
        nickname.setText(userData.getNickname());
        userId.setText("ID：" + userData.getId());
        TextViewUtils.setCoins(leaveCoins, userData.getIntegral());
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftView:
                finish();
                break;
            case R.id.user_info_layout:
                startActivity(new Intent(this, UpdateUserInfoActivity.class));
                break;
            case R.id.my_baby_layout:
                startActivity(new Intent(this, MyBabyActivity.class));
                break;
            case R.id.recharge_layout:
                startActivity(new Intent(this, InputCoinsActivity.class));
                break;
            case R.id.my_message_layout:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.invite_code_layout:
                startActivity(new Intent(this, InviteCodeActivity.class));
                break;
            case R.id.input_invite_code_layout:
                startActivity(new Intent(this, InputInviteCodeActivity.class));
                break;
            case R.id.my_address_layout:
                startActivity(new Intent(this, ChoiceAddressActivity.class));
                break;
            case R.id.kefu_layout:
                startActivity(new Intent(this, KefuActivity.class));
                break;
            case R.id.set_layout:
                startActivity(new Intent(this, SetActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }
}
