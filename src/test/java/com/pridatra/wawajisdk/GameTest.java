package com.pridatra.wawajisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.pridatra.wawajisdk.core.PlayerManager;
import com.pridatra.wawajisdk.core.WebsocketManager;
import com.pridatra.wawajisdk.core.XHLiveManager;
import com.pridatra.wawajisdk.core.listener.PlayerConnectionListener;
import com.pridatra.wawajisdk.core.listener.PlayerManagerListener;
import com.pridatra.wawajisdk.core.listener.XHLiveListener;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

/** The game SDK through its public calls, as LiveFragment makes them, against the server and live-video stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list, because callbacks may add entries from threads other than the test's
     * while the test reads and clears the list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private StandInServer server;
    /**
     * Set by pay and used by the coin checks through server.api.coins.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void wholeRound() throws Exception {
        joinLive(new AVRootView(app));
        String game = pay("2");
        // This is checked before play, so the coins are deducted when the round is requested, not
        // at the insert-coin step.
        assertEquals("the coins are taken before the game opens", 80, server.api.coins(token));

        play(game, "l", "lr", "u", "ur", "g"); // to the doll

        // The expected order is: socket open, room ready for machine 2, coin accepted with code 0
        // and 80 coins left, a won round with session 1, then the socket closed after the grab.
        assertEquals(Arrays.asList("connected", "ready 2", "coin true 0 80", "result true 1", "closed"), events);
        assertEquals(Arrays.asList("l", "lr", "u", "ur", "g"), server.game.operations);
        // The count is unchanged after the round, so playing it charges nothing more.
        assertEquals(80, server.api.coins(token));
    }

    @Test
    public void aReconnectMidRoundGoesOnWithTheRound() throws Exception {
        joinLive(new AVRootView(app));
        play(pay("1"), "l");
        // This reads the manager's private socket field by name, so renaming wsManager breaks this
        // test.
        WebsocketManager socket = ReflectionHelpers.getField(PlayerManager.sharedManager(), "wsManager");
        // Waiting until the server has seen "l" makes the drop come mid-round.
        waitFor(() -> server.game.operations.size() == 1);
        events.clear();
        socket.getWebSocket().cancel(); // the connection drops
        // The two waits need the manager first to notice the loss and then to reconnect by itself.
        waitFor(() -> !socket.isConnected());
        waitFor(socket::isConnected);
        PlayerManager.sharedManager().sendOperation("d");
        PlayerManager.sharedManager().sendOperation("g");
        waitFor(() -> events.contains("closed"));
        assertEquals(Arrays.asList("result true 1", "closed"), events); // the claw kept its place, no second coin
        assertEquals(90, server.api.coins(token));
    }

    @Test
    public void operationsTurnWithTheCamera() throws Exception {
        joinLive(new AVRootView(app));
        // Switching before play makes the manager turn directions, l to d, d to r, r to u and u to
        // l, with the release codes following, while g passes unchanged.
        XHLiveManager.sharedManager().switchCamera();

        play(pay("1"), "l", "lr", "d", "dr", "r", "rr", "u", "ur", "g");

        assertEquals(Arrays.asList("d", "dr", "r", "rr", "u", "ur", "l", "lr", "g"), server.game.operations);
        // Index 3 comes after connected, ready and coin; this round is a loss.
        assertEquals("result false 1", events.get(3));
    }

    @Test
    public void joinLiveRoomShowsBothCameras() {
        AVRootView root = new AVRootView(app);
        XHLiveManager live = joinLive(root);
        assertEquals("Guest", ILiveRoomManager.getInstance().getRole());
        assertEquals(12, ILiveRoomManager.getInstance().getRoomId());
        // Before any switch, index 0 shows the side stream and index 1 the main one.
        assertEquals("side", root.getViewByIndex(0).getIdentifier());
        assertEquals("main", root.getViewByIndex(1).getIdentifier());
        for (int i = 0; i < AVRootView.MAX_VIEW; i++) {
            AVVideoView view = root.getViewByIndex(i);
            assertEquals(180f, view.getRotation(), 0f);
        }

        // Going up to a video member turns the role from Guest into LiveGuest.
        live.upToVideoMember(liveListener("up"));
        idle();
        assertEquals("LiveGuest", ILiveRoomManager.getInstance().getRole());

        // Each switch swaps the two views and toggles getCameraPosition between 0 and 1.
        live.switchCamera();
        assertEquals("main", root.getViewByIndex(0).getIdentifier());
        assertEquals("side", root.getViewByIndex(1).getIdentifier());
        assertEquals(1, live.getCameraPosition());
        live.switchCamera();
        assertEquals(0, live.getCameraPosition());
        assertEquals(Arrays.asList("login ok", "join ok", "up ok"), events);
    }

    @Test
    public void roomErrorAndInsertCoinFailure() {
        connect(server.base("ws") + "/game/3"); // in maintenance at the API
        waitFor(() -> events.contains("error 2001 machine out of order"));
        assertEquals(Arrays.asList("connected", "error 2001 machine out of order"), events);

        play(server.base("ws") + "/game/2"); // no round paid
        assertEquals(Arrays.asList("connected", "ready 2", "coin false 1001 0 round not paid"), events);
    }

    @Test
    public void givesUpAfterTheFifthFailedReconnect() throws Exception {
        AtomicInteger attempts = new AtomicInteger();
        // A server socket on a free port that accepts each connection and closes it at once, so
        // every WebSocket handshake fails and is counted.
        try (ServerSocket refusing = new ServerSocket(0)) {
            Thread acceptor = new Thread(() -> {
                try {
                    while (true) {
                        refusing.accept().close();
                        attempts.incrementAndGet();
                    }
                } catch (Exception closed) {
                    // socket closed at the end of the test
                }
            });
            acceptor.start();
            connect("ws://127.0.0.1:" + refusing.getLocalPort() + "/game/1");
            waitFor(() -> events.contains("failure"));
            // After failure appears, the looper runs about 600 ms of real time more, so any
            // further attempt or event would still show up.
            for (int i = 0; i < 60; i++) {
                idle();
                Thread.sleep(10);
            }
        }
        assertEquals(Arrays.asList("failure"), events);
        // Six connections are the first attempt plus five reconnects; only then is a single
        // failure reported.
        assertEquals(6, attempts.get());
    }

    /** Signs a player in and asks for a round at the machine as the room does; returns the game's address. */
    private String pay(String machineId) throws Exception {
        // Signs in with a fixed openid through a form post and keeps the token for the coin
        // checks.
        token = post("wechat_login", "party", "{\"openid\":\"o-game\"}").getString("token");
        return post("connection_grabbing_dolls", "token", token, "machine_id", machineId).getString("websocket");
    }

    private JSONObject post(String action, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // fields is read as name and value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(server.base("http") + "/app_api.php?a=" + action).post(form.build()).build();
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** Connects to the game, waits for the coin's answer, sends the operations and waits for the round's end (a grab). */
    private void play(String url, String... operations) {
        events.clear();
        connect(url);
        // Operations go out only after an insert-coin answer, whether it succeeded or not.
        waitFor(() -> events.stream().anyMatch(e -> e.startsWith("coin")));
        for (String operation : operations) {
            PlayerManager.sharedManager().sendOperation(operation);
        }
        // Only a grab ends a round, so without g the method returns at once and the caller waits
        // on its own, as the reconnect test does.
        if (Arrays.asList(operations).contains("g")) {
            waitFor(() -> events.contains("closed"));
        }
    }

    private void connect(String url) {
        PlayerManager.init(app);
        PlayerManager manager = PlayerManager.sharedManager();
        // The listener is set on every connect, so the shared singleton reports only into this
        // test's events list.
        manager.setManagerListener(new PlayerManagerListener() {
            @Override public void roomReady(JSONObject message) {
                events.add("ready " + message.optString("machine_id"));
            }

            @Override public void roomError(int errorCode, String message) {
                events.add("error " + errorCode + " " + message);
            }

            @Override public void insertCoinResult(boolean success, JSONObject json, int errorCode, String message) {
                // trim drops the trailing space when the message is empty, which gives "coin true
                // 0 80" in wholeRound.
                events.add(("coin " + success + " " + errorCode + " " + json.optInt("coins") + " " + message).trim());
            }

            @Override public void receiveGameResult(boolean success, int sessionId) {
                // LiveFragment builds a Handler here: the callback must come on the main thread
                events.add("result " + success + " " + sessionId + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off main"));
            }

            @Override public void websocketClosed() {
                events.add("closed");
            }
        });
        manager.setDebug(true);
        manager.connect(url, new PlayerConnectionListener() {
            @Override public void onSuccess() {
                events.add("connected");
            }

            @Override public void onFailure(Throwable t) {
                events.add("failure");
            }
        });
    }

    private XHLiveManager joinLive(AVRootView root) {
        XHLiveManager live = XHLiveManager.sharedManager();
        live.initSdk(app, 1400058986, 21108);
        live.login("player1", "sig1", liveListener("login"));
        // Idling here lets the login callback run before joinRoom is called.
        idle();
        live.joinRoom(12, "main", "side", root, liveListener("join"));
        idle();
        return live;
    }

    private XHLiveListener liveListener(String name) {
        return new XHLiveListener() {
            @Override public void onSuccess() {
                events.add(name + " ok");
            }

            @Override public void onError(String module, int errCode, String errMsg) {
                events.add(name + " " + errCode);
            }
        };
    }

    private static void idle() {
        // Advances the paused main looper by one second of virtual time, running every task due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls up to 400 times. Each step runs 500 ms of main-looper time and sleeps 20 ms of
        // real time so socket threads can progress, which gives about 8 s of real waiting before
        // the final assert fails the test.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
