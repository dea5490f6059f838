/*
 * Drives the live room end to end under Robolectric, from the home grid through a machine's room.
 * Each test signs in, starts the app, and waits on the main looper until the expected texts show.
 * It then acts with clicks, touches and drags, and checks both the views and the server's answers.
 * enterRoom is the common way in: it keeps the room's ActivityController in the room field, so a
 * test can later pause, resume or destroy that room. Time passes through idleMs, which advances
 * the main looper's clock so that polls, countdowns and automatic grabs run without real waiting.
 */
package com.raltalia.mengya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.raltalia.mengya.ui.activity.InputCoinsActivity;
import com.raltalia.mengya.ui.activity.InviteCodeActivity;
import com.raltalia.mengya.ui.activity.LiveActivity;
import com.raltalia.mengya.ui.activity.UserActivity;
import com.raltalia.mengya.ui.activity.WebActivity;
import com.raltalia.mengya.utills.PreferenceHelper;
import com.tencent.ilivesdk.core.ILiveRoomManager;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/**
 * The live room jobs: the home grid and banners, entering a machine's room, watching it, chatting, playing a round
 * over the WebSocket game, the details page, recharge from the room, and music and sounds as switched.
 */
public class LiveRoomTest extends AppTest {

    /**
     * Another player connects first, so 萌萌兔 shows as being grabbed. The server then sets the coins
     * to 77 and the other player signs out, so only a pull-to-refresh can bring both the new
     * balance and the freed machine. The banner's first page opens the invite screen; after a
     * 300-pixel swipe to the left, the next page opens the web screen.
     */
    @Test
    public void homeShowsTheMachinesRefreshesAndOpensBannersAndUserCentre() throws Exception {
        signIn();
        String other = otherPlayer();
        api(other, "connection_grabbing_dolls"); // another player is at 萌萌兔
        Activity home = startApp();
        waitFor("the machines", () -> texts(home).contains("独角兽"));
        // The sublist starts at the first machine name, so any texts above the grid are ignored;
        // each machine adds its name, price and status, in that order.
        assertEquals(Arrays.asList("萌萌兔", "10币/次", "抓取中", "小熊猫", "20币/次", "空闲中", "独角兽", "30币/次", "维护中"),
                texts(home).subList(texts(home).indexOf("萌萌兔"), texts(home).size()));
        // the start's refresh has ended (a pull is ignored while it runs); the other player's round took their own coins
        com.scwang.smartrefresh.layout.api.RefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        waitFor("the start's refresh and the user info", () -> !refresh.isRefreshing() && texts(home).contains("邀请好友")
                && UserActivity.userData != null && "100".equals(UserActivity.userData.getIntegral()));
        // The coins change only after the first user info showed 100, so seeing 77 later proves
        // the pull reloaded it.
        server.api.setCoins(token(), 77);
        api(other, "signout_grabbing_dolls");
        // A 400-pixel downward drag is what starts the refresh.
        drag((View) refresh, 0, 400);
        waitFor("the refresh ended with the server's user info and machines", () -> !refresh.isRefreshing()
                && "77".equals(UserActivity.userData.getIntegral()) && !texts(home).contains("抓取中"));
        View banner = home.findViewById(R.id.banner);
        banner.performClick();
        assertEquals(InviteCodeActivity.class.getName(), nextName());
        drag(banner, -300, 0);
        banner.performClick();
        assertEquals(WebActivity.class.getName(), nextName());
        home.findViewById(R.id.leftView).performClick();
        assertEquals(UserActivity.class.getName(), nextName());
    }

