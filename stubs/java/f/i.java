package f;

/**
 * Replacement for rx.Subscription under its obfuscated name f.i: d_() = unsubscribe.
 */
public interface i {

    void d_();
}
