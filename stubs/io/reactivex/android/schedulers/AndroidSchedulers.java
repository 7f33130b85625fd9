// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid 2): the main-thread
// scheduler posts work to a Handler on the main Looper.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public final class AndroidSchedulers {
    private static volatile Scheduler sMainThread;

    private AndroidSchedulers() {
    }

    /**
     * Unlike RxAndroid, which builds a HandlerScheduler, this wraps Handler.post in
     * Schedulers.from.
     */
    public static Scheduler mainThread() {
        if (sMainThread == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            sMainThread = Schedulers.from(new Executor() {
                @Override
                public void execute(Runnable command) {
                    handler.post(command);
                }
            });
        }
        return sMainThread;
    }
}
