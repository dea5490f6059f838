package f;

/**
 * Replacement for rx.Observer under its obfuscated name f.c_2: a(T) = onNext, a(Throwable) = onError,
 * i_() = onCompleted.
 */
public interface c_2<T> {

    void a(T t);

    void a(Throwable e);

    void i_();
}
