package f.c;

import rx.functions.Action1;

/**
 * Replacement for rx.functions.Action1 under its obfuscated name f.c.b_2: a(T) = call.
 */
public interface b_2<T> extends Action1<T> {

    void a(T t);

    @Override
    default void call(T t) {
        a(t);
    }
}
