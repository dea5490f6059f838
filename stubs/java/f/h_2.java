package f;

import rx.Subscriber;

/**
 * Replacement for rx.Subscriber under its obfuscated name f.h_2: a real rx.Subscriber whose onNext, onError and
 * onCompleted hand on to the observer members a(T), a(Throwable) and i_(); d_() unsubscribes it.
 */
public abstract class h_2<T> extends Subscriber<T> implements c_2<T>, i {

    @Override
    public final void onNext(T t) {
        a(t);
    }

    @Override
    public final void onError(Throwable e) {
        a(e);
    }

    @Override
    public final void onCompleted() {
        i_();
    }

    @Override
    public void d_() {
        unsubscribe();
    }
}
