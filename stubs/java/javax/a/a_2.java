package javax.a;

/**
 * Replacement for javax.inject.Provider under its obfuscated name javax.a.a_2: the same type, so every
 * obfuscated provider is also a real one.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}
