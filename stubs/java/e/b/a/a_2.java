package e.b.a;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.subscriptions.Subscriptions;

/**
 * Replacement for Retrofit's RxJava 1 call adapter factory under its obfuscated name e.b.a.a_2: a() = create(), and
 * a(call) gives an f.b_2 that runs a new copy of the call for each subscriber (on whatever scheduler it is
 * subscribed on), emits the body and completes, or emits the error; unsubscribing cancels the call.
 */
public final class a_2 {

    private a_2() {
    }

    public static a_2 a() {
        return new a_2();
    }

    public <T> f.b_2<T> a(final e.b_2<T> call) {
        return new f.b_2<>(Observable.unsafeCreate(subscriber -> {
            e.b_2<T> copy = call.c();
            subscriber.add(Subscriptions.create(copy::b));
            T body;
            try {
                body = copy.a();
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(t);
                }
                return;
            }
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(body);
            }
            if (!subscriber.isUnsubscribed()) {
                subscriber.onCompleted();
            }
        }));
    }
}
