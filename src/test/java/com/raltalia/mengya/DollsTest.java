/*
 * Runs the doll screens in Robolectric against a local test server: my dolls with its trophies and
 * game-record tabs, exchanging dolls for delivery or coins, order details, and the address list
 * with its add and edit forms. Tests seed data straight at the server (server.api.roundEnded,
 * shipped, and api for address and exchange calls), then drive the screens and check both what is
 * shown (texts, rows) and what the server holds afterwards. openFromUserCentre and openExchange
 * keep the screens they pass through in the fields home and dolls, so a test can later check that
 * the dolls list refreshed. Each tap goes through click, which idles the main looper before and
 * after it.
 */
package com.raltalia.mengya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.raltalia.mengya.base.TokenCache;
import com.raltalia.mengya.ui.activity.ExchangeActivity;
import com.raltalia.mengya.ui.activity.UserActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dolls jobs: my dolls with its two tabs, exchange for delivery or coins, order details, addresses. */
public class DollsTest extends AppTest {

    @Test
    public void myDollsListsTrophiesAndGameRecordsAndOpensTheirScreens() throws Exception {
        signIn();
        // One won round on machine 1 and one lost round on machine 2: one trophy, two game
        // records.
        caught("1");
        server.api.roundEnded(token(), "2", false);
        Activity dolls = openDolls();
        // The header shows the nickname signIn sent and a catch count of 1.
        assertTrue(texts(dolls).containsAll(List.of("测试玩家", "共抓到1次")));
        // Page 0 of the pager holds trophies and page 1 holds game records, found in view-tree
        // order.
        RecyclerView trophies = list(dolls, 0), records = list(dolls, 1);
        waitFor("tabs", () -> rows(trophies).size() == 1 && rows(records).size() == 2);
        // The image loads asynchronously; an intrinsic width of 16 is what this test expects once
        // the server's head image has been decoded.
        waitFor("the doll's image", () -> ((ImageView) rows(trophies).get(0).findViewById(R.id.img)).getDrawable().getIntrinsicWidth() == 16);
        // row joins a row's texts with spaces: the doll's name, a time beginning with "20", then
        // its exchange state.
        assertTrue(row(trophies, 0).matches("萌萌兔 20.* 未兑换"));
        // Records come newest first: machine 2's lost round before machine 1's win.
        assertTrue(row(records, 0).matches("小熊猫 .* 抓取失败") && row(records, 1).matches("萌萌兔 .* 抓取成功"));
        // The tab layout's second TextView is the records tab; clicking it moves the pager to page
        // 1.
        click(views(dolls.findViewById(R.id.tabLayout), TextView.class).get(1)); // 游戏记录
        assertEquals(1, ((ViewPager) dolls.findViewById(R.id.viewpager)).getCurrentItem());
        // The distance between two row tops is one row plus its divider; it is measured again
        // after refresh.
        int gap = rows(records).get(1).getTop() - rows(records).get(0).getTop();

        caught("2"); // a new catch shows after pull to refresh
        SmartRefreshLayout refresh = (SmartRefreshLayout) trophies.getParent();
        refresh.autoRefresh();
        // Waiting on isRefreshing as well as the row count makes sure the refresh has finished
        // before load more starts.
        waitFor("refresh", () -> rows(trophies).size() == 2 && !refresh.isRefreshing());
        refresh.autoLoadmore(); // the next page is empty
        // With 2 trophies the first page is complete and page 2 comes back empty, which shows this
        // toast.
        waitFor("no more", () -> "没有更多数据了".equals(toast()));
        // After an empty page load more is switched off, so autoLoadmore refuses to start.
        assertFalse("load more is off at the end", refresh.autoLoadmore());
        ((SmartRefreshLayout) records.getParent()).autoRefresh();
        // Three records now: the two wins and the loss.
        waitFor("refresh", () -> rows(records).size() == 3);
        // If refreshing added another divider, the gap would grow by its thickness.
        assertEquals("dividers stay as thick", gap, rows(records).get(2).getTop() - rows(records).get(1).getTop());

        // Row 1 is still unexchanged, so clicking it opens the exchange screen.
        click(rows(trophies).get(1)); // unexchanged → the exchange screen
        assertTrue(next(dolls) instanceof ExchangeActivity);
    }

