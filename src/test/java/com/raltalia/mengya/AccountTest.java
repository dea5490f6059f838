/*
 * Runs the app's account flows in Robolectric against a local test server: WeChat sign-in from the
 * login screen to the home list, an ended session while on home, logging out, the sound switches,
 * double back to exit and the update download. Each test starts from AppTest's signIn/startApp,
 * steps through screens with next, and waits on the main looper with waitFor. The static WeChat
 * tool, WXEntryActivity.userInfo and UserActivity.userData outlive a test, so they are reset
 * before each one. call checks a token straight at the server's Member API, apart from the app's
 * own requests.
 */
package com.raltalia.mengya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.ui.activity.LiveActivity;
import com.raltalia.mengya.ui.activity.LoginActivity;
import com.raltalia.mengya.ui.activity.MainActivity;
import com.raltalia.mengya.ui.activity.SetActivity;
import com.raltalia.mengya.ui.activity.UserActivity;
import com.raltalia.mengya.utills.PreferenceHelper;
import com.raltalia.mengya.wxapi.UserInfo;
import com.raltalia.mengya.wxapi.WXEntryActivity;
import com.raltalia.mengya.wxapi.WXRequestTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.WeChatRoutes;

/** The account jobs: WeChat sign-in, login expired, log out, the sound settings, leaving the app, the version check. */
public class AccountTest extends AppTest {

    /**
     * JUnit 4 runs this after AppTest's startServer, so the new server is already up when the
     * statics are cleared.
     */
    @Before
    public void forgetWeChatUser() throws Exception {
        // WXRequestTool keeps the first application it saw; each test runs a new one.
        Field tool = WXRequestTool.class.getDeclaredField("instance");
        // getDeclaredField plus setAccessible lets the static be written whatever its declared
        // access.
        tool.setAccessible(true);
        // The first null is the target, which a static field ignores; the second clears the cached
        // instance, so the next use builds one for this test's application.
        tool.set(null, null);
        // Without this reset, the waitFor on userInfo in logInWithWeChat could pass at once on an
        // earlier test's answer.
        WXEntryActivity.userInfo = null;
        UserActivity.userData = null;
    }

