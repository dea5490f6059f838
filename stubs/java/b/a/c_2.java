package b.a;

import dagger.internal.Preconditions;

/**
 * Replacement for dagger.internal.Preconditions under its obfuscated name b.a.c_2: a = checkNotNull with a message,
 * handed on to the real dagger 2.13 method.
 */
public final class c_2 {

    private c_2() {
    }

    public static <T> T a(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
