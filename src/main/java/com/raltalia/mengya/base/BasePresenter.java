package com.raltalia.mengya.base;

import f.i;

/**
 * The view is kept in a public field and is null between detachView and the next attachView.
 */
public class BasePresenter<T extends CallbackHolder.LoadCallback> {

    public T view;
    f.h.b_2 disposables;

    public BasePresenter() {
    }

    public void addDisposable(i disposable) {
        // The container is created lazily on the first add.
        if (disposables == null) {
            disposables = new f.h.b_2();
        }
        disposables.a(disposable);
    }

    private void disposeAll() {
        if (disposables != null) {
            disposables.d_();
        }
    }

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        // The view is cleared before disposal; later callbacks must check for a null view.
        disposeAll();
    }

}
