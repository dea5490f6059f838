/*
 * Declares injection points for the app's screens plus UpdateConfig. Each inject method takes an
 * instance, fills its injectable members and returns that same instance. Overloads are chosen by
 * the argument's static type, so a reference declared only as a supertype matches none of them and
 * does not compile. DaggerMainComponent implements this, and its builder needs an AppComponent.
 */
package com.raltalia.mengya.api.component;

import com.raltalia.mengya.ui.activity.AddAddressActivity;
import com.raltalia.mengya.ui.activity.BabyBillActivity;
import com.raltalia.mengya.ui.activity.ChoiceAddressActivity;
import com.raltalia.mengya.ui.activity.ExchangeActivity;
import com.raltalia.mengya.ui.activity.InputCoinsActivity;
import com.raltalia.mengya.ui.activity.InputInviteCodeActivity;
import com.raltalia.mengya.ui.activity.LoginActivity;
import com.raltalia.mengya.ui.activity.MainActivity;
import com.raltalia.mengya.ui.activity.MessageActivity;
import com.raltalia.mengya.ui.activity.MyBabyDetailActivity;
import com.raltalia.mengya.ui.activity.SetActivity;
import com.raltalia.mengya.ui.activity.UpdateUserInfoActivity;
import com.raltalia.mengya.ui.activity.UpdateUserNameActivity;
import com.raltalia.mengya.ui.activity.UserActivity;
import com.raltalia.mengya.ui.fragment.CatchRecordFragment;
import com.raltalia.mengya.ui.fragment.LiveDetailFragment;
import com.raltalia.mengya.ui.fragment.LiveFragment;
import com.raltalia.mengya.utills.versionCheck.UpdateConfig;
import com.raltalia.mengya.wxapi.WXEntryActivity;

public interface MainComponent {
    MainActivity inject(MainActivity activity);
    LoginActivity inject(LoginActivity activity);
    /**
     * Declared so UserActivity can call inject, though the implementation injects nothing into it.
     */
    UserActivity inject(UserActivity activity);
    SetActivity inject(SetActivity activity);
    UpdateUserInfoActivity inject(UpdateUserInfoActivity activity);
    UpdateUserNameActivity inject(UpdateUserNameActivity activity);
    InputCoinsActivity inject(InputCoinsActivity activity);
    BabyBillActivity inject(BabyBillActivity activity);
    InputInviteCodeActivity inject(InputInviteCodeActivity activity);
    ChoiceAddressActivity inject(ChoiceAddressActivity activity);
    AddAddressActivity inject(AddAddressActivity activity);
    CatchRecordFragment inject(CatchRecordFragment fragment);
    MessageActivity inject(MessageActivity activity);
    LiveFragment inject(LiveFragment fragment);
    LiveDetailFragment inject(LiveDetailFragment fragment);
    ExchangeActivity inject(ExchangeActivity activity);
    MyBabyDetailActivity inject(MyBabyDetailActivity activity);
    WXEntryActivity inject(WXEntryActivity activity);
    /**
     * The implementation for UpdateConfig also runs a no-op injector and returns the argument
     * unchanged.
     */
    UpdateConfig inject(UpdateConfig updateConfig);
}
