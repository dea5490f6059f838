package b;

/**
 * Replacement for dagger.MembersInjector under its obfuscated name b.a_2: the same type, so the hand-written
 * injectors that implement it keep the real injectMembers(T).
 */
public interface a_2<T> extends dagger.MembersInjector<T> {
}
