package c;

import okhttp3.MediaType;

/**
 * Replacement for okhttp3.MediaType under its obfuscated name c.v: a(String) = parse; it keeps the real media type.
 */
public final class v {

    final MediaType mediaType;

    private v(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static v a(String type) {
        MediaType mediaType = MediaType.parse(type);
        return mediaType == null ? null : new v(mediaType);
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
