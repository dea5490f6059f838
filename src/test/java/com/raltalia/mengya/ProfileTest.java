/*
 * Drives the user centre's screens: user() signs in, opens home and taps the head button, and
 * open() moves from screen to screen by tapping a view and taking the activity it starts. Screens
 * opened for a result are handled by forResult, which passes the child's result code and intent
 * back to the parent as the system would. pull drags the SmartRefreshLayout until it refreshes or
 * loads more. Server state such as coins, member data and messages is read back with post, as the
 * signed-in player.
 */
package com.raltalia.mengya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.raltalia.mengya.ui.activity.BabyBillActivity;
import com.raltalia.mengya.ui.activity.MessageActivity;
import com.raltalia.mengya.ui.activity.UserActivity;
import com.raltalia.mengya.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.StandInWXAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The user centre's jobs: recharge and bill, messages, invite codes, customer service, profile editing. */
public class ProfileTest extends AppTest {

    @Test
    public void rechargeHandsTheChosenCardToWeChatPayWhichLeavesItUnpaid() throws Exception {
        Activity coins = open(user(), R.id.recharge_layout);
        waitFor("the cards", () -> texts(coins).contains("1100币"));
        assertTrue(String.join("", texts(coins)).contains("娃娃币余额：100币"));
        // 月卡 must be listed before the 60币 card.
        assertTrue(texts(coins).indexOf("月卡") < texts(coins).indexOf("60币"));
        click(coins, R.id.btn_pay);
        // Paying with no card chosen only toasts.
        assertEquals("请选择充值卡", toast());
        for (String card : new String[]{"月卡", "320币"}) {
            row(coins, card).performClick();
            idle();
            assertTrue(row(coins, card).isSelected());
            click(coins, R.id.btn_pay);
            waitFor("WeChat pay", () -> app().peekNextStartedActivity() != null);
            assertTrue(next(coins) instanceof WXEntryActivity);
            assertEquals("支付未完成", toast());
        }
        assertEquals(100, server.api.coins(token()));
    }

    @Test
    public void coinBillPagesTheRecordsWithSignedColouredAmounts() throws Exception {
        Activity coins = open(user(), R.id.recharge_layout);
        // Twenty grabs on machine 1 and one accepted invite code make 21 bill records. The invite
        // shows as a green +20 and each grab as a red -10.
        server.api.setCoins(token(), 200);
        for (int i = 0; i < 20; i++) post("connection_grabbing_dolls", "machine_id", "1");
        post("member_invitation_code", "code", otherMember().getString("invitation_code"));
        BabyBillActivity bill = (BabyBillActivity) open(coins, R.id.rightView);
        RecyclerView list = bill.findViewById(R.id.recyclerView);
        waitFor("the bill", () -> texts(bill).contains("+20"));
        assertTrue(texts(bill).contains("余额：100币"));
        assertEquals(bill.getColor(R.color.adapter_home_status_green), amount(bill, "+20").getCurrentTextColor());
        assertEquals(bill.getColor(R.color.red), amount(bill, "-10").getCurrentTextColor());
        assertEquals(21, list.getAdapter().getItemCount()); // header and 20 of 21 records
        // Loading more adds the 21st record (22 rows). A second load has nothing left and toasts
        // no_more_data. A refresh brings back page 1's 21 rows.
        pull(bill, -1);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 22);
        pull(bill, -1);
        waitFor("the end", () -> bill.getString(R.string.no_more_data).equals(toast()));
        pull(bill, 1);
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void messagesAreListedMarkedReadAndPageAgainAfterARefresh() throws Exception {
        MessageActivity messages = (MessageActivity) open(user(), R.id.my_message_layout);
        waitFor("the message", () -> texts(messages).contains("欢迎来到萌丫"));
        // Opening the list is enough for the server to report the message as read.
        waitFor("read", () -> post("system_messages").toString().contains("\"is_read\":1"));
        String end = messages.getString(R.string.no_more_data);
        pull(messages, -1);
        waitFor("the end", () -> end.equals(toast()));
        // The reset makes the next wait look for a new no_more_data toast, not the one already
        // shown.
        ShadowToast.reset();
        pull(messages, 1);
        waitFor("refreshed", () -> !messages.refreshLayout.isRefreshing());
        pull(messages, -1);
        waitFor("the end again", () -> end.equals(toast()));
    }

