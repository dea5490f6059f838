package org.greenrobot.eventbus;

/**
 * Replacement for EventBus under its obfuscated name org.greenrobot.eventbus.c_2: a() is getDefault, and
 * register, unregister and post hand on to the real default EventBus, so there is one bus for both names.
 */
public final class c_2 {

    private static final c_2 DEFAULT = new c_2();

    private c_2() {
    }

    /** getDefault */
    public static c_2 a() {
        return DEFAULT;
    }

    /** register */
    public void a(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /** unregister */
    public void b(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /** post */
    public void c(Object event) {
        EventBus.getDefault().post(event);
    }
}
