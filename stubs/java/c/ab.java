package c;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Replacement for okhttp3.RequestBody under its obfuscated name c.ab: a(v, File) and a(v, String) = create. It is a
 * real RequestBody that hands on to the one okhttp3 builds.
 */
public class ab extends RequestBody {

    private final RequestBody body;

    ab(RequestBody body) {
        this.body = body;
    }

    public static ab a(v contentType, File file) {
        return new ab(RequestBody.create(file, type(contentType)));
    }

    public static ab a(v contentType, String content) {
        return new ab(RequestBody.create(content, type(contentType)));
    }

    private static MediaType type(v contentType) {
        return contentType == null ? null : contentType.mediaType;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