    @Test
    public void aFailedOrUnsentRequestStopsTheBillsAndTheMessagesSpinners() throws Exception {
        Activity user = user();
        BabyBillActivity bill = (BabyBillActivity) open(open(user, R.id.recharge_layout), R.id.rightView);
        MessageActivity messages = (MessageActivity) open(user, R.id.my_message_layout);
        waitFor("both lists", () -> !bill.refreshLayout.isRefreshing() && texts(messages).contains("欢迎来到萌丫"));
        // After signing out on the server, the refreshes below must still stop their spinners.
        post("logout");
        pull(bill, 1);
        pull(messages, 1);
        waitFor("the spinners to stop", () -> !bill.refreshLayout.isRefreshing() && !messages.refreshLayout.isRefreshing());
        goOffline(); // marking read and loading both fail
        MessageActivity unreached = (MessageActivity) open(user, R.id.my_message_layout);
        waitFor("the spinner to stop", () -> !unreached.refreshLayout.isRefreshing());
    }

    @Test
    public void myInviteCodeIsSharedToAChatAndToMoments() throws Exception {
        Activity invite = open(user(), R.id.invite_code_layout);
        String code = member().getString("invitation_code");
        assertTrue(texts(invite).contains(code));
        // Scenes and buttons are paired by index: the chat button shares to a session and the
        // other to the timeline, each with the same title, text and link.
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        int[] buttons = {R.id.btn_share_chat, R.id.btn_share_friend_circle};
        for (int i = 0; i < 2; i++) {
            click(invite, buttons[i]);
            assertEquals(scenes[i], StandInWXAPI.lastShare.scene);
            assertEquals("萌丫抓娃娃", StandInWXAPI.lastShare.message.title);
            assertEquals("来萌丫一起抓娃娃\n我的邀请码：" + code, StandInWXAPI.lastShare.message.description);
            assertEquals(server.base("http") + "/images/banner1.png", ((WXWebpageObject) StandInWXAPI.lastShare.message.mediaObject).webpageUrl);
            // Opening the screen the share started gives the success toast.
            next(invite);
            assertEquals("分享成功", toast());
        }
    }

    @Test
    public void anEnteredInviteCodeGetsTheServersAnswer() throws Exception {
        Activity input = open(user(), R.id.input_invite_code_layout);
        EditText field = input.findViewById(R.id.code_tv);
        click(input, R.id.submit_btn);
        assertEquals("请输入邀请码", toast());
        JSONObject other = otherMember();
        // The codes are tried in order: an unknown one, the player's own, the other player's, and
        // that same code again. The field is cleared after each answer.
        String[][] answers = {{"WRONG", "邀请码无效"}, {member().getString("invitation_code"), "不能填写自己的邀请码"},
                {other.getString("invitation_code"), "领取成功"}, {other.getString("invitation_code"), "您已填写过邀请码"}};
        for (String[] answer : answers) {
            field.setText(answer[0]);
            click(input, R.id.submit_btn);
            waitFor(answer[1], () -> answer[1].equals(toast()));
            assertEquals("", field.getText().toString());
        }
        // Only the first accepted code pays, so 100 becomes 120.
        assertEquals(120, server.api.coins(token()));
        // a code is taken once a player, not once for all
        assertEquals(0, post("member_invitation_code", "token", other.getString("token"), "code", member().getString("invitation_code")).getInt("error"));
    }

    @Test
    public void customerServiceOpensWithItsTitleAndClosesWithBack() throws Exception {
        Activity kefu = open(user(), R.id.kefu_layout);
        assertTrue(texts(kefu).containsAll(Arrays.asList("客服", kefu.getString(R.string.kefu_text))));
        click(kefu, R.id.leftView);
        assertTrue(kefu.isFinishing());
    }

    @Test
    public void aHeadImageChosenFromStorageIsCroppedAndUploaded() throws Exception {
        // A 40×30 PNG is saved in the public Pictures folder, so the picker's grid has an item to
        // choose.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        photo(new FileOutputStream(new File(dir, "me.png")));
        app().grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity edit = open(user(), R.id.user_info_layout);
        assertTrue(texts(edit).contains("测试玩家"));
        String before = member().getString("headimg");
        click(edit, R.id.protrait_layout);
        click(app().getLatestPopupWindow().getContentView(), R.id.choice_pic_layout);
        // The picker screen's result is its first grid item; the crop screen then confirms, and
        // the upload finishes the edit screen.
        forResult(edit, selector -> {
            GridView grid = selector.findViewById(android.R.id.list);
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        });
        forResult(edit, clip -> click(clip, R.id.clip_ok_btn));
        waitFor("the upload", edit::isFinishing);
        String after = member().getString("headimg");
        assertFalse(after.equals(before));
        byte[] image = new OkHttpClient().newCall(new Request.Builder().url(after).build()).execute().body().bytes();
        // The first two bytes are joined big-endian; 0xFFD8 is the JPEG start marker.
        assertEquals(0xFFD8, (image[0] & 0xFF) << 8 | image[1] & 0xFF); // the cropped JPEG
    }

