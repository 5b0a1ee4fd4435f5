/*
 * Turns sync requests into one-time WorkManager jobs run by SyncWorker. Each public method picks a
 * SyncType and optional extra flags. The private enqueue packs these as input data and requires a
 * connected network before the job runs. A static counter is shared by all instances.
 */
package io.sydarix.strong.data.sync;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public class SyncHelper {

    public static final String MANUAL_SYNC = "manual_sync";

    /**
     * Static, so the count is shared by every SyncHelper and is not reset by creating a new one.
     */
    private static int numberOfSyncs = 0;
    private static final Constraints networkConstraint = new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build();

    private final Context context;

    public SyncHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns the count before incrementing: the first call gives 0, the next gives 1, and so on.
     */
    public int countAndIncrease() {
        return numberOfSyncs++;
    }

    public static final int PERIODIC_SYNC_INTERVAL = 600000;

    public void syncNewUserSignedUp() {
        enqueue(SyncType.LOGIN_NEW_USER);
    }

    public void syncOldUserLoggedIn() {
        enqueue(SyncType.LOGIN_OLD_USER);
    }

    public void syncDataIncludeGlobalData() {
        enqueue(SyncType.REGULAR_INCLUDED);
    }

    public void syncDataExcludeGlobalData() {
        enqueue(SyncType.REGULAR_EXCLUDED);
    }

    /**
     * Uses the same sync type as syncDataExcludeGlobalData but adds the manual_sync flag, giving
     * input data {key_sync_type: REGULAR_EXCLUDED, manual_sync: true}.
     */
    public void triggerManualSync() {
        enqueue(SyncType.REGULAR_EXCLUDED, new Data.Builder()
                .putBoolean(MANUAL_SYNC, true)
                .build());
    }

    /**
     * Each upload request sets key_sync_should_notify_when_done to false in its input data.
     */
    public void uploadWorkouts() {
        enqueue(SyncType.UPLOAD_WORKOUTS, new Data.Builder()
                .putBoolean("key_sync_should_notify_when_done", false)
                .build());
    }

    public void uploadMeasurements() {
        enqueue(SyncType.UPLOAD_MEASUREMENTS, new Data.Builder()
                .putBoolean("key_sync_should_notify_when_done", false)
                .build());
    }

    public void uploadUser() {
        enqueue(SyncType.UPLOAD_USER, new Data.Builder()
                .putBoolean("key_sync_should_notify_when_done", false)
                .build());
    }

    private void enqueue(SyncType type) {
        enqueue(type, null);
    }

    /**
     * The sync type is stored by enum name, so the worker reads it as a string. Extra data is
     * added after it, so an extra entry under key_sync_type would replace it. Each call enqueues a
     * new request without a unique name, so repeated calls queue separate jobs, each waiting for a
     * connected network.
     */
    private void enqueue(SyncType type, Data data) {
        Data.Builder builder = new Data.Builder().putString("key_sync_type", type.name());
        if (data != null) {
            builder.putAll(data);
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncWorker.class)
                .setInputData(builder.build())
                .setConstraints(networkConstraint)
                .build();
        WorkManager.getInstance(context).enqueue(request);
    }

}
