/*
 * Recomputes personal records on the worker thread, then on the main thread optionally starts a
 * workout upload and posts a change event covering all workouts. The upload happens unless the
 * intent sets the extra to false.
 */
package io.sydarix.strong.common.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.sync.SyncHelper;
import io.sydarix.strong.util.helpers.PersonalRecordHelper;

import rx.functions.Action0;

public class UpdatePersonalRecordsService extends IntentService {
    /**
     * Intent extra key for a boolean choosing whether to upload workouts after the recompute.
     */
    public static final String UPLOAD_WORKOUTS_WHEN_DONE = "uploadWorkoutsWhenDone";

    public UpdatePersonalRecordsService() {
        super("UpdatePersonalRecordsService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent skips both the recompute and the event.
        if (intent != null) {
            PersonalRecordHelper.updatePersonalRecords(RealmDB.getInstance());

            // Defaults to true, so callers must pass false to skip the upload.
            final boolean shouldUploadWorkouts = intent.getBooleanExtra(UPLOAD_WORKOUTS_WHEN_DONE, true);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (shouldUploadWorkouts) {
                        // The service is passed as the Context for the sync helper.
                        new SyncHelper(UpdatePersonalRecordsService.this).uploadWorkouts();
                    }
                    // Posted even without an upload; the empty callback does nothing.
                    RealmDB.getInstance().postDBChangedEvent(Workout.class, new Action0() {
                        @Override
                        public void call() {
                        }
                    }, DBOperationType.UPDATE_ALL, "");

                }
            });
        }
    }
}
