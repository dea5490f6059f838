/*
 * Holds the interface that a presenter's view type must implement: showError and onComplete.
 */
package com.raltalia.mengya.base;

public class CallbackHolder {

    public interface LoadCallback {
        void showError();

        void onComplete();
    }
}