    @Test
    public void aFailedLoadMoreEndsAndTheSamePageLoadsNextTime() throws Exception {
        signIn();
        // 21 catches is one more than the 20-row first page, so page 2 holds exactly one.
        for (int i = 0; i < 21; i++) caught("1");
        RecyclerView trophies = list(openDolls(), 0);
        SmartRefreshLayout refresh = (SmartRefreshLayout) trophies.getParent();
        // The adapter is null until the first page has loaded.
        waitFor("the first page", () -> trophies.getAdapter() != null && trophies.getAdapter().getItemCount() == 20 && !refresh.isRefreshing());
        // Ending the session makes the page-2 request fail.
        request("logout", "token", token()); // the session ends, so the next page fails
        refresh.autoLoadmore();
        waitFor("the failed load-more to end", () -> !refresh.isLoading());
        signIn();
        // TokenCache is cleared so the app's next request doesn't reuse the ended session's token.
        TokenCache.clearToken();
        // A failed load more leaves loading switched on, unlike an empty page.
        assertTrue(refresh.autoLoadmore());
        // 21 rows means page 2 was asked for again rather than skipped.
        waitFor("the page that failed", () -> trophies.getAdapter().getItemCount() == 21);
    }

    @Test
    public void exchangeForDeliveryWithAnotherAddressAndARemark() throws Exception {
        signIn();
        caught("1", "2");
        addAddress("张三", "13800000001", "人民路1号");
        addAddress("李四", "13900000002", "北京路2号");
        Activity exchange = openExchange(2);
        // With no address chosen yet, the exchange screen shows the first one saved.
        waitFor("address", () -> texts(exchange).contains("张三 / 13800000001"));
        RecyclerView grabs = listOf(exchange);
        TextView total = exchange.findViewById(R.id.gold_tv);
        // Worked totals: ticking row 0 gives 20, adding row 1 gives 30, unticking row 0 leaves 10,
        // so row 0 is worth 20 and row 1 is worth 10.
        tap(grabs, 0, R.id.parentView);
        assertEquals("20", total.getText().toString());
        tap(grabs, 1, R.id.parentView);
        assertEquals("30", total.getText().toString());
        tap(grabs, 0, R.id.parentView); // ticking again unticks
        assertEquals("10", total.getText().toString());
        // Both dolls ticked again, so the order covers two.
        tap(grabs, 0, R.id.parentView);

        click(exchange, R.id.choice_address_layout);
        Activity choice = next(exchange);
        RecyclerView addresses = listOf(choice);
        waitFor("list", () -> rows(addresses).size() == 2);
        // Tapping a row picks that address and closes the choice screen with a result.
        tap(addresses, 1, R.id.parentView);
        assertTrue(choice.isFinishing());
        // Robolectric doesn't hand a result back to the screen underneath by itself; receiveResult
        // passes choice's result to exchange.
        shadowOf(exchange).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertTrue(texts(exchange).contains("李四 / 13900000002"));
        type(exchange, R.id.remark_tv, "快递请放门口");
        click(exchange, R.id.send_btn);
        // confirm checks how the dialog's message begins and presses OK.
        confirm("满足包邮条件", true);
        waitFor("order", exchange::isFinishing);

        // trophy(0) now carries the order id, which fetches the order as the server stored it.
        JSONObject order = api("postage_exchange_details", "order_id", trophy(0).getString("exchange_order_id")).getJSONObject("order");
        // num 2 confirms that both ticked dolls went into the one order, with the second address
        // and the remark.
        assertEquals("2 李四 快递请放门口", order.get("num") + " " + order.get("receiver_name") + " " + order.get("remark"));
        // dolls is the screen openExchange passed through; it must reload and show the exchanged
        // state.
        waitFor("refresh", () -> texts(dolls).contains("已兑换实物") && !texts(dolls).contains("未兑换"));
    }