    @Test
    public void aMachineInMaintenanceOrUnreachableOnlyToasts() throws Exception {
        signIn();
        Activity home = startApp();
        waitFor("the machines", () -> texts(home).contains("独角兽"));
        // 独角兽 is listed as 维护中, so a tap only toasts and starts no activity.
        row(home, "独角兽").performClick();
        idle();
        assertEquals("该娃娃机正在维护中...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // With the server unreachable, a tap on a free machine ends in the service-error toast,
        // the latest dialog closed again, and still no started activity.
        goOffline();
        row(home, "萌萌兔").performClick();
        waitFor("the error", () -> home.getString(R.string.service_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theRoomShowsVideoViewersChatPlayerAndBalanceAndPolls() throws Exception {
        // Entering 萌萌兔 gives its price of 10 and room status 1. The video counts as joined once
        // buffer_img is gone.
        LiveActivity live = enterRoom("萌萌兔");
        assertEquals("10", live.costCoins);
        assertEquals(1, live.roomStatus);
        waitFor("the video joined", () -> live.findViewById(R.id.buffer_img).getVisibility() == View.GONE);
        assertEquals(1, ILiveRoomManager.getInstance().getRoomId());
        assertTrue(live.findViewById(R.id.start_btn).isEnabled());
        waitFor("the viewers", () -> texts(live).contains("1人"));
        assertTrue(texts(live).contains("本次：10币\n余额：100币"));
        String other = otherPlayer();
        api(other, "join_machine_room");
        // Seven messages are posted, but the list ends with five rows, the seventh showing and the
        // second gone, so only the newest ones stay on screen.
        for (int i = 1; i <= 7; i++) {
            api(other, "member_send_message", "content", "第" + i + "条");
        }
        api(other, "connection_grabbing_dolls");
        // The 3000 ms of idling lets the room's timer fire its poll before the wait checks the
        // result.
        idleMs(3000);
        waitFor("the poll", () -> texts(live).contains("2人") && texts(live).contains("别人:第7条"));
        assertFalse(texts(live).contains("别人:第2条"));
        assertEquals(5, ((ViewGroup) live.findViewById(R.id.msg_rv)).getChildCount());
        assertTrue(texts(live).contains("游戏中\n别人"));
        // While the other player's round is on, start is disabled. After they sign out, the next
        // poll enables it again and keeps play_layout hidden.
        assertFalse(live.findViewById(R.id.start_btn).isEnabled());
        api(other, "signout_grabbing_dolls");
        idleMs(2000);
        waitFor("the next poll", () -> live.findViewById(R.id.start_btn).isEnabled());
        assertEquals(View.GONE, live.findViewById(R.id.play_layout).getVisibility());
        // While the room is paused, 4000 ms of idling brings no new message, so polling stops when
        // the room is not shown and starts again on resume.
        room.pause();
        api(other, "member_send_message", "content", "暂停时");
        idleMs(4000);
        assertFalse("no poll while not shown", texts(live).contains("别人:暂停时"));
        room.resume();
        // idleMs returns true so it can sit inside a waitFor condition and advance the clock on
        // every check.
        waitFor("the poll again", () -> idleMs(100) && texts(live).contains("别人:暂停时"));
    }

    @Test
    public void chatSendsTheTypedMessageAndTheListCanBeHidden() throws Exception {
        LiveActivity live = enterRoom("萌萌兔");
        View messageLayout = live.findViewById(R.id.message_layout);
        EditText content = live.findViewById(R.id.contentEt);
        tap(live, R.id.show_message_layout_btn);
        assertEquals(View.VISIBLE, messageLayout.getVisibility());
        // The reset clears older toasts, so the check below sees only what the two sends produced.
        ShadowToast.reset();
        // The first send goes with an empty field; the next line types the text that the second
        // send carries.
        tap(live, R.id.send_btn);
        content.setText("明天10:30见");
        tap(live, R.id.send_btn);
        waitFor("the message", () -> texts(live).contains("测试玩家:明天10:30见"));
        // The server's first stored message holds the sender's name, a colon and the text, the
        // same form the list shows.
        assertEquals("测试玩家:明天10:30见", roomInfo().getJSONArray("messages").getJSONObject(0).getString("content"));
        assertFalse("the empty one was not sent", ShadowToast.showedToast("请输入内容"));
        assertEquals(View.GONE, messageLayout.getVisibility());
        assertEquals("", content.getText().toString());
        View list = live.findViewById(R.id.msg_rv);
        tap(live, R.id.show_msg_Btn);
        assertEquals(View.INVISIBLE, list.getVisibility());
        tap(live, R.id.show_msg_Btn);
        assertEquals(View.VISIBLE, list.getVisibility());
        // A second player signs in through wechat_login with an empty nickname, so their message
        // shows nothing before the colon.
        String unnamed = request("wechat_login", "party", "{\"openid\":\"openid-unnamed\",\"nickname\":\"\"}").optString("token");
        api(unnamed, "member_send_message", "content", "你好"); // no name, and no one has played yet
        waitFor("the unnamed message", () -> idleMs(100) && texts(live).contains(":你好"));
    }

    @Test
    public void aRoundIsPlayedAgainAndTheRoomLeftAfterIt() throws Exception {
        LiveActivity live = enterRoom("萌萌兔");
        waitFor("the video joined", () -> live.findViewById(R.id.buffer_img).getVisibility() == View.GONE);
        tap(live, R.id.start_btn);
        // Starting the round costs the room's 10 coins, so the server balance goes from 100 to 90.
        waitFor("the round", () -> live.inGame && server.api.coins(token()) == 90);
        waitFor("the balance, paid when the game opens", () -> ((TextView) live.findViewById(R.id.balance)).getText().toString().endsWith("余额：90币"));
        assertEquals(View.VISIBLE, live.findViewById(R.id.start_layout).getVisibility());
        View video = live.findViewById(R.id.surface_layout);
        // The video area must stay taller than the bottom of the changeCamera button, so the video
        // and its header stay in view during the round.
        assertTrue("the video and its header stay shown", video.getHeight() > live.findViewById(R.id.changeCamera).getBottom());
        live.onBackPressed();
        assertFalse(live.isFinishing());
        assertEquals("正在游戏中，不要浪费游戏币哦！", ShadowToast.getTextOfLatestToast());
        // The left button is pressed and released once before the camera switch and once after it.
        // The server records l and lr the first time, then d and dr, so the camera in use decides
        // which command the same button sends.
        touch(live.findViewById(R.id.left_btn), MotionEvent.ACTION_DOWN);
        touch(live.findViewById(R.id.left_btn), MotionEvent.ACTION_UP);
        tap(live, R.id.changeCamera);
        touch(live.findViewById(R.id.left_btn), MotionEvent.ACTION_DOWN);
        touch(live.findViewById(R.id.left_btn), MotionEvent.ACTION_UP);
        tap(live, R.id.changeCamera);
        idleMs(1000);
        // One second after the round opened, the countdown reads 29 s. The 30_000 ms idle below
        // runs this countdown out and ends in an automatic grab.
        assertEquals("29 s", ((TextView) live.findViewById(R.id.count_down_tv)).getText().toString());
        tap(live, R.id.catch_btn); // the claw over the doll
        waitFor("the win", () -> idleMs(100) && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The operations list shows every command the game received in this round, and it ends
        // with g from the catch button.
        assertEquals(Arrays.asList("l", "lr", "d", "dr", "g"), server.game.operations);
        assertFalse(live.inGame);
        Dialog win = ShadowDialog.getLatestDialog();
        idleMs(1000);
        // The win dialog runs its own countdown, which reads 4 s after one second.
        assertEquals("4 s", ((TextView) win.findViewById(R.id.result_count_down_tv)).getText().toString());
        waitFor("the balance the server holds", () -> texts(live).contains("本次：10币\n余额：90币"));

        win.findViewById(R.id.result_try_again_btn).performClick();
        waitFor("the second round", () -> live.inGame && server.api.coins(token()) == 80);
        // No button is pressed in the second round, so the countdown ends on its own and the app
        // sends the grab itself.
        idleMs(30_000);
        waitFor("the automatic grab and the loss", () -> idleMs(100) && !live.inGame && ShadowDialog.getLatestDialog() != win
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("g", server.game.operations.get(server.game.operations.size() - 1));
        Dialog lose = ShadowDialog.getLatestDialog();
        // Right after the loss, the server still lists this player as the machine's member. Only
        // once the lose dialog has closed by itself does machine_member become null.
        assertFalse(api(token(), "machine_grabbing_status").isNull("machine_member"));
        waitFor("the machine released", () -> idleMs(100) && !lose.isShowing() && api(token(), "machine_grabbing_status").isNull("machine_member"));
        tap(live, R.id.start_btn);
        waitFor("a third round", () -> live.inGame && server.api.coins(token()) == 70);
        tap(live, R.id.catch_btn);
        waitFor("its loss", () -> idleMs(100) && lose.isShowing());
        // Closing the lose dialog with its close button frees the machine just as its timeout
        // does.
        lose.findViewById(R.id.result_close_btn).performClick();
        waitFor("the machine released on exit", () -> api(token(), "machine_grabbing_status").isNull("machine_member"));

        // With no round running, back finishes the room instead of toasting.
        live.onBackPressed();
        assertTrue(live.isFinishing());
        room.pause().stop().destroy();
        // Destroying the room makes the app tell the server the user left, so room_people_num
        // falls to 0.
        waitFor("the server told the user left", () -> roomInfo().optInt("room_people_num") == 0);
    }

    @Test
    public void theDetailsPageShowsTheDollAndRecentCatchesAndGoesBack() throws Exception {
        LiveActivity live = enterRoom("萌萌兔");
        // Machine 1 gets 20 wins by this player, one loss, and one win by the other player, so it
        // has 21 catches. The win on machine 2 is not counted, so the first page shows 20 and
        // loading more brings 21.
        for (int i = 0; i < 20; i++) {
            server.api.roundEnded(token(), "1", true);
        }
        server.api.roundEnded(token(), "1", false);
        server.api.roundEnded(token(), "2", true);
        server.api.roundEnded(otherPlayer(), "1", true);
        tap(live, R.id.showDetailBtn);
        ViewPager pager = live.findViewById(R.id.viewpager);
        // The details button moves the pager to page 1, which loads the doll's HTML into the
        // WebView.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("<p>萌萌兔</p>", shadowOf((WebView) live.findViewById(R.id.webView)).getLastLoadData().data);
        find(live.findViewById(R.id.tabLayout), "最近抓中记录").performClick();
        View refresh = live.findViewById(R.id.refreshLayout);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        RecyclerView records = live.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> records.getAdapter() != null && records.getAdapter().getItemCount() == 20);
        assertTrue(texts(live).containsAll(Arrays.asList("别人", "测试玩家")));
        // An upward drag loads the next page. The downward drag that follows reloads from page 1,
        // so the count drops back to 20.
        drag(refresh, 0, -400);
        waitFor("the next page", () -> records.getAdapter().getItemCount() == 21);
        drag(refresh, 0, 400);
        waitFor("the list from page 1", () -> records.getAdapter().getItemCount() == 20);
        tap(live, R.id.back);
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * The first load returns no catches. Then 21 catches are made and more is loaded, which asks
     * for page 2 and shows its single record instead of fetching page 1 again.
     */
    @Test
    public void catchesMadeAfterAnEmptyFirstPageShowOnLoadingMore() throws Exception {
        LiveActivity live = enterRoom("萌萌兔");
        tap(live, R.id.showDetailBtn);
        find(live.findViewById(R.id.tabLayout), "最近抓中记录").performClick();
        com.scwang.smartrefresh.layout.api.RefreshLayout refresh = live.findViewById(R.id.refreshLayout);
        waitFor("the empty first page", () -> idleMs(100) && !refresh.isRefreshing());
        for (int i = 0; i < 21; i++) {
            server.api.roundEnded(token(), "1", true);
        }
        drag((View) refresh, 0, -400);
        RecyclerView records = live.findViewById(R.id.recyclerView);
        waitFor("the second page", () -> idleMs(100) && records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
    }

    @Test
    public void musicAndSoundsPlayOnlyWhenSwitchedOnAndRechargeOpens() throws Exception {
        // The provider gives every data source empty media info, so ShadowMediaPlayer accepts any
        // track the fragment sets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Fragment quiet = (Fragment) ((FragmentPagerAdapter) ((ViewPager) enterRoom("萌萌兔").findViewById(R.id.viewpager)).getAdapter()).getItem(0);
        // With both preferences left unset, the room's first page creates neither player.
        assertNull(field(quiet, "bgMusicPlayer"));
        assertNull(field(quiet, "soundPlayer"));
        room.pause().stop().destroy();
        // The room is destroyed first, so the next entry reads the switched-on preferences when
        // its fragment is built.
        PreferenceHelper.getInstance().putBoolean("bg_music", true);
        PreferenceHelper.getInstance().putBoolean("sound", true);
        LiveActivity live = enterRoom("萌萌兔");
        Fragment fragment = (Fragment) ((FragmentPagerAdapter) ((ViewPager) live.findViewById(R.id.viewpager)).getAdapter()).getItem(0);
        // The players are private, so they are read by reflection: first the fragment's wrapper,
        // then the MediaPlayer or SoundPool inside it.
        MediaPlayer music = (MediaPlayer) field(field(fragment, "bgMusicPlayer"), "mediaPlayer");
        assertTrue(music.isPlaying());
        waitFor("the video joined", () -> live.findViewById(R.id.buffer_img).getVisibility() == View.GONE);
        tap(live, R.id.start_btn);
        waitFor("the round", () -> live.inGame);
        tap(live, R.id.catch_btn);
        waitFor("the loss", () -> idleMs(100) && !live.inGame);
        ShadowSoundPool sounds = shadowOf((SoundPool) field(field(fragment, "soundPlayer"), "soundPool"));
        assertTrue(sounds.wasResourcePlayed(R.raw.sound_grab));
        // A loss plays either of two lose sounds, so either one passes.
        assertTrue(sounds.wasResourcePlayed(R.raw.sound_lose1) || sounds.wasResourcePlayed(R.raw.sound_lose2));
        ShadowDialog.getLatestDialog().findViewById(R.id.result_close_btn).performClick();
        tap(live, R.id.recharge_btn);
        assertEquals(InputCoinsActivity.class.getName(), nextName());
    }

    /**
     * Reads a private field by name, searching the owner's class first and then each superclass.
     * If no class up to Object declares the field, the NoSuchFieldException from Object's level is
     * thrown.
     */
    private static Object field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    /**
     * Grants READ_PHONE_STATE, signs in and opens home, then waits for both the machine's name and
     * the user info before tapping its row. The LiveActivity is built from the intent the home
     * screen started, set up through resume, and kept in room.
     */
    private LiveActivity enterRoom(String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        signIn();
        Activity home = startApp();
        waitFor("the machines", () -> texts(home).contains(name));
        waitFor("the user info", () -> UserActivity.userData != null);
        row(home, name).performClick();
        waitFor("the room", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        room = Robolectric.buildActivity(LiveActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        idle();
        return room.get();
    }

    /**
     * Holds the controller of the room that enterRoom opened last; each call replaces it. Tests
     * use it to pause, resume or destroy that room.
     */
    private ActivityController<LiveActivity> room;

    /** A tap on the view, and the main looper idled as after a frame. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private JSONObject roomInfo() {
        // optJSONObject gives null when the answer has no room_info, so callers reading from the
        // result fail there.
        return api(token(), "room_info").optJSONObject("room_info");
    }

    /** A request to the server stand-in for machine 1, as the app makes it, with the token given. */
    private JSONObject api(String token, String action, String... fields) {
        // Adds the token and machine 1 after the given name-value pairs. For example, api(t,
        // "member_send_message", "content", "x") sends content=x, token=t and machine_id=1.
        String[] all = Arrays.copyOf(fields, fields.length + 4);
        all[fields.length] = "token";
        all[fields.length + 1] = token;
        all[fields.length + 2] = "machine_id";
        all[fields.length + 3] = "1";
        return request(action, all);
    }

    private String nextName() {
        // Each call consumes the next started intent, so calls in a row walk through the starts in
        // order; with none left, the call fails with a NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static boolean idleMs(long ms) {
        // idleFor moves the looper's clock ahead and runs every task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return true;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Sends a single event at (10, 10), so a DOWN and a matching UP are sent as two calls.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** A finger put down on the view, moved by (dx, dy) and lifted. */
    private static void drag(View view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        // The finger starts at (350, 10), stops halfway and lifts at the full offset over 100 ms.
        // For example, drag(banner, -300, 0) goes from x 350 to 200 to 50.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 350, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 350 + dx / 2, 10 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 350 + dx, 10 + dy, 0));
        idle();
    }

    /** The grid row (a RecyclerView child) that shows the text. */
    private static View row(Activity activity, String text) {
        // Climbs from the matching text to the child of a RecyclerView. If the text is not shown,
        // find returns null and the climb fails with a NullPointerException.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // Searches depth first in child order and returns the first TextView whose text has
        // exactly these characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
