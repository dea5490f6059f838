package e;

import java.io.IOException;

/**
 * Replacement for Retrofit's Call under its obfuscated name e.b_2 (HttpApiService's raw download returns
 * e.b_2&lt;c.ad&gt;): a() = execute, giving the converted body (a response that is not 2xx throws), b() = cancel,
 * c() = clone, a new call for the same request.
 */
public interface b_2<T> {

    T a() throws IOException;

    void b();

    b_2<T> c();
}
