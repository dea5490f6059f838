package standin.server;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiPredicate;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the server stand-in (see {@link StandInServer}): the claw machine's WebSocket game at the address that the
 * app's API hands out for a round it took the coins for ({@link #open}), speaking what PlayerManager speaks. On open it
 * pushes room_ready, game_reconnect to a round whose coins were inserted and that is not yet grabbed, or room_error
 * and closes when the machine cannot be played (out of order or in maintenance, or another player at it);
 * insert_coins confirms the paid round and is answered by id (errcode/errmsg for a connection that no paid round
 * opened, and the connection closes); the presses u/d/l/r move the round's claw a step, and the grab ("g") ends the
 * round with game_result (is_catch, game_session_id) and closes.
 */
public final class GameSocket {

    public static final int ERR_NOT_PAID = 1001;
    public static final int ERR_OUT_OF_ORDER = 2001;
    public static final int ERR_BUSY = 2002;

    /** Where each machine's doll lies, by machine id: {x, y} in claw steps from where the claw starts. */
    public final Map<String, int[]> dollAt = new ConcurrentHashMap<>();
    /** Whether a grab on a machine (by id) with the claw at {x, y} catches: over the doll, unless a test sets its own rule. */
    public volatile BiPredicate<String, int[]> catches = (machineId, claw) -> Arrays.equals(claw, dollAt.get(machineId));
    /** Machines that cannot be played (out of order, or in maintenance at the API). */
    public final Set<String> outOfOrder = ConcurrentHashMap.newKeySet();
    /** Every control operation received, in order. */
    public final List<String> operations = new CopyOnWriteArrayList<>();

    private final StandInServer server;
    private final Map<String, WebSocket> players = new ConcurrentHashMap<>();
    private final AtomicInteger sessions = new AtomicInteger();
    private final Map<String, Paid> paid = new ConcurrentHashMap<>(); // machineId/round -> the round

    /** A round that the API took the coins for: who pays, where the claw is, coins inserted, grabbed. */
    private static final class Paid {
        final String token;
        final int[] claw = new int[2];
        volatile boolean inserted, grabbed;

        Paid(String token) {
            this.token = token;
        }
    }

    GameSocket(StandInServer server) {
        this.server = server;
    }

    /** A round paid by the player (token) at the machine: the address of its game. */
    String open(String token, String machineId) {
        String round = machineId + "/" + (paid.size() + 1);
        paid.put(round, new Paid(token));
        return server.base("ws") + "/game/" + round;
    }

    MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        if (path == null || !path.startsWith("/game/")) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().withWebSocketUpgrade(new Round(path.substring("/game/".length())));
    }

    /** One player's connection to one machine, for a paid round or none. */
    private final class Round extends WebSocketListener {
        private final String machineId;
        private final Paid round;

        Round(String path) {
            this.machineId = path.split("/")[0];
            this.round = paid.get(path);
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            if (outOfOrder.contains(machineId)) {
                roomError(webSocket, ERR_OUT_OF_ORDER, "machine out of order");
            } else if (round == null && players.putIfAbsent(machineId, webSocket) != null) {
                roomError(webSocket, ERR_BUSY, "machine busy");
            } else {
                if (round != null) {
                    players.put(machineId, webSocket);
                }
                JsonObject params = new JsonObject();
                params.addProperty("machine_id", machineId);
                params.addProperty("cost", cost());
                JsonObject push = new JsonObject();
                push.addProperty("method", playing() ? "game_reconnect" : "room_ready");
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
                int press = operation.length() == 1 ? "lrdu".indexOf(operation) : -1; // l r: x, d u: y
                if (playing() && press >= 0) {
                    round.claw[press / 2] += press % 2 == 0 ? -1 : 1;
                } else if (playing() && operation.equals("g")) {
                    endRound(webSocket);
                }
            }
        }

        /** Whether this connection's round has its coins inserted and is not yet grabbed. */
        private boolean playing() {
            return round != null && round.inserted && !round.grabbed;
        }

        private void insertCoins(WebSocket webSocket, String id) {
            boolean paidFor = round != null && !round.grabbed;
            JsonObject data = new JsonObject();
            JsonObject answer = new JsonObject();
            answer.addProperty("id", id);
            if (!paidFor) {
                answer.addProperty("errcode", ERR_NOT_PAID);
                answer.addProperty("errmsg", "round not paid");
            } else {
                round.inserted = true;
                data.addProperty("coins", server.api.coins(round.token));
            }
            answer.add("data", data);
            webSocket.send(answer.toString());
            if (!paidFor) {
                webSocket.close(1000, "round not paid");
            }
        }

        private void endRound(WebSocket webSocket) {
            round.grabbed = true;
            boolean caught = catches.test(machineId, round.claw.clone());
            JsonObject params = new JsonObject();
            params.addProperty("is_catch", caught ? 1 : 0);
            params.addProperty("game_session_id", sessions.incrementAndGet());
            JsonObject push = new JsonObject();
            push.addProperty("method", "game_result");
            push.add("params", params);
            webSocket.send(push.toString());
            server.api.roundEnded(round.token, machineId, caught);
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
