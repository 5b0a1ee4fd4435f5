/*
 * On each invalidation of its watched tables, builds a TaskRunnable around the scheduler and runs
 * it. The set of changed tables is not consulted.
 */
package unnamed;

import android.os.Looper;

import java.util.Set;

public final class TableInvalidationObserver extends TableObserver {
    public final Scheduler callback;

    public TableInvalidationObserver(String[] strArr, Scheduler scheduler) {
        super(strArr);
        this.callback = scheduler;
    }

    @Override
    public final void onInvalidated(Set set) {
        AppDatabase appDatabase = AppDatabase.getInstance();
        TaskRunnable taskRunnable = new TaskRunnable(this.callback, (byte) 25);
        // On the main thread the task runs at once, otherwise it is handed over
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            taskRunnable.run();
            return;
        }
        // Off the main thread, the task runs inside runInTransaction on the shared database
        // instance.
        appDatabase.runInTransaction(taskRunnable);
    }
}