    @Test
    public void exchangeForCoinsAfterTellingWhatIsMissing() throws Exception {
        signIn();
        caught("2");
        Activity exchange = openExchange(1);
        // The screen's texts are joined because the balance may be split over several TextViews.
        assertTrue(String.join("", texts(exchange)).contains("娃娃币余额：100币"));
        // Both send and exchange refuse with the same toast while nothing is ticked.
        for (int button : new int[]{R.id.send_btn, R.id.exchange_btn}) {
            click(exchange, button);
            assertEquals("请选择想要兑换的娃娃", toast());
        }
        tap(listOf(exchange), 0, R.id.parentView);
        click(exchange, R.id.send_btn);
        assertEquals("请填写邮寄地址", toast());
        // The missing address is caught before any confirm dialog opens.
        assertEquals(null, ShadowDialog.getLatestDialog());
        click(exchange, R.id.exchange_btn);
        confirm("兑换金币以后", true);
        waitFor("exchange", exchange::isFinishing);
        // 100 coins plus the 20 the doll is worth.
        assertEquals(120, server.api.coins(token()));
        // exchange_mode 2 marks an exchange for coins.
        assertEquals(2, trophy(0).getInt("exchange_mode"));
        waitFor("refresh", () -> texts(dolls).contains("已兑换金币"));
        // The user centre's cached user data picks up the new balance.
        waitFor("balance", () -> "120".equals(UserActivity.userData.getIntegral()));
    }