    @Test
    public void aPhotoTakenOnceTheCameraIsAllowedIsCroppedAndUploaded() throws Exception {
        Activity edit = open(user(), R.id.user_info_layout);
        String before = member().getString("headimg");
        click(edit, R.id.protrait_layout);
        click(app().getLatestPopupWindow().getContentView(), R.id.take_pic_layout);
        // Choosing the camera first asks for permissions, with CAMERA first; granting them all and
        // passing the result lets the capture intent start.
        String[] perms = shadowOf(edit).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, perms[0]);
        app().grantPermissions(perms);
        // Both grant results are 0, which is PackageManager.PERMISSION_GRANTED.
        edit.onRequestPermissionsResult(3, perms, new int[]{0, 0});
        Intent camera = app().getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is written to the URI the capture intent asked for, before RESULT_OK is
        // delivered as the camera would.
        photo(edit.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        forResult(edit, clip -> click(clip, R.id.clip_ok_btn));
        waitFor("the upload", edit::isFinishing);
        assertFalse(member().getString("headimg").equals(before));
    }

    @Test
    public void aNewNicknameIsSavedOnTheServerAndAnEmptyOneRefused() throws Exception {
        Activity user = user();
        Activity edit = open(user, R.id.user_info_layout);
        click(edit, R.id.name_layout);
        forResult(edit, name -> {
            EditText field = name.findViewById(R.id.nickname_et);
            assertEquals("测试玩家", field.getText().toString());
            // A name of spaces only is refused like an empty one, and the screen stays open.
            field.setText("  ");
            click(name, R.id.rightView);
            assertEquals("请输入昵称", toast());
            field.setText("小萌新");
            click(name, R.id.rightView);
            waitFor("saved", name::isFinishing);
        });
        assertEquals("小萌新", member().getString("nickname"));
        assertTrue(edit.isFinishing());
        waitFor("the new name in the user centre", () -> texts(user).contains("小萌新"));
    }

    // ---- helpers

    /** Signs in, starts the app and taps the home screen's head button. */
    private Activity user() throws Exception {
        // Cleared so the wait below sees user info from this sign-in, not from an earlier test.
        UserActivity.userData = null;
        signIn();
        Activity home = startApp();
        waitFor("the user info", () -> UserActivity.userData != null);
        click(home, R.id.leftView);
        return next(home);
    }

    private Activity open(Activity from, int id) {
        click(from, id);
        return next(from);
    }

    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        // performClick returns true only when a click listener handled the tap, so a view with
        // none fails here.
        assertTrue(root.findViewById(id).performClick());
        idle();
    }

    /** Opens the screen {@code from} asked for, lets the user act there, and hands its result back. */
    private <T extends Activity> void forResult(Activity from, Consumer<T> act) {
        T child = next(from);
        act.accept(child);
        // The child's own starting intent is passed as the request, so the parent gets the child's
        // result code and data as if it had finished.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The grid's or list's row showing {@code text}. */
    private static View row(Activity activity, String text) {
        // Finds the exact text, then climbs to the RecyclerView's child. A missing text gives null
        // and fails with a NullPointerException.
        View view = amount(activity, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static TextView amount(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static TextView find(View view, String text) {
        // Depth first, returning the first TextView whose text equals the given string exactly.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Finger drags until the list refreshes (direction 1, down) or loads more (-1, up). */
    private static void pull(Activity activity, int direction) {
        SmartRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        // Each drag starts at half the layout's height and moves 300 pixels in the given
        // direction. Up to 20 drags are tried, stopping as soon as a refresh or load is running.
        float y = layout.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int drag = 0; drag < 20 && !layout.isRefreshing() && !layout.isLoading(); drag++) {
            long t = SystemClock.uptimeMillis();
            for (int i = 0; i < 3; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 9, y + (i == 0 ? 0 : direction * 300), 0));
        }
        idle();
    }

    private static void photo(OutputStream out) throws Exception {
        // A blank 40×30 bitmap written as PNG; the quality value has no effect on PNG. The stream
        // is closed here.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private JSONObject member() throws Exception {
        return post("member_center_data").getJSONObject("data");
    }

    /** Another player's member data, with its token. */
    private JSONObject otherMember() throws Exception {
        String token = otherPlayer();
        // The token is added to the member data, so callers can later act as that player.
        return request("member_center_data", "token", token).getJSONObject("data").put("token", token);
    }

    /** An API call as the signed-in player. */
    private JSONObject post(String action, String... fields) {
        // The token comes first, then the given pairs. For example,
        // post("connection_grabbing_dolls", "machine_id", "1") sends token, then machine_id=1.
        String[] all = new String[fields.length + 2];
        all[0] = "token";
        all[1] = token();
        System.arraycopy(fields, 0, all, 2, fields.length);
        return request(action, all);
    }
}
