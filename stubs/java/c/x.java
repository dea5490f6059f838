package c;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Replacement for the HTTP client under its obfuscated name c.x: it keeps a real okhttp3 client, built by its
 * builder {@link a_2}, and hands every call and WebSocket to it.
 *
 * <p>The setting: where the system property {@value #SERVER_PROPERTY} holds "host:port", every request to another
 * host goes to that address over plain HTTP instead, with its own host in the header {@value #HOST_HEADER}. This is
 * how the code's host names reach the server stand-in on this machine.
 */
public class x extends OkHttpClient {

    public static final String SERVER_PROPERTY = "mengya.server";
    public static final String HOST_HEADER = "X-Original-Host";

    private final OkHttpClient client;

    public x() {
        this(new OkHttpClient.Builder());
    }

    x(OkHttpClient.Builder builder) {
        client = builder.addInterceptor(x::redirect).build();
    }

    /** A builder that starts from this client's settings. */
    public a_2 z() {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().clear();
        return new a_2(builder);
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    @Override
    public WebSocket newWebSocket(Request request, WebSocketListener listener) {
        return client.newWebSocket(request, listener);
    }

    private static Response redirect(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl url = request.url();
        if (server == null || server.isEmpty() || server.startsWith(url.host() + ":")) {
            return chain.proceed(request);
        }
        int colon = server.lastIndexOf(':');
        HttpUrl target = url.newBuilder()
                .scheme("http")
                .host(server.substring(0, colon))
                .port(Integer.parseInt(server.substring(colon + 1)))
                .build();
        return chain.proceed(request.newBuilder().url(target).header(HOST_HEADER, url.host()).build());
    }

    /** The builder: a = connect timeout, b = read timeout, c = ping interval, a(boolean) = retry, a() = build. */
    public static class a_2 {
        private final OkHttpClient.Builder builder;

        public a_2() {
            this(new OkHttpClient.Builder());
        }

        a_2(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        public a_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public a_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public a_2 c(long interval, TimeUnit unit) {
            builder.pingInterval(interval, unit);
            return this;
        }

        public a_2 a(boolean retry) {
            builder.retryOnConnectionFailure(retry);
            return this;
        }

        public x a() {
            return new x(builder);
        }
    }
}
