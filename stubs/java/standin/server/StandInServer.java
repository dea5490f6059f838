package standin.server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the servers the app talks to, in one program on 127.0.0.1: the app's API ({@link ApiRoutes}), the
 * claw machine's WebSocket game ({@link GameSocket}) and WeChat's OAuth endpoints ({@link WeChatRoutes}), with
 * in-memory state for one run.
 *
 * <p>The setting: {@link #start()} takes free ports and points the JVM's standard proxy properties ({@link #SETTING})
 * at them, so that every HTTP client that reads them (okhttp3's default does) sends its requests for the code's host
 * names here; addresses on 127.0.0.1 go direct. Plain HTTP comes to the first port as proxy requests; HTTPS (WeChat's
 * endpoints) tunnels through the second, which answers with a certificate for WeChat's host that the JVM's trust
 * store property names.
 */
public final class StandInServer {

    /** Coins one round costs, by machine id (the API takes them when the round is asked for). */
    public final Map<String, Integer> grabCost = new ConcurrentHashMap<>();

    public final GameSocket game = new GameSocket(this);
    public final WeChatRoutes weChat = new WeChatRoutes(this);
    public final ApiRoutes api = new ApiRoutes(this);

    /** The proxy properties that {@link #start()} sets and {@link #shutdown()} clears. */
    public static final String[] SETTING = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};
    private static final String WECHAT_HOST = "api.weixin.qq.com";
    private static final HeldCertificate CERTIFICATE =
            new HeldCertificate.Builder().addSubjectAlternativeName(WECHAT_HOST).build();
    private static File trustStore;

    private final MockWebServer server = new MockWebServer();
    private final MockWebServer tunnel = new MockWebServer();

    public static StandInServer start() throws IOException {
        StandInServer stand = new StandInServer();
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return stand.dispatch(request);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        };
        stand.server.setDispatcher(dispatcher);
        stand.server.start(InetAddress.getByName("127.0.0.1"), 0);
        stand.tunnel.setDispatcher(dispatcher);
        stand.tunnel.useHttps(new HandshakeCertificates.Builder().heldCertificate(CERTIFICATE).build().sslSocketFactory(), true);
        stand.tunnel.start(InetAddress.getByName("127.0.0.1"), 0);
        trust();
        String[] values = {"127.0.0.1", String.valueOf(stand.server.getPort()), "127.0.0.1", String.valueOf(stand.tunnel.getPort())};
        for (int i = 0; i < SETTING.length; i++) {
            System.setProperty(SETTING[i], values[i]);
        }
        return stand;
    }

    /**
     * Names a trust store holding the certificate in the JVM's trust store properties; the store is written once, as
     * the certificate is the same for every start.
     */
    private static synchronized void trust() throws IOException {
        if (trustStore == null) {
            File file = File.createTempFile("standin-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(null, null);
                store.setCertificateEntry(WECHAT_HOST, CERTIFICATE.certificate());
                store.store(out, "standin".toCharArray());
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            trustStore = file;
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
    }

    /** The address a request was sent to: a proxy request names it whole in its request line. */
    static HttpUrl target(RecordedRequest request) {
        String[] line = request.getRequestLine().split(" ");
        HttpUrl url = line.length > 1 ? HttpUrl.parse(line[1]) : null;
        return url != null ? url : request.getRequestUrl();
    }

    /** An address on this server, e.g. base("http") + "/images/1.png". */
    public String base(String scheme) {
        return scheme + "://127.0.0.1:" + server.getPort();
    }

    public void shutdown() {
        for (String key : SETTING) {
            System.clearProperty(key);
        }
        try {
            server.shutdown();
            tunnel.shutdown();
        } catch (IOException e) {
            // a connection still being served after five seconds: the port is closed all the same
        }
    }

    private MockResponse dispatch(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return game.dispatch(request);
        }
        if (request.getHandshake() != null) {
            return weChat.dispatch(request);
        }
        return api.dispatch(request);
    }
}