    /** Login screen → btn_login → WeChat authorizes → WXEntryActivity → app server → home with the machines. */
    private MainActivity logInWithWeChat(LoginActivity login) {
        // The click sends the sign-in to WeChat, whose answer arrives as a started
        // WXEntryActivity.
        login.findViewById(R.id.btn_login).performClick();
        // peek leaves the intent queued, so next can still take it.
        waitFor("WeChat's sign-in answer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity entry = next(login);
        // The user info arrives after a second request, so the test waits for it rather than
        // reading it straight away.
        waitFor("WeChat's user info", () -> WXEntryActivity.userInfo != null);
        // WXEntryActivity hands the answer back and closes itself at once.
        assertTrue(entry.isFinishing());
        assertEquals(WeChatRoutes.NICKNAME, WXEntryActivity.userInfo.getNickname());
        // Back from WeChat: the login screen resumes and logs in at the app server.
        backTo(login);
        // The app server answers on another thread; waiting for the next started screen shows that
        // login went through.
        waitFor("the home screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(login.isFinishing());
        MainActivity home = next(login);
        // The home screen counts as ready only once the machine list has loaded and a machine's
        // name is on screen.
        waitFor("the machines", () -> texts(home).contains("小熊猫"));
        return home;
    }

    @Test
    public void weChatLoginStoresTheSessionAndOpensHome() throws Exception {
        // With no token stored, the splash screen opens LoginActivity, so the cast holds.
        LoginActivity login = (LoginActivity) startApp();
        logInWithWeChat(login);
        String token = PreferenceHelper.getInstance().getString("token");
        // The prefix is how the test server's tokens begin; what matters is that a token, not an
        // empty string, was stored.
        assertTrue(token.startsWith("tk"));
        // The login timestamp is stored under "t", beside the token.
        assertFalse(PreferenceHelper.getInstance().getString("t").isEmpty());
        // error 0 means the server accepts the stored token as a live session.
        assertEquals(0, call("member_center_data", token).getInt("error"));
    }

    @Test
    public void aRefusedOrUnsentLoginShowsTheErrorAndStays() throws Exception {
        LoginActivity login = (LoginActivity) startApp();
        // WeChat's user info came back without an openid: the app server refuses the login.
        WXEntryActivity.userInfo = new Gson().fromJson("{\"nickname\":\"x\"}", UserInfo.class);
        backTo(login);
        waitFor("the error", () -> login.getString(R.string.service_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // getNextStartedActivity being null means no screen opened after the refusal.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(PreferenceHelper.getInstance().contains("token"));
        // Signed in at WeChat, but the app server cannot be reached: the spinner goes and the error shows.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        waitFor("WeChat's sign-in answer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(login);
        // userInfo is still the openid-less object from above, so a non-null openid marks the new
        // WeChat answer.
        waitFor("WeChat's user info", () -> WXEntryActivity.userInfo.getOpenid() != null);
        // Going offline only after WeChat answered means only the app-server call fails.
        goOffline();
        backTo(login);
        waitFor("the error", () -> login.getString(R.string.service_error).equals(ShadowToast.getTextOfLatestToast()));
        // loadingDialog is private to LoginActivity and is read by reflection.
        assertFalse(((android.app.Dialog) field(login, "loadingDialog")).isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anExpiredSessionOnHomeClearsWhatIsStoredAndReturnsToLogin() throws Exception {
        // A stored token makes startApp open home instead of the login screen.
        signIn();
        Activity home = startApp();
        waitFor("the machines", () -> texts(home).contains("小熊猫"));
        // Ending the session at the server behind the app's back makes its next request come back
        // with the expired-session code.
        call("logout", PreferenceHelper.getInstance().getString("token"));
        // Pull to refresh: the banners now answer 40000 (and the machines an error, whose toast may come last).
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("the login screen", () -> home.isFinishing());
        assertTrue(ShadowToast.showedToast("登录超时，请重新登录"));
        assertFalse(PreferenceHelper.getInstance().contains("token"));
        // Both the stored preference and the in-memory TokenCache are cleared.
        assertNull(TokenCache.token);
        assertTrue(next(home) instanceof LoginActivity);
    }

    @Test
    public void logoutAsksFirstEndsTheSessionAndALaterLoginUsesTheNewToken() throws Exception {
        signIn();
        String old = PreferenceHelper.getInstance().getString("token");
        Activity home = startApp();
        SetActivity set = openSettings(home);
        set.findViewById(R.id.unlogin_btn).performClick();
        // The negative button cancels: nothing should open and the session stays live.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle runs whatever the cancel posted before the checks.
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, call("member_center_data", old).getInt("error"));

        set.findViewById(R.id.unlogin_btn).performClick();
        // The positive button confirms the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the login screen", () -> set.isFinishing());
        // Logout closes the home screen underneath too, not just settings.
        assertTrue(home.isFinishing());
        // 40000 is the server's answer for a token it no longer knows, so logout really ended the
        // session.
        assertEquals(40000, call("member_center_data", old).getInt("error"));
        assertFalse(PreferenceHelper.getInstance().contains("token"));

        // next(set) takes the LoginActivity that logout opened.
        MainActivity again = logInWithWeChat(next(set));
        String fresh = PreferenceHelper.getInstance().getString("token");
        assertNotEquals(old, fresh);
        // TokenCache holds the new token, not the one from before logout.
        assertEquals(fresh, TokenCache.token);
        assertFalse(again.isFinishing());
    }

    @Test
    public void soundSwitchesAreStoredAndReadBackBySettingsAndTheLiveRoom() throws Exception {
        signIn();
        Activity home = startApp();
        SetActivity set = openSettings(home);
        SwitchCompat music = set.findViewById(R.id.bg_music_switch), sound = set.findViewById(R.id.sound_switch);
        // Nothing is stored yet, so both switches start off.
        assertFalse(music.isChecked() || sound.isChecked());
        music.performClick();
        // Each switch writes its own key as it is clicked; turning on music leaves sound off.
        assertTrue(PreferenceHelper.getInstance().getBoolean("bg_music"));
        assertFalse(PreferenceHelper.getInstance().getBoolean("sound"));
        sound.performClick();
        assertTrue(PreferenceHelper.getInstance().getBoolean("sound"));
        // The left title view closes settings.
        set.findViewById(R.id.leftView).performClick();
        assertTrue(set.isFinishing());

        // A fresh SetActivity must show both switches from the stored values alone.
        SetActivity reopened = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.bg_music_switch)).isChecked());
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.sound_switch)).isChecked());

