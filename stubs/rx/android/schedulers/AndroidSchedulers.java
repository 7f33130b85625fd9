// Stand-in for rx.android.schedulers.AndroidSchedulers (RxAndroid 1): the main-thread scheduler
// posts work to a Handler on the main Looper.
package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

import java.util.concurrent.Executor;

public final class AndroidSchedulers {
    private static volatile Scheduler sMainThread;

    private AndroidSchedulers() {
    }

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
