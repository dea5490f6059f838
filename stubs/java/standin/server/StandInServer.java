package standin.server;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the servers the app talks to, in one program on 127.0.0.1: the app's API ({@link ApiRoutes}), the
 * claw machine's WebSocket game ({@link GameSocket}) and WeChat's OAuth endpoints ({@link WeChatRoutes}), with
 * in-memory state for one run. {@link #start()} takes a free port and sets the setting {@code c.x.SERVER_PROPERTY}
 * so that the code's host names reach it.
 */
public final class StandInServer {

    /** Coins one round costs, by machine id (the API takes them when the round is asked for). */
    public final Map<String, Integer> grabCost = new ConcurrentHashMap<>();

    public final GameSocket game = new GameSocket(this);
    public final WeChatRoutes weChat = new WeChatRoutes(this);
    public final ApiRoutes api = new ApiRoutes(this);

    private final MockWebServer server = new MockWebServer();

    public static StandInServer start() throws IOException {
        StandInServer stand = new StandInServer();
        stand.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return stand.dispatch(request);
            }
        });
        stand.server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(c.x.SERVER_PROPERTY, "127.0.0.1:" + stand.server.getPort());
        return stand;
    }

    /** An address on this server, e.g. base("http") + "/images/1.png". */
    public String base(String scheme) {
        return scheme + "://127.0.0.1:" + server.getPort();
    }

    public void shutdown() {
        System.clearProperty(c.x.SERVER_PROPERTY);
        try {
            server.shutdown();
        } catch (IOException e) {
            // a connection still being served after five seconds: the port is closed all the same
        }
    }

    private MockResponse dispatch(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return game.dispatch(request);
        }
        if ("api.weixin.qq.com".equals(request.getHeader(c.x.HOST_HEADER))) {
            return weChat.dispatch(request);
        }
        return api.dispatch(request);
    }
}
