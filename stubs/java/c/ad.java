package c;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Replacement for okhttp3.ResponseBody under its obfuscated name c.ad: a real ResponseBody that hands on to the one
 * okhttp3 received (the raw download's body).
 */
public class ad extends ResponseBody {

    private final ResponseBody body;

    public ad(ResponseBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }

    @Override
    public void close() {
        body.close();
    }
}
