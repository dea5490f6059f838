/*
 * Holds the current view callback and the RxJava subscriptions a presenter starts, so that
 * detachView can drop both at once.
 */
package com.raltalia.mengya.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<T extends CallbackHolder.LoadCallback> {

    public T view;
    CompositeSubscription disposables;

    public BasePresenter() {
    }

    /**
     * The composite is created on the first add, so a presenter that never subscribes allocates
     * none.
     */
    public void addDisposable(Subscription disposable) {
        if (disposables == null) {
            disposables = new CompositeSubscription();
        }
        disposables.add(disposable);
    }

    private void disposeAll() {
        if (disposables != null) {
            disposables.unsubscribe();
        }
    }

    public void attachView(T view) {
        this.view = view;
    }

    /**
     * The unsubscribed composite is kept, not replaced, so in RxJava 1 a later addDisposable
     * unsubscribes the new subscription at once.
     */
    public void detachView() {
        this.view = null;
        disposeAll();
    }

}
