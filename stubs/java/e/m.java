package e;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;

import c.ad;
import c.x;
import e.c.c_2;
import e.c.d_2;
import e.c.e_2;
import e.c.f_2;
import e.c.k;
import e.c.n;
import e.c.p;
import e.c.s;
import e.c.v;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Replacement for Retrofit under its obfuscated name e.m, built by {@link a_2}. No served Retrofit reads the
 * obfuscated annotations, so a(Class) returns a {@link Proxy} whose own code reads them from each method called:
 * e.c.f_2 GET and e.c.n POST (a path on the base URL, or an absolute URL), e.c.e_2 form-encoded with e.c.c_2
 * fields and e.c.d_2 field maps, e.c.k multipart with e.c.p parts, e.c.s queries and an e.c.v URL. It builds the
 * okhttp3 request, sends it through the client, and turns the JSON into the type argument of the method's return
 * type with the Gson converter. A method returning f.b_2 gets it from the RxJava call adapter; one returning e.b_2
 * gets the call itself (for c.ad, the raw response body).
 */
public final class m {

    private final HttpUrl baseUrl;
    private final x client;
    private final e.a.a.e_2 converter;
    private final e.b.a.a_2 callAdapter;

    private m(HttpUrl baseUrl, x client, e.a.a.e_2 converter, e.b.a.a_2 callAdapter) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.converter = converter;
        this.callAdapter = callAdapter;
    }

    /** create(service): an implementation of the service interface. */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return invoke(method, args == null ? new Object[0] : args);
        };
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler);
    }

    private Object invoke(Method method, Object[] args) {
        ParameterizedType returnType = (ParameterizedType) method.getGenericReturnType();
        Type bodyType = returnType.getActualTypeArguments()[0];
        HttpCall<Object> call = new HttpCall<>(method, args, bodyType);
        if (returnType.getRawType() == b_2.class) {
            return call;
        }
        return callAdapter.a(call);
    }

    private Request request(Method method, Object[] args) {
        f_2 get = method.getAnnotation(f_2.class);
        n post = method.getAnnotation(n.class);
        String path = get != null ? get.a() : post.a();
        HttpUrl url = path.isEmpty() ? null : baseUrl.resolve(path);
        FormBody.Builder form = method.isAnnotationPresent(e_2.class) ? new FormBody.Builder() : null;
        MultipartBody.Builder multipart = method.isAnnotationPresent(k.class)
                ? new MultipartBody.Builder().setType(MultipartBody.FORM) : null;

        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof v) {
                    url = baseUrl.resolve(String.valueOf(value));
                } else if (annotation instanceof s) {
                    if (value != null) {
                        url = url.newBuilder().addQueryParameter(((s) annotation).a(), String.valueOf(value)).build();
                    }
                } else if (annotation instanceof c_2) {
                    if (value != null) {
                        form.add(((c_2) annotation).a(), String.valueOf(value));
                    }
                } else if (annotation instanceof d_2) {
                    for (Map.Entry<?, ?> field : ((Map<?, ?>) value).entrySet()) {
                        if (field.getValue() == null) {
                            throw new IllegalArgumentException(
                                    "Field map contained null value for key '" + field.getKey() + "'.");
                        }
                        form.add(String.valueOf(field.getKey()), String.valueOf(field.getValue()));
                    }
                } else if (annotation instanceof p) {
                    if (value instanceof c.w.b_2) {
                        multipart.addPart(((c.w.b_2) value).part);
                    } else if (value != null) {
                        multipart.addPart(Headers.of("Content-Disposition",
                                "form-data; name=\"" + ((p) annotation).a() + "\"",
                                "Content-Transfer-Encoding", "binary"), (RequestBody) value);
                    }
                }
            }
        }
        if (url == null) {
            throw new IllegalArgumentException("No URL for " + method.getName());
        }

        RequestBody body = null;
        if (form != null) {
            body = form.build();
        } else if (multipart != null) {
            body = multipart.build();
        } else if (get == null) {
            body = RequestBody.create(new byte[0]);
        }
        return new Request.Builder().url(url).method(get != null ? "GET" : "POST", body).build();
    }

    /** One call of a service method: a() sends it and converts the body; each c() is a new call. */
    private final class HttpCall<T> implements b_2<T> {

        private final Method method;
        private final Object[] args;
        private final Type bodyType;
        private volatile Call rawCall;
        private volatile boolean canceled;

        HttpCall(Method method, Object[] args, Type bodyType) {
            this.method = method;
            this.args = args;
            this.bodyType = bodyType;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T a() throws IOException {
            Call call = client.newCall(request(method, args));
            rawCall = call;
            if (canceled) {
                call.cancel();
            }
            Response response = call.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                body.close();
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            if (bodyType == ad.class) {
                return (T) new ad(body);
            }
            try {
                return (T) converter.a(bodyType, body);
            } finally {
                body.close();
            }
        }

        @Override
        public void b() {
            canceled = true;
            Call call = rawCall;
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public b_2<T> c() {
            return new HttpCall<>(method, args, bodyType);
        }
    }

    /**
     * The builder: a(String) = baseUrl, a(e.a.a.e_2) = the converter factory, a(e.b.a.a_2) = the call adapter
     * factory, a(x) = the client, a() = build.
     */
    public static final class a_2 {
        private HttpUrl baseUrl;
        private x client;
        private e.a.a.e_2 converter;
        private e.b.a.a_2 callAdapter;

        public a_2 a(String baseUrl) {
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public a_2 a(e.a.a.e_2 converterFactory) {
            this.converter = converterFactory;
            return this;
        }

        public a_2 a(e.b.a.a_2 callAdapterFactory) {
            this.callAdapter = callAdapterFactory;
            return this;
        }

        public a_2 a(x client) {
            this.client = client;
            return this;
        }

        public m a() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            return new m(baseUrl, client != null ? client : new x(), converter, callAdapter);
        }
    }
}