    @Test
    public void withTheServerGoneAddressesAndExchangeStayAndTheSpinnerGoes() throws Exception {
        signIn();
        caught("2");
        addAddress("张三", "13800000001", "人民路1号");
        Activity exchange = openExchange(1);
        click(exchange, R.id.choice_address_layout);
        Activity choice = next(exchange);
        RecyclerView addresses = listOf(choice);
        waitFor("list", () -> rows(addresses).size() == 1);
        // The list is already loaded; every request after this fails to connect.
        goOffline();
        tap(addresses, 0, R.id.updateBtn);
        Activity edit = next(choice);
        click(edit, R.id.rightView);
        // The save's spinner has to close even though the request failed.
        waitFor("the save's spinner to go", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(edit.isFinishing());
        // Setting a default and deleting with the server gone must not crash the app; idle inside
        // tap fails the test on any uncaught error.
        tap(addresses, 0, R.id.isDefault);
        tap(addresses, 0, R.id.delBtn);
        confirm("确定删除", true);
        tap(listOf(exchange), 0, R.id.parentView);
        click(exchange, R.id.exchange_btn);
        confirm("兑换金币以后", true);
        // The coin exchange fails too; its spinner closes and both screens stay open.
        waitFor("the spinner to go", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(choice.isFinishing() || exchange.isFinishing());
    }

    @Test
    public void orderDetailsShowGoodsBeforeAndAfterShippingAndCoinOrders() throws Exception {
        signIn();
        caught("1", "2");
        addAddress("张三", "13800000001", "人民路1号");
        // A delivery order is made directly for trophy 0, sent to the default address from
        // mr_address; goods is its order id.
        String code = trophy(0).getString("code"), goods = api("postage_exchange", "grabids", trophy(0).getString("id"),
                "addr_id", api("mr_address").getJSONObject("addr").getString("id")).getString("order_id");
        // Trophy 1 is exchanged for coins, so the two rows open different kinds of order detail.
        api("integral_exchange", "grabids", trophy(1).getString("id"));
        Activity dolls = openDolls();
        RecyclerView trophies = list(dolls, 0);
        waitFor("trophies", () -> rows(trophies).size() == 2);

        click(rows(trophies).get(0));
        Activity detail = next(dolls);
        waitFor("order", () -> texts(detail).contains("待发货"));
        List<String> shown = texts(detail);
        // The quantity, the doll's code (shown with a trailing space) and the order number
        // prefixed with "DH".
        assertTrue(shown.containsAll(List.of("1", code + " ", "DH" + goods)));
        assertTrue("doll before order", shown.indexOf("小熊猫") < shown.indexOf("DH" + goods));
        // The receiver line only appears once the order has shipped.
        assertFalse(shown.contains("张三 13800000001"));

        // The server marks the order shipped with a carrier and a tracking number.
        server.api.shipped(goods, "顺丰", "SF123");
        click(rows(trophies).get(0));
        Activity shipped = next(dolls);
        waitFor("shipped", () -> texts(shipped).contains("已发货"));
        // Carrier and number are joined with "/", and the full address is now shown.
        assertTrue(texts(shipped).containsAll(List.of("顺丰/SF123", "张三 13800000001", "北京市北京市海淀区人民路1号")));

        click(rows(trophies).get(1));
        Activity coins = next(dolls);
        waitFor("coins", () -> texts(coins).contains("已兑换"));
    }

    @Test
    public void addAnAddressWithTheRegionPickerAfterTheFormIsChecked() throws Exception {
        signIn();
        addAddress("张三", "13800000001", "人民路1号");
        Activity choice = openFromUserCentre(R.id.my_address_layout);
        RecyclerView list = listOf(choice);
        waitFor("list", () -> rows(list).size() == 1);
        click(choice, R.id.addressBtn);
        Activity add = next(choice);
        type(add, R.id.contact_et, "李四");
        // A ten-digit number is refused before the region is checked.
        type(add, R.id.tel_et, "1390000000");
        type(add, R.id.addressEt, "北京路2号");
        click(add, R.id.rightView);
        assertEquals("请填写11位有效的手机号码", toast());
        type(add, R.id.tel_et, "13900000002");
        click(add, R.id.rightView);
        assertEquals("请完善地址信息", toast());
        // Neither refused save reached the server.
        assertEquals(1, addresses().length());

        // The first tap only starts loading the region data and says so in a toast.
        click(add, R.id.area_tv); // the first tap loads the region data
        assertEquals("正在加载数据中", toast());
        // The second tap opens the region picker dialog.
        click(add, R.id.area_tv);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's third NumberPicker in view-tree order is the one turned to the district.
        turn((NumberPicker) views(picker, NumberPicker.class).get(2), "海淀区");
        // android.R.id.button1 is the dialog's positive button.
        click(picker.findViewById(android.R.id.button1));
        assertEquals("北京市北京市海淀区", ((TextView) add.findViewById(R.id.area_tv)).getText().toString());
        click(add, R.id.rightView);
        waitFor("save", add::isFinishing);
        // A new address is appended, so it is the second entry.
        JSONObject saved = addresses().getJSONObject(1);
        assertEquals("13900000002 北京市北京市海淀区 北京路2号", saved.get("tel") + " " + saved.get("region") + " " + saved.get("address"));
        // The list's row shows the name and number with two spaces between them.
        waitFor("reload", () -> rows(list).size() == 2 && texts(choice).contains("李四  13900000002"));
    }

    @Test
    public void editSetDefaultAndDeleteAddresses() throws Exception {
        signIn();
        addAddress("张三", "13800000001", "人民路1号");
        addAddress("李四", "13900000002", "北京路2号");
        Activity choice = openFromUserCentre(R.id.my_address_layout);
        RecyclerView list = listOf(choice);
        waitFor("list", () -> rows(list).size() == 2);
        tap(list, 1, R.id.isDefault);
        // Only one address can be default at a time: the check moves from row 0 to row 1.
        waitFor("default", () -> isDefault(list, 1) && !isDefault(list, 0));
        assertEquals("李四", api("mr_address").getJSONObject("addr").getString("name"));

        tap(list, 0, R.id.updateBtn);
        Activity edit = next(choice);
        // The edit form opens under its edit title with every field filled from the address.
        assertTrue(texts(edit).containsAll(List.of("修改地址", "张三", "13800000001", "人民路1号", "北京市北京市海淀区")));
        type(edit, R.id.addressEt, "人民路9号");
        click(edit, R.id.rightView);
        waitFor("edit", edit::isFinishing);
        assertEquals("人民路9号", addresses().getJSONObject(0).getString("address"));
        // The list reloads after the edit and shows region and street joined.
        waitFor("reload", () -> texts(choice).contains("北京市北京市海淀区人民路9号"));

        tap(list, 0, R.id.delBtn);
        // Cancel leaves both addresses at the server.
        confirm("确定删除", false); // cancel keeps it
        assertEquals(2, addresses().length());
        // Deletes row 0 twice, waiting each time for the list to shrink to 1, then 0.
        for (int left = 1; left >= 0; left--) {
            tap(list, 0, R.id.delBtn);
            confirm("确定删除", true);
            // The lambda below needs an effectively final copy of the loop counter.
            int n = left;
            waitFor("the list of " + n, () -> rows(list).size() == n);
        }
        assertEquals(0, addresses().length());
    }

    /** From the start, signed in: home → head button → user centre → my dolls. */
    private Activity openDolls() {
        // Opens the user centre's my-dolls entry.
        return openFromUserCentre(R.id.my_baby_layout);
    }

    /** My dolls → the first of its n trophies → the exchange screen with its n dolls. */
    private Activity openExchange(int n) {
        // Kept in the field so tests can check later that the dolls list refreshed after an
        // exchange.
        dolls = openDolls();
        waitFor("trophies", () -> rows(list(dolls, 0)).size() == n);
        // The first trophy row leads to the exchange screen, which lists all n unexchanged dolls.
        click(rows(list(dolls, 0)).get(0));
        Activity exchange = next(dolls);
        waitFor("dolls", () -> rows(listOf(exchange)).size() == n);
        return exchange;
    }

    /**
     * home and dolls are the last screens opened on the way to the current one.
     */
    private Activity home, dolls;

    private Activity openFromUserCentre(int entry) {
        // Clearing userData makes the wait below see this launch's fetch, not an earlier test's.
        UserActivity.userData = null;
        home = startApp();
        waitFor("user info", () -> UserActivity.userData != null);
        // The left title view is the head button that opens the user centre.
        click(home, R.id.leftView);
        Activity user = next(home);
        click(user, entry);
        return next(user);
    }

    /** Taps as a user does, one tap a frame (the click bindings skip a second tap in one frame). */
    private static void click(View view) {
        // Idling first lets the previous tap's frame pass, and idling after runs the work the tap
        // posted.
        idle();
        view.performClick();
        idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A finger drags the wheel up a little at a time until it shows the text, then stops and lifts. */
    private static void turn(NumberPicker wheel, String text) {
        // All events share one down time; each move is 20 ms later in event time than the one
        // before.
        long t = SystemClock.uptimeMillis();
        // The finger starts at the wheel's bottom edge and moves up 2 px per event.
        float y = wheel.getHeight();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 9, y, 0));
        // Stops as soon as the wheel's current value shows the text, or after 499 moves; the wheel
        // must use displayed values.
        for (int i = 1; i < 500 && !text.equals(wheel.getDisplayedValues()[wheel.getValue()]); i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 9, y -= 2, 0));
        }
        // The lift comes 20 s of event time after the touch began, so it carries no speed and the
        // wheel doesn't fling past the chosen value.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20_000, MotionEvent.ACTION_UP, 9, y, 0));
        // idle runs whatever the wheel posted once the finger lifted.
        idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Catches, ended at the server as the game ends a round. */
    private void caught(String... machines) {
        // Each machine given adds one won round for the signed-in player, so a machine listed
        // twice gives two trophies.
        for (String machine : machines) server.api.roundEnded(token(), machine, true);
    }

