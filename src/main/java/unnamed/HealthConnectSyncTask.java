package unnamed;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import io.sydarix.strong.integrations.healthconnect.HealthConnectSyncWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Started by the main screen on resume: queues one Health Connect sync (unique work
 * "health-connect-sync", kept while one is queued). The worker itself does nothing unless the
 * user turned Health Connect on.
 */
public final class HealthConnectSyncTask implements Function2<Object, Object, Object> {
    public final WorkoutLogController presenter;
    public final Object completion;
    public final byte kind;

    public HealthConnectSyncTask(WorkoutLogController presenter, Object completion, byte kind) {
        this.presenter = presenter;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Context context = ((Context) presenter.view).getApplicationContext();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(HealthConnectSyncWorker.class).build();
        WorkManager.getInstance(context).enqueueUniqueWork("health-connect-sync", ExistingWorkPolicy.KEEP, request);
        return Unit.INSTANCE;
    }
}
