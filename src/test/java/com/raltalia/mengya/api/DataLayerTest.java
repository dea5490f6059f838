package com.raltalia.mengya.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.raltalia.mengya.api.component.DaggerAppComponent;
import com.raltalia.mengya.api.module.AppModule;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.bean.AddressBean;
import com.raltalia.mengya.bean.BaseBean;
import com.raltalia.mengya.bean.InputCoinsBean;
import com.raltalia.mengya.bean.LiveRoomInfoBean;
import com.raltalia.mengya.bean.LoginInfo;
import com.raltalia.mengya.bean.OrderDetailBean;
import com.raltalia.mengya.bean.OrderIdBean;
import com.raltalia.mengya.bean.OrderNoExchangeBabyBean;
import com.raltalia.mengya.bean.PayCodeBean;
import com.raltalia.mengya.bean.PayInfoBean;
import com.raltalia.mengya.bean.UserInfoBean;
import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.ui.contract.AddressContract;
import com.raltalia.mengya.ui.contract.BabyBillContract;
import com.raltalia.mengya.ui.contract.ExchangeContract;
import com.raltalia.mengya.ui.contract.LiveRoomContract;
import com.raltalia.mengya.ui.contract.OrderDetailContract;
import com.raltalia.mengya.ui.contract.RechargeContract;
import com.raltalia.mengya.ui.contract.UserInfoContract;
import com.raltalia.mengya.ui.presenter.AddressEditPresenter;
import com.raltalia.mengya.ui.presenter.AddressPresenter;
import com.raltalia.mengya.ui.presenter.BabyBillPresenter;
import com.raltalia.mengya.ui.presenter.ExchangePresenter;
import com.raltalia.mengya.ui.presenter.InviteCodePresenter;
import com.raltalia.mengya.ui.presenter.LiveRoomPresenter;
import com.raltalia.mengya.ui.presenter.OrderDetailPresenter;
import com.raltalia.mengya.ui.presenter.PayPresenter;
import com.raltalia.mengya.ui.presenter.UpdateNicknamePresenter;
import com.raltalia.mengya.ui.presenter.UpdatePortraitPresenter;
import com.raltalia.mengya.ui.presenter.UserInfoPresenter;
import com.raltalia.mengya.utills.AppContextUtils;
import com.raltalia.mengya.utills.PreferenceHelper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The data layer as the presenters drive it: HttpApi against the server stand-in, answers back on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private StandInServer server;
    private HttpApi api;

    /** A view that records each callback (method name, then its arguments) and checks it runs on the main thread. */
    private final List<Object[]> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            assertEquals(Looper.getMainLooper().getThread(), Thread.currentThread());
            Object[] call = new Object[1 + (args == null ? 0 : args.length)];
            call[0] = m.getName();
            if (args != null) System.arraycopy(args, 0, call, 1, args.length);
            calls.add(call);
            return null;
        });
    }

    private int taken;

    /** Idles the main looper until the next callback arrives, and returns it. */
    private Object[] next(String expected) {
        long end = System.currentTimeMillis() + 10000;
        while (calls.size() == taken && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("no callback, expected " + expected, calls.size() > taken);
        assertEquals(expected, calls.get(taken)[0]);
        return calls.get(taken++);
    }

    private <T> T blocking(f.b_2<T> call) {
        List<T> out = new ArrayList<>();
        call.b(f.g.d_2.b()).a(f.a.b.a_2.a()).a((f.c.b_2<T>) out::add);
        long end = System.currentTimeMillis() + 10000;
        while (out.isEmpty() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
        return out.get(0);
    }

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        Context app = RuntimeEnvironment.getApplication();
        AppContextUtils.init(app);
        api = DaggerAppComponent.builder().appModule(new AppModule(app)).build().getApi();
        // The login as the login presenter sends it: the WeChat profile as JSON in the field "party".
        Map<String, Object> party = new HashMap<>();
        party.put("nickname", "小明");
        party.put("headimg", "http://img.example/a.png");
        party.put("openid", "o-1");
        LoginInfo login = blocking(api.getLogin(new Gson().toJson(party)));
        assertEquals(0, login.getError());
        PreferenceHelper.getInstance().put("token", login.getToken());
        PreferenceHelper.getInstance().put("t", login.getTimestamp());
        TokenCache.clearToken();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void addressesGoAsJsonInAFieldAndComeBackAsBeans() {
        AddressEditPresenter edit = new AddressEditPresenter(api);
        edit.attachView(view(CallbackHolder.LoadCallback.class));
        Map<String, String> addr = new HashMap<>();
        addr.put("name", "张三");
        addr.put("tel", "13800000000");
        addr.put("provinceid", "11");
        addr.put("cityid", "1101");
        addr.put("countyid", "110101");
        addr.put("address", "长安街1号");
        edit.addAddress(TokenCache.getParams(), addr);
        next("onComplete");
        addr.put("name", "李四");
        edit.addAddress(TokenCache.getParams(), addr);
        next("onComplete");

        AddressPresenter list = new AddressPresenter(api);
        list.attachView(view(AddressContract.AddressView.class));
        list.loadAddressList(TokenCache.getParams());
        List<AddressBean.Datas> datas = (List<AddressBean.Datas>) next("showAddresses")[1];
        assertEquals(2, datas.size());
        assertEquals("张三", datas.get(0).getName());
        assertEquals("110101", datas.get(0).getCountyid());
        assertEquals(1, datas.get(0).getIs_mr());
        assertEquals(0, datas.get(1).getIs_mr());

        String second = datas.get(1).getId();
        addr.put("address", "人民路2号");
        edit.updateAddress(TokenCache.getParams(), addr, second);
        next("onComplete");
        list.setDefaultAddress(second, TokenCache.getParams());
        next("onComplete");
        list.deleteAddress(datas.get(0).getId(), TokenCache.getParams());
        next("onComplete");
        list.deleteAddress("no-such-id", TokenCache.getParams());
        next("showError");
        list.loadAddressList(TokenCache.getParams());
        datas = (List<AddressBean.Datas>) next("showAddresses")[1];
        assertEquals(1, datas.size());
        assertEquals("人民路2号", datas.get(0).getAddress());
        assertEquals(1, datas.get(0).getIs_mr());
    }

    @Test
    public void portraitGoesAsMultipartAndNicknameAsJsonField() throws Exception {
        File photo = File.createTempFile("portrait", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);
        UpdatePortraitPresenter portrait = new UpdatePortraitPresenter(api);
        portrait.attachView(view(CallbackHolder.LoadCallback.class));
        portrait.uploadPortrait(photo.getPath(), TokenCache.getParams());
        next("onComplete");

        UpdateNicknamePresenter nickname = new UpdateNicknamePresenter(api);
        nickname.attachView(view(CallbackHolder.LoadCallback.class));
        nickname.updateNickname("新名字", TokenCache.getParams());
        next("onComplete");

        UserInfoBean.Data data = blocking(api.getUserInfo(TokenCache.getParams())).getData();
        assertEquals("新名字", data.getNickname());
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(data.getHeadimg()).build()).execute().body().bytes();
        assertTrue(java.util.Arrays.equals(bytes, served));
    }

    @Test
    public void payCodeGoesToTheUrlTheScreenGivesThenPayInfo() {
        PayPresenter pay = new PayPresenter(api);
        pay.attachView(view(RechargeContract.RechargeView.class));
        pay.loadRechargeCards(TokenCache.getParams());
        next("showRechargeCards");
        pay.loadMonthCards(TokenCache.getParams());
        List<InputCoinsBean.Cards> month = (List<InputCoinsBean.Cards>) next("showMonthCards")[1];
        pay.fetchPayCode("/app_api.php?c=Member&a=generateMemberCardPayCode&app_type=1", TokenCache.getParams(), month.get(0).getCode());
        PayCodeBean code = (PayCodeBean) next("showPayCode")[1];
        pay.fetchPayInfo(code.getPay_code());
        PayInfoBean.Params params = (PayInfoBean.Params) next("showPayInfo")[1];
        assertEquals("Sign=WXPay", params.getPackageValue());
        assertNotNull(params.getPrepayid());
        pay.fetchPayInfo("nothing");
        next("showError");
    }
}
