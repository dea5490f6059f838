package b.a;

import dagger.internal.MembersInjectors;

/**
 * Replacement for dagger.internal.MembersInjectors' injectMembers under the obfuscated name b.a.b_2.a: hands on to
 * the real dagger 2.13 method.
 */
public final class b_2 {

    private b_2() {
    }

    /** Injects the members of instance with injector and returns instance. */
    public static <T> T a(b.a_2<T> injector, T instance) {
        return MembersInjectors.injectMembers(injector, instance);
    }
}
