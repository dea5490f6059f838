package f.g;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Replacement for rx.schedulers.Schedulers under its obfuscated name f.g.d_2: b() = io(), RxJava's own.
 */
public final class d_2 {

    private d_2() {
    }

    public static Scheduler b() {
        return Schedulers.io();
    }
}
