package com.raltalia.mengya.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raltalia.mengya.api.component.DaggerAppComponent;
import com.raltalia.mengya.api.module.AppModule;
import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.bean.BabyListBean;
import com.raltalia.mengya.bean.LiveJoinLiveBean;
import com.raltalia.mengya.bean.TencentSignBean;
import com.raltalia.mengya.ui.contract.HomeContract;
import com.raltalia.mengya.ui.presenter.HomePresenter;
import com.raltalia.mengya.utills.AppContextUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The home presenter against the server stand-in: a token the server did not issue, then a session's way into a room. */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {

    private StandInServer server;
    private final List<Object[]> calls = new ArrayList<>();

    private int taken;

    private Object[] next(String expected) {
        long end = System.currentTimeMillis() + 10000;
        while (calls.size() == taken && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, calls.get(taken)[0]);
        return calls.get(taken++);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void unknownTokenExpiresTheLoginAndASessionReachesTheRoom() throws Exception {
        server = StandInServer.start();
        AppContextUtils.init(RuntimeEnvironment.getApplication());
        HttpApi api = DaggerAppComponent.builder().appModule(new AppModule(RuntimeEnvironment.getApplication())).build().getApi();
        HomePresenter presenter = new HomePresenter(api);
        presenter.attachView((HomeContract.HomeView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HomeContract.HomeView.class}, (p, m, args) -> {
                    assertEquals(Looper.getMainLooper().getThread(), Thread.currentThread());
                    calls.add(new Object[]{m.getName(), args == null ? null : args[0]});
                    return null;
                }));
        Map<String, Object> stale = new HashMap<>();
        stale.put("token", "not-issued");
        stale.put("_t", "1");
        presenter.loadBanners(stale);
        next("onLoginTimeout");

        Map<String, String> party = new HashMap<>();
        party.put("openid", "o-2");
        party.put("nickname", "小红");
        TokenCache.token = null;
        api.getLogin(new com.google.gson.Gson().toJson(party)).a((f.c.b_2<com.raltalia.mengya.bean.LoginInfo>) info -> {
            TokenCache.tokenTime = info.getTimestamp();
            TokenCache.token = info.getToken();
        });
        for (long end = System.currentTimeMillis() + 10000; TokenCache.token == null && System.currentTimeMillis() < end; ) Thread.sleep(10);
        presenter.loadMachines(TokenCache.getParams());
        List<BabyListBean.Machines> machines = (List<BabyListBean.Machines>) next("showMachines")[1];
        next("onComplete");
        assertEquals(3, machines.size());
        assertEquals(0, machines.get(2).getStatus());
        assertEquals(String.valueOf(server.grabCost.get("1")), machines.get(0).getGrab_integral());

        presenter.joinLive(TokenCache.getParams(), machines.get(0).getId());
        LiveJoinLiveBean join = (LiveJoinLiveBean) next("showLiveJoinInfo")[1];
        assertEquals(2, join.getRoom().getChannel_list().size());
        presenter.loadTencentSign(TokenCache.getParams());
        assertEquals("sig-" + TokenCache.token, ((TencentSignBean) next("startLive")[1]).getSig());
    }
}
