package standin.server;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the server stand-in (see {@link StandInServer}): the claw machine's WebSocket game at
 * base("ws") + "/game/" + machineId, speaking what PlayerManager speaks. On open it pushes room_ready, or
 * room_error and closes when the machine cannot be played (out of order, or another player at it);
 * insert_coins takes the machine's grab cost from the coins and is answered by id (errcode/errmsg when the
 * coins do not suffice, and the connection closes); control operations move the claw, and the grab ("g") ends the round with
 * game_result (is_catch, game_session_id) and closes.
 */
public final class GameSocket {

    public static final int ERR_NOT_ENOUGH_COINS = 1001;
    public static final int ERR_OUT_OF_ORDER = 2001;
    public static final int ERR_BUSY = 2002;

    /** The stand-in's rule whether a grab on a machine (by id) catches; never, unless a test sets it. */
    public volatile Predicate<String> catches = machineId -> false;
    /** Machines that cannot be played. */
    public final Set<String> outOfOrder = ConcurrentHashMap.newKeySet();
    /** Every control operation received, in order. */
    public final List<String> operations = new CopyOnWriteArrayList<>();

    private final StandInServer server;
    private final Map<String, WebSocket> players = new ConcurrentHashMap<>();
    private final AtomicInteger sessions = new AtomicInteger();

    GameSocket(StandInServer server) {
        this.server = server;
    }

    MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        if (path == null || !path.startsWith("/game/")) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().withWebSocketUpgrade(new Round(path.substring("/game/".length())));
    }

    /** One player's connection to one machine. */
    private final class Round extends WebSocketListener {
        private final String machineId;
        private boolean playing;

        Round(String machineId) {
            this.machineId = machineId;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            if (outOfOrder.contains(machineId)) {
                roomError(webSocket, ERR_OUT_OF_ORDER, "machine out of order");
            } else if (players.putIfAbsent(machineId, webSocket) != null) {
                roomError(webSocket, ERR_BUSY, "machine busy");
            } else {
                JsonObject params = new JsonObject();
                params.addProperty("machine_id", machineId);
                params.addProperty("cost", cost());
                JsonObject push = new JsonObject();
                push.addProperty("method", "room_ready");
                push.add("params", params);
                webSocket.send(push.toString());
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            String method = message.has("method") ? message.get("method").getAsString() : "";
            if (method.equals("insert_coins")) {
                insertCoins(webSocket, message.get("id").getAsString());
            } else if (method.equals("control")) {
                String operation = message.getAsJsonObject("params").get("operation").getAsString();
                operations.add(operation);
                if (playing && operation.equals("g")) {
                    endRound(webSocket);
                }
            }
        }

        private void insertCoins(WebSocket webSocket, String id) {
            int cost = cost();
            int left = server.coins.get();
            while (left >= cost && !server.coins.compareAndSet(left, left - cost)) {
                left = server.coins.get();
            }
            JsonObject data = new JsonObject();
            JsonObject answer = new JsonObject();
            answer.addProperty("id", id);
            if (left < cost) {
                data.addProperty("coins", left);
                answer.addProperty("errcode", ERR_NOT_ENOUGH_COINS);
                answer.addProperty("errmsg", "not enough coins");
            } else {
                playing = true;
                data.addProperty("coins", left - cost);
            }
            answer.add("data", data);
            webSocket.send(answer.toString());
            if (!playing) {
                webSocket.close(1000, "not enough coins");
            }
        }

        private void endRound(WebSocket webSocket) {
            playing = false;
            boolean caught = catches.test(machineId);
            JsonObject params = new JsonObject();
            params.addProperty("is_catch", caught ? 1 : 0);
            params.addProperty("game_session_id", sessions.incrementAndGet());
            JsonObject push = new JsonObject();
            push.addProperty("method", "game_result");
            push.add("params", params);
            webSocket.send(push.toString());
            server.roundEnded.accept(machineId, caught);
            webSocket.close(1000, "game over");
        }

        private void roomError(WebSocket webSocket, int errcode, String errmsg) {
            JsonObject push = new JsonObject();
            push.addProperty("method", "room_error");
            push.addProperty("errcode", errcode);
            push.addProperty("errmsg", errmsg);
            webSocket.send(push.toString());
            webSocket.close(1000, errmsg);
        }

        private int cost() {
            return server.grabCost.getOrDefault(machineId, 1);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            players.remove(machineId, webSocket);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            players.remove(machineId, webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            players.remove(machineId, webSocket);
        }
    }
}
