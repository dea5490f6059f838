package com.google.a;

import com.google.gson.Gson;

/**
 * Replacement for Gson under its obfuscated name com.google.a.e_2: a(Object) = toJson, handed on to the real Gson.
 */
public final class e_2 {

    private final Gson gson = new Gson();

    public String a(Object src) {
        return gson.toJson(src);
    }
}
