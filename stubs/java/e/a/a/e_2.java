package e.a.a;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Replacement for Retrofit's Gson converter factory under its obfuscated name e.a.a.e_2: a() = create(), and
 * a(Type, body) turns a response's JSON into the declared type with the real Gson.
 */
public final class e_2 {

    private final Gson gson;

    private e_2(Gson gson) {
        this.gson = gson;
    }

    public static e_2 a() {
        return new e_2(new Gson());
    }

    public Object a(Type type, ResponseBody body) throws IOException {
        return gson.fromJson(body.charStream(), type);
    }
}
