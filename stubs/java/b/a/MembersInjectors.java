package b.a;

/**
 * Stands for dagger.internal.MembersInjectors where the generated component needs its no-op injector as the
 * obfuscated b.a_2 (the presenter factories take b.a_2): noOp() hands on to the real dagger 2.13 one.
 */
public final class MembersInjectors {

    private MembersInjectors() {
    }

    public static <T> b.a_2<T> noOp() {
        dagger.MembersInjector<T> noOp = dagger.internal.MembersInjectors.noOp();
        return noOp::injectMembers;
    }
}
