package c;

import okhttp3.MultipartBody;

/**
 * Replacement for okhttp3.MultipartBody under its obfuscated name c.w; only its part type b_2 (MultipartBody.Part)
 * is used.
 */
public final class w {

    private w() {
    }

    /** A multipart part: a(name, fileName, body) = Part.createFormData; it keeps the real part. */
    public static final class b_2 {

        public final MultipartBody.Part part;

        private b_2(MultipartBody.Part part) {
            this.part = part;
        }

        public static b_2 a(String name, String fileName, ab body) {
            return new b_2(MultipartBody.Part.createFormData(name, fileName, body));
        }
    }
}
