package unnamed;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import io.sydarix.strong.sync.SyncWorker;

import java.util.concurrent.TimeUnit;

/**
 * Puts the sync worker on WorkManager as the unique work "sync". A forced sync carries the tag
 * "force", which the worker hands to the sync.
 */
public final class SyncScheduler {
    private SyncScheduler() {
    }

    public static OneTimeWorkRequest syncRequest(boolean force) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SyncWorker.class)
                .setConstraints(SyncWorker.SYNC_CONSTRAINTS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS);
        if (force) {
            builder.addTag("force");
        }
        return builder.build();
    }

    /** A sync now: it replaces a queued (for example delayed) "sync". */
    public static void enqueueSync(Context context) {
        startSync(WorkManager.getInstance(context), false);
    }

    public static void startSync(WorkManager workManager, boolean force) {
        workManager.enqueueUniqueWork("sync", ExistingWorkPolicy.REPLACE, syncRequest(force));
    }

    /** Cancels a queued or running "sync", then starts a new one. */
    public static void restartSync(WorkManager workManager, boolean force) {
        workManager.cancelUniqueWork("sync");
        startSync(workManager, force);
    }

    /**
     * Forgets the sync progress, so the next sync starts over from the beginning. With
     * syncNow, that sync is started at once.
     */
    public static void resetSyncState(SyncStore store, boolean syncNow) {
        store.preferences.edit()
                .remove("keyLastSync2")
                .remove("keyLastForceSync")
                .remove("syncContinuationToken")
                .apply();
        if (syncNow) {
            enqueueSync(store.context);
        }
    }
}
