/*
 * Implements MainComponent with Dagger by wiring one presenter provider per screen onto a single
 * HttpApi source taken from an AppComponent. The Builder must receive an AppComponent before
 * build(). initialize then creates getApiProvider, passes it to each presenter factory, and wraps
 * each presenter provider in a members injector for the activity or fragment that uses it. Each
 * inject method runs the matching injector on the caller and returns the same object. UserActivity
 * and UpdateConfig get no-op injection.
 */
package com.raltalia.mengya.api.component;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.ui.activity.AddAddressActivity;
import com.raltalia.mengya.ui.activity.AddAddressActivity_MembersInjector;
import com.raltalia.mengya.ui.activity.BabyBillActivity;
import com.raltalia.mengya.ui.activity.BabyBillActivity_MembersInjector;
import com.raltalia.mengya.ui.activity.ChoiceAddressActivity;
import com.raltalia.mengya.ui.activity.ChoiceAddressActivity_MembersInjector;
import com.raltalia.mengya.ui.activity.ExchangeActivity;
import com.raltalia.mengya.ui.activity.ExchangeActivity_MembersInjector;
import com.raltalia.mengya.ui.activity.InputCoinsActivity;
import com.raltalia.mengya.ui.activity.InputCoinsActivity_MembersInjector;
import com.raltalia.mengya.ui.activity.InputInviteCodeActivity;
import com.raltalia.mengya.ui.activity.InputInviteCodeActivity_MembersInjector;
import com.raltalia.mengya.ui.activity.LoginActivity;
import com.raltalia.mengya.ui.activity.LoginActivity_MembersInjector;
import com.raltalia.mengya.ui.activity.MainActivity;
import com.raltalia.mengya.ui.activity.MainActivity_MembersInjector;
import com.raltalia.mengya.ui.activity.MessageActivity;
import com.raltalia.mengya.ui.activity.MessageActivity_MembersInjector;
import com.raltalia.mengya.ui.activity.MyBabyDetailActivity;
import com.raltalia.mengya.ui.activity.MyBabyDetailActivity_MembersInjector;
import com.raltalia.mengya.ui.activity.SetActivity;
import com.raltalia.mengya.ui.activity.SetActivityMembersInjector;
import com.raltalia.mengya.ui.activity.UpdateUserInfoActivity;
import com.raltalia.mengya.ui.activity.UpdateUserInfoActivityMembersInjector;
import com.raltalia.mengya.ui.activity.UpdateUserNameActivity;
import com.raltalia.mengya.ui.activity.UpdateUserNameActivityMembersInjector;
import com.raltalia.mengya.ui.activity.UserActivity;
import com.raltalia.mengya.ui.fragment.CatchRecordFragment;
import com.raltalia.mengya.ui.fragment.CatchRecordFragment_MembersInjector;
import com.raltalia.mengya.ui.fragment.LiveDetailFragment;
import com.raltalia.mengya.ui.fragment.LiveDetailFragment_MembersInjector;
import com.raltalia.mengya.ui.fragment.LiveFragment;
import com.raltalia.mengya.ui.fragment.LiveFragment_MembersInjector;
import com.raltalia.mengya.ui.presenter.AddressEditPresenter;
import com.raltalia.mengya.ui.presenter.AddressEditPresenterFactory;
import com.raltalia.mengya.ui.presenter.AddressPresenter;
import com.raltalia.mengya.ui.presenter.AddressPresenterFactory;
import com.raltalia.mengya.ui.presenter.BabyBillPresenter;
import com.raltalia.mengya.ui.presenter.BabyBillPresenterFactory;
import com.raltalia.mengya.ui.presenter.CatchRecordPresenter;
import com.raltalia.mengya.ui.presenter.CatchRecordPresenterFactory;
import com.raltalia.mengya.ui.presenter.ExchangePresenter;
import com.raltalia.mengya.ui.presenter.ExchangePresenterFactory;
import com.raltalia.mengya.ui.presenter.HomePresenter;
import com.raltalia.mengya.ui.presenter.HomePresenterFactory;
import com.raltalia.mengya.ui.presenter.InviteCodePresenter;
import com.raltalia.mengya.ui.presenter.InviteCodePresenterFactory;
import com.raltalia.mengya.ui.presenter.LiveCatchPresenter;
import com.raltalia.mengya.ui.presenter.LiveCatchPresenterFactory;
import com.raltalia.mengya.ui.presenter.LiveRoomPresenter;
import com.raltalia.mengya.ui.presenter.LiveRoomPresenterFactory;
import com.raltalia.mengya.ui.presenter.WxLoginPresenter;
import com.raltalia.mengya.ui.presenter.WxLoginPresenterFactory;
import com.raltalia.mengya.ui.presenter.MessagePresenter;
import com.raltalia.mengya.ui.presenter.MessagePresenterFactory;
import com.raltalia.mengya.ui.presenter.OrderDetailPresenter;
import com.raltalia.mengya.ui.presenter.OrderDetailPresenterFactory;
import com.raltalia.mengya.ui.presenter.PayPresenter;
import com.raltalia.mengya.ui.presenter.PayPresenterFactory;
import com.raltalia.mengya.ui.presenter.UpdateNicknamePresenter;
import com.raltalia.mengya.ui.presenter.UpdateNicknamePresenterFactory;
import com.raltalia.mengya.ui.presenter.UpdatePortraitPresenter;
import com.raltalia.mengya.ui.presenter.UpdatePortraitPresenterFactory;
import com.raltalia.mengya.ui.presenter.UserInfoPresenter;
import com.raltalia.mengya.ui.presenter.UserInfoPresenterFactory;
import com.raltalia.mengya.ui.presenter.WXLoginPresenter;
import com.raltalia.mengya.ui.presenter.WXLoginPresenterFactory;
import com.raltalia.mengya.utills.versionCheck.UpdateConfig;
import com.raltalia.mengya.wxapi.WXEntryActivity;
import com.raltalia.mengya.wxapi.WXEntryActivity_MembersInjector;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Bridge to the parent AppComponent; every presenter factory in initialize reads its HttpApi
   * through this provider.
   */
  private Provider<HttpApi> getApiProvider;
  /**
   * Each Provider field is paired with the MembersInjector on the next line; go by the generic
   * types, since this one holds a HomePresenter provider feeding the MainActivity injector.
   */
  private Provider<HomePresenter> mainPresenterProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private Provider<WxLoginPresenter> loginPresenterProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private Provider<UserInfoPresenter> setPresenterProvider;
  private MembersInjector<SetActivity> setActivityMembersInjector;
  private Provider<UpdatePortraitPresenter> updateUserInfoPresenterProvider;
  private MembersInjector<UpdateUserInfoActivity> updateUserInfoActivityMembersInjector;
  private Provider<UpdateNicknamePresenter> updateUserNamePresenterProvider;
  private MembersInjector<UpdateUserNameActivity> updateUserNameActivityMembersInjector;
  private Provider<PayPresenter> inputCoinsPresenterProvider;
  private MembersInjector<InputCoinsActivity> inputCoinsActivityMembersInjector;
  private Provider<BabyBillPresenter> babyBillPresenterProvider;
  private MembersInjector<BabyBillActivity> babyBillActivityMembersInjector;
  private Provider<InviteCodePresenter> inputInviteCodePresenterProvider;
  private MembersInjector<InputInviteCodeActivity> inputInviteCodeActivityMembersInjector;
  private Provider<AddressPresenter> choiceAddressPresenterProvider;
  private MembersInjector<ChoiceAddressActivity> choiceAddressActivityMembersInjector;
  private Provider<AddressEditPresenter> addAddressPresenterProvider;
  private MembersInjector<AddAddressActivity> addAddressActivityMembersInjector;
  private Provider<CatchRecordPresenter> catchRecordPresenterProvider;
  /**
   * Injects CatchRecordFragment, taking its presenter from catchRecordPresenterProvider.
   */
  private MembersInjector<CatchRecordFragment> myBabyFragmentMembersInjector;
  private Provider<MessagePresenter> messagePresenterProvider;
  private MembersInjector<MessageActivity> messageActivityMembersInjector;
  private Provider<LiveRoomPresenter> livePresenterProvider;
  private MembersInjector<LiveFragment> liveFragmentMembersInjector;
  private Provider<LiveCatchPresenter> liveCatchPresenterProvider;
  private MembersInjector<LiveDetailFragment> liveDetailFragmentMembersInjector;
  private Provider<ExchangePresenter> exchangePresenterProvider;
  private MembersInjector<ExchangeActivity> exchangeActivityMembersInjector;
  private Provider<OrderDetailPresenter> myBabyDetailPresenterProvider;
  private MembersInjector<MyBabyDetailActivity> myBabyDetailActivityMembersInjector;
  /**
   * Provider of WXLoginPresenter for WXEntryActivity, separate from the WxLoginPresenter provider
   * used by LoginActivity.
   */
  private Provider<WXLoginPresenter> wxPresenterProvider;
  private MembersInjector<WXEntryActivity> wXEntryActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {  
    // Only checked when assertions are enabled; build() always passes its own non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assigns every provider and injector exactly once; the inject methods afterwards only read
   * these fields.
   */
  private void initialize(final Builder builder) {  
    this.getApiProvider = new Factory<HttpApi>() {
      // The AppComponent is captured into a final field now, so a later appComponent(...) call on
      // the builder does not affect this component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HttpApi get() {  
        // Delegates to the AppComponent on every get(). A null result throws NullPointerException
        // with this message instead of reaching a presenter.
        return Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each presenter factory gets a no-op members injector and getApiProvider. Each screen
    // injector is created right after its presenter provider because create() takes the field's
    // current value; swapping the two lines would pass null.
    this.mainPresenterProvider = HomePresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
    this.loginPresenterProvider = WxLoginPresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    // LoginActivity receives a WxLoginPresenter.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    this.setPresenterProvider = UserInfoPresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    // SetActivity receives a UserInfoPresenter.
    this.setActivityMembersInjector = SetActivityMembersInjector.create(setPresenterProvider);
    this.updateUserInfoPresenterProvider = UpdatePortraitPresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    // UpdateUserInfoActivity receives an UpdatePortraitPresenter, and UpdateUserNameActivity below
    // an UpdateNicknamePresenter.
    this.updateUserInfoActivityMembersInjector = UpdateUserInfoActivityMembersInjector.create(updateUserInfoPresenterProvider);
    this.updateUserNamePresenterProvider = UpdateNicknamePresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    this.updateUserNameActivityMembersInjector = UpdateUserNameActivityMembersInjector.create(updateUserNamePresenterProvider);
    this.inputCoinsPresenterProvider = PayPresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    // InputCoinsActivity receives a PayPresenter.
    this.inputCoinsActivityMembersInjector = InputCoinsActivity_MembersInjector.create(inputCoinsPresenterProvider);
    this.babyBillPresenterProvider = BabyBillPresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    this.babyBillActivityMembersInjector = BabyBillActivity_MembersInjector.create(babyBillPresenterProvider);
    this.inputInviteCodePresenterProvider = InviteCodePresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    // InputInviteCodeActivity receives an InviteCodePresenter.
    this.inputInviteCodeActivityMembersInjector = InputInviteCodeActivity_MembersInjector.create(inputInviteCodePresenterProvider);
    this.choiceAddressPresenterProvider = AddressPresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    // ChoiceAddressActivity receives an AddressPresenter, while AddAddressActivity below receives
    // an AddressEditPresenter.
    this.choiceAddressActivityMembersInjector = ChoiceAddressActivity_MembersInjector.create(choiceAddressPresenterProvider);
    this.addAddressPresenterProvider = AddressEditPresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    this.addAddressActivityMembersInjector = AddAddressActivity_MembersInjector.create(addAddressPresenterProvider);
    this.catchRecordPresenterProvider = CatchRecordPresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    this.myBabyFragmentMembersInjector = CatchRecordFragment_MembersInjector.create(catchRecordPresenterProvider);
    this.messagePresenterProvider = MessagePresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    this.messageActivityMembersInjector = MessageActivity_MembersInjector.create(messagePresenterProvider);
    this.livePresenterProvider = LiveRoomPresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    // LiveFragment receives a LiveRoomPresenter, and LiveDetailFragment below a
    // LiveCatchPresenter.
    this.liveFragmentMembersInjector = LiveFragment_MembersInjector.create(livePresenterProvider);
    this.liveCatchPresenterProvider = LiveCatchPresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    this.liveDetailFragmentMembersInjector = LiveDetailFragment_MembersInjector.create(liveCatchPresenterProvider);
    this.exchangePresenterProvider = ExchangePresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    this.exchangeActivityMembersInjector = ExchangeActivity_MembersInjector.create(exchangePresenterProvider);
    // MyBabyDetailActivity receives an OrderDetailPresenter.
    this.myBabyDetailPresenterProvider = OrderDetailPresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    this.myBabyDetailActivityMembersInjector = MyBabyDetailActivity_MembersInjector.create(myBabyDetailPresenterProvider);
    this.wxPresenterProvider = WXLoginPresenterFactory.create(MembersInjectors.noOp(), getApiProvider);
    this.wXEntryActivityMembersInjector = WXEntryActivity_MembersInjector.create(wxPresenterProvider);
  }

  @Override
  public MainActivity inject(MainActivity activity) {  
    mainActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public LoginActivity inject(LoginActivity activity) {  
    loginActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public UserActivity inject(UserActivity activity) {  
    MembersInjectors.<UserActivity>noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public SetActivity inject(SetActivity activity) {  
    setActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public UpdateUserInfoActivity inject(UpdateUserInfoActivity activity) {  
    updateUserInfoActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public UpdateUserNameActivity inject(UpdateUserNameActivity activity) {  
    updateUserNameActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public InputCoinsActivity inject(InputCoinsActivity activity) {  
    inputCoinsActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BabyBillActivity inject(BabyBillActivity activity) {  
    babyBillActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public InputInviteCodeActivity inject(InputInviteCodeActivity activity) {  
    inputInviteCodeActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ChoiceAddressActivity inject(ChoiceAddressActivity activity) {  
    choiceAddressActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public AddAddressActivity inject(AddAddressActivity activity) {  
    addAddressActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public CatchRecordFragment inject(CatchRecordFragment fragment) {  
    myBabyFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public MessageActivity inject(MessageActivity activity) {  
    messageActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public LiveFragment inject(LiveFragment fragment) {  
    liveFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public LiveDetailFragment inject(LiveDetailFragment fragment) {  
    liveDetailFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public ExchangeActivity inject(ExchangeActivity activity) {  
    exchangeActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public MyBabyDetailActivity inject(MyBabyDetailActivity activity) {  
    myBabyDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public WXEntryActivity inject(WXEntryActivity activity) {  
    wXEntryActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public UpdateConfig inject(UpdateConfig config) {  
    MembersInjectors.<UpdateConfig>noOp().injectMembers(config);
    return config;
  }

  /**
   * Holds the single required dependency; obtainable only through builder() because the
   * constructor is private.
   */
  public static final class Builder {
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public MainComponent build() {  
      // No default exists here: a missing AppComponent throws IllegalStateException naming the
      // type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() makes a fresh component whose providers all share the same AppComponent.
      return new DaggerMainComponent(this);
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      // Null is rejected at once with NullPointerException, so build() only has to test for the
      // unset case.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
