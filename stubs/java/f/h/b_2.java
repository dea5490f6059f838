package f.h;

import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Replacement for rx.subscriptions.CompositeSubscription under its obfuscated name f.h.b_2: a(i) = add,
 * d_() = unsubscribe (a subscription added after that is unsubscribed at once, as RxJava does). It hands on to the
 * real CompositeSubscription.
 */
public final class b_2 implements f.i {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void a(f.i subscription) {
        subscriptions.add(Subscriptions.create(subscription::d_));
    }

    @Override
    public void d_() {
        subscriptions.unsubscribe();
    }
}
