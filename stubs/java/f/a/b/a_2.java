package f.a.b;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Replacement for RxAndroid's AndroidSchedulers under its obfuscated name f.a.b.a_2: a() = mainThread(), a scheduler
 * that posts its work to Android's main Looper.
 */
public final class a_2 {

    private static final Scheduler MAIN_THREAD =
            Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    private a_2() {
    }

    public static Scheduler a() {
        return MAIN_THREAD;
    }
}
