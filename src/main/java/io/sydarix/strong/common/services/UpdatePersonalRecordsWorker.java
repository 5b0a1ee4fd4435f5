/*
 * Runs as a one-time WorkManager job that recomputes personal records in the Realm database. Then,
 * on the main thread, it optionally uploads workouts and posts an UPDATE_ALL change event for
 * Workout. schedule packs the upload flag into the input data, and the constructor reads it back.
 * doWork reports success whatever the posted block later does.
 */
package io.sydarix.strong.common.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.sync.SyncHelper;
import io.sydarix.strong.util.helpers.PersonalRecordHelper;

public class UpdatePersonalRecordsWorker extends Worker {

    public static final String UPLOAD_WORKOUTS_WHEN_DONE = "uploadWorkoutsWhenDone";

    private final Context context;
    private final boolean shouldUploadWorkouts;

    public static void schedule(WorkManager workManager, boolean uploadWorkoutsWhenDone) {
        Data data = new Data.Builder()
                .putBoolean(UPLOAD_WORKOUTS_WHEN_DONE, uploadWorkoutsWhenDone)
                .build();
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(UpdatePersonalRecordsWorker.class)
                .setInputData(data)
                .build();
        workManager.enqueue(workRequest);
    }

    public UpdatePersonalRecordsWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        // The default is true, so a request built without this key still uploads.
        this.shouldUploadWorkouts = workerParams.getInputData().getBoolean(UPLOAD_WORKOUTS_WHEN_DONE, true);
    }

    @Override
    public Result doWork() {
        // This runs on the worker thread and finishes before the main-thread block is queued.
        PersonalRecordHelper.updatePersonalRecords(RealmDB.getInstance());
        (new Handler(Looper.getMainLooper())).post(() -> {
            if (shouldUploadWorkouts) {
                new SyncHelper(context).uploadWorkouts();
            }
            // This event is posted whether or not the upload ran, with an empty callback and an
            // empty string.
            RealmDB.getInstance().postDBChangedEvent(Workout.class, () -> {}, DBOperationType.UPDATE_ALL, "");
        });
        return Result.success();
    }

}