        // Clicking a machine's row opens its live room.
        row(home, "萌萌兔").performClick();
        waitFor("the room", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        LiveActivity live = next(home);
        // The sound flags are read from the first item of the room's pager.
        Object room = ((FragmentPagerAdapter) ((ViewPager) live.findViewById(R.id.viewpager)).getAdapter()).getItem(0);
        // field returns the boxed Boolean, so it is compared with true rather than passed to
        // assertTrue.
        assertEquals(true, field(room, "bgMusicEnabled"));
        assertEquals(true, field(room, "soundEnabled"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        signIn();
        Activity home = startApp();
        home.onBackPressed();
        // The first press only warns with a toast.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // MainActivity times the presses with System.currentTimeMillis, the wall clock (Robolectric's clock does
        // not reach app classes), so this second press comes well within two seconds.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aNewerVersionOnTheServerIsDownloadedAndOffered() throws Exception {
        // versionCode stands for what the server reports; 1 equals the installed version, so no
        // update is due.
        server.api.versionCode = 1; // the installed version
        signIn();
        Activity home = startApp();
        waitFor("the machines", () -> texts(home).contains("独角兽"));
        // 50 rounds of idle plus 20 ms sleep give about one second for the version answer and any
        // download to finish.
        for (int i = 0; i < 50; i++, Thread.sleep(20)) idle(); // a second for an answer and a download
        assertNull("no update to the installed version", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        server.api.versionCode = 2;
        // A second launch runs the version check again, now against code 2; startApp has already
        // taken the screen the splash opened, so the next queued intent is the installer.
        startApp();
        waitFor("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer's URI points at the downloaded file, whose bytes must match what the
        // server sent.
        assertEquals("PK stand-in package", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
    }

    /**
     * Opens home → user centre → settings and returns the settings screen.
     */
    private SetActivity openSettings(Activity home) {
        // Waits until home has fetched the user info before tapping into the user centre.
        waitFor("the user info", () -> UserActivity.userData != null);
        home.findViewById(R.id.leftView).performClick();
        Activity user = next(home);
        user.findViewById(R.id.set_layout).performClick();
        return next(user);
    }

    /**
     * Pauses and resumes the activity, as when the user comes back to it from another app;
     * LoginActivity picks up WeChat's answer in that resume.
     */
    private static void backTo(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /**
     * getDeclaredField looks only in the target's own class, not its superclasses, and throws
     * NoSuchFieldException if the name isn't there.
     */
    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** The grid row (a RecyclerView child) that shows the text. */
    private static View row(Activity activity, String text) {
        // The last TextView whose text matches wins; the text must be on screen, otherwise view
        // stays null and the walk up fails.
        View view = null;
        for (View v : all(activity.getWindow().getDecorView())) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) view = v;
        }
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Lists the view and all its descendants depth-first, parent before children, including views
     * that are not visible.
     */
    private static List<View> all(View view) {
        List<View> views = new ArrayList<>(Collections.singletonList(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.addAll(all(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    /**
     * Posts the token to the Member controller with a separate OkHttpClient and returns the parsed
     * reply, whose "error" is 0 for a live session.
     */
    private JSONObject call(String action, String token) throws Exception {
        Request request = new Request.Builder().url(server.base("http") + "/app_api.php?c=Member&a=" + action + "&app_type=1")
                .post(new FormBody.Builder().add("token", token).build()).build();
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }
}
