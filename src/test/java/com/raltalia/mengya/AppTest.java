package com.raltalia.mengya;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.ui.activity.SplashActivity;
import com.raltalia.mengya.utills.PreferenceHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * What the app's tests share: the server stand-in on a loopback port, a player signed in the way the login
 * screen stores it, the app followed from its start, and waiting (bounded) while the main looper idles; what the
 * app leaves uncaught on the main thread fails the test as a crash.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInServer server;
    /** What the app left uncaught on the main thread (on a device: the app crashed). */
    private static volatile Throwable crash;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        TokenCache.clearToken();
        // butterknife's click debounce is static: a click an earlier test left pending would swallow the first tap
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        crash = null;
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash = e);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Stops the server stand-in while the app still points at its port: each request now fails to connect. */
    protected void goOffline() {
        String[] setting = new String[StandInServer.SETTING.length];
        for (int i = 0; i < setting.length; i++) {
            setting[i] = System.getProperty(StandInServer.SETTING[i]);
        }
        server.shutdown();
        for (int i = 0; i < setting.length; i++) {
            System.setProperty(StandInServer.SETTING[i], setting[i]);
        }
    }

    /** Signs a WeChat user in at the server and stores token and timestamp as LoginActivity does. */
    protected void signIn() throws Exception {
        String party = new JSONObject().put("openid", "openid-test").put("nickname", "测试玩家")
                .put("headimg", server.base("http") + "/images/head.png").toString();
        Request request = new Request.Builder()
                .url(server.base("http") + "/app_api.php?c=Login&a=wechat_login&app_type=1")
                .post(new FormBody.Builder().add("party", party).build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        JSONObject login = new JSONObject(body);
        PreferenceHelper.getInstance().put("token", login.getString("token"));
        PreferenceHelper.getInstance().put("t", login.getString("timestamp"));
    }

    /** The signed-in player's token, as the app stored it. */
    protected static String token() {
        return PreferenceHelper.getInstance().getString("token");
    }

    /** Another player, signed in at the server: its token. */
    protected String otherPlayer() {
        return request("wechat_login", "party", "{\"openid\":\"openid-other\",\"nickname\":\"别人\"}").optString("token");
    }

    /** A request to the server stand-in's API with these form fields (the server reads a field's last value). */
    protected JSONObject request(String action, String... fields) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().post(body.build())
                .url(server.base("http") + "/app_api.php?a=" + action + "&app_type=1").build();
        try {
            return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
        } catch (java.io.IOException | org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches SplashActivity and returns the screen the app then opens. */
    protected Activity startApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return next(splash);
    }

    /** Creates, starts and resumes the activity that {@code from} asked to open last. */
    protected <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was opened from " + from.getClass().getSimpleName(), intent);
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (crash != null) {
            throw new AssertionError("the app crashed", crash);
        }
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Every text shown on the activity's screen, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
