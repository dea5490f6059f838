package b.a;

/**
 * Replacement for dagger.internal.Factory under its obfuscated name b.a.a_2: a provider of T that is both the
 * obfuscated javax.a.a_2 and the real dagger Factory.
 */
public interface a_2<T> extends javax.a.a_2<T>, dagger.internal.Factory<T> {
}
