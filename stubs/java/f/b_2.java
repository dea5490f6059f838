package f;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscription;

/**
 * Replacement for rx.Observable under its obfuscated name f.b_2. It keeps a real RxJava 1 Observable and hands on
 * to it: b(Scheduler) = subscribeOn, a(Scheduler) = observeOn, a(c_2) and b(h_2) = subscribe with an observer or a
 * subscriber, a(f.c.b_2) = subscribe with an onNext action (an error then ends in OnErrorNotImplementedException,
 * as RxJava does).
 */
public class b_2<T> {

    private final Observable<T> observable;

    public b_2(Observable<T> observable) {
        this.observable = observable;
    }

    public final b_2<T> b(Scheduler scheduler) {
        return new b_2<>(observable.subscribeOn(scheduler));
    }

    public final b_2<T> a(Scheduler scheduler) {
        return new b_2<>(observable.observeOn(scheduler));
    }

    public final i a(final c_2<? super T> observer) {
        Subscription subscription = observable.subscribe(new Observer<T>() {
            @Override
            public void onNext(T t) {
                observer.a(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.a(e);
            }

            @Override
            public void onCompleted() {
                observer.i_();
            }
        });
        return subscription::unsubscribe;
    }

    public final i a(f.c.b_2<? super T> onNext) {
        Subscription subscription = observable.subscribe(onNext);
        return subscription::unsubscribe;
    }

    public final i b(h_2<? super T> subscriber) {
        observable.subscribe(subscriber);
        return subscriber;
    }
}