    private static boolean isDefault(RecyclerView list, int row) {
        // The default marker is a CompoundButton in the row; checked means default.
        return ((CompoundButton) rows(list).get(row).findViewById(R.id.isDefault)).isChecked();
    }

    private static void tap(RecyclerView list, int row, int id) {
        // Clicks one child view of the row, such as its edit, delete or default control.
        click(rows(list).get(row).findViewById(id));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static RecyclerView listOf(Activity activity) {
        // Each of these screens has a single list under the same id.
        return activity.findViewById(R.id.recyclerView);
    }

    /** Checks how the last dialog's message starts and taps its OK or cancel button. */
    private static void confirm(String message, boolean ok) {
        // The latest dialog must be an AlertDialog; the cast fails otherwise.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith(message));
        // idle afterwards runs the work the button posted before the test goes on.
        dialog.getButton(ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    private void addAddress(String name, String tel, String street) throws Exception {
        // The address is sent as one JSON form field, with region ids for province, city and
        // county.
        api("address_save", "addr", new JSONObject().put("name", name).put("tel", tel).put("provinceid", "110000")
                .put("cityid", "110100").put("countyid", "110108").put("address", street).toString());
    }

    private JSONObject trophy(int i) throws Exception {
        // Asks for page 1 of mode "1", the trophies, and takes the i-th record in the order the
        // server lists them.
        return api("grabs", "mode", "1", "page", "1").getJSONArray("records").getJSONObject(i);
    }

    private org.json.JSONArray addresses() throws Exception {
        // Addresses come back in the order they were saved; a new one goes at the end.
        return api("address_datas").getJSONArray("datas");
    }

    /** Asks the server stand-in, as the signed-in player, what it holds. */
    private JSONObject api(String action, String... fields) throws Exception {
        // Starts from the request params TokenCache builds for the current token, so the call acts
        // as the signed-in player.
        Map<String, Object> params = TokenCache.getRequestParams();
        // fields come in name, value pairs; a name the params already hold is overwritten.
        for (int i = 0; i < fields.length; i += 2) params.put(fields[i], fields[i + 1]);
        FormBody.Builder form = new FormBody.Builder();
        // Every value is sent as its string form.
        params.forEach((k, v) -> form.add(k, "" + v));
        Request request = new Request.Builder().url(server.base("http") + "/app_api.php?a=" + action).post(form.build()).build();
        JSONObject answer = new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
        // Any non-zero error fails the test, with the server's whole reply as the message.
        assertEquals(answer.toString(), 0, answer.getInt("error"));
        return answer;
    }

    /** The list on the page of my dolls' pager at this index. */
    private static RecyclerView list(Activity activity, int page) {
        // Counts RecyclerViews in view-tree order under the pager, so the page must already be
        // laid out for its list to be found.
        return (RecyclerView) views(activity.findViewById(R.id.viewpager), RecyclerView.class).get(page);
    }


    /** A list's item rows (not its empty view or footer). */
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Item rows contain a title or parentView; the empty view and the footer have neither.
            if (row.findViewById(R.id.title) != null || row.findViewById(R.id.parentView) != null) rows.add(row);
        }
        return rows;
    }

    private static String row(RecyclerView list, int row) {
        List<String> texts = new ArrayList<>();
        for (View v : views(rows(list).get(row), TextView.class)) texts.add(((TextView) v).getText().toString());
        // Empty texts still add a space, so the joined string can hold double spaces inside; trim
        // only drops them at the ends.
        return String.join(" ", texts).trim();
    }

    private static List<View> views(View view, Class<?> type) {
        List<View> out = new ArrayList<>();
        // Collects the view itself first, then its descendants depth-first.
        if (type.isInstance(view)) out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.addAll(views(((ViewGroup) view).getChildAt(i), type));
        return out;
    }
}
