package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Holds the scheduler that runs work on the main thread's looper.
 */
public final class SchedulerProvider {
    public static final Scheduler scheduler =
            Schedulers.from(new Handler(Looper.getMainLooper())::post);

    private SchedulerProvider() {
    }
}
