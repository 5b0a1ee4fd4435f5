/*
 * Runs in the background to copy body weight from in-app weight measurements onto completed
 * workouts, walking newest-first workouts alongside the measurement list in one transaction. A
 * one-element flag records whether any workout's stored weight actually changed. Only in that case
 * is a change event posted for all workouts from the main thread once the Realm is closed.
 */
package io.sydarix.strong.common.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.Workout;

import java.util.Date;

import rx.functions.Action0;

public class UpdateBodyWeightOnWorkoutService extends IntentService {

    public UpdateBodyWeightOnWorkoutService() {
        super("UpdateBodyWeightOnWorkoutService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, which IntentService may deliver on a restart, does nothing.
        if (intent != null) {
            // An array so the anonymous transaction can set the flag that is read after it ends.
            final boolean[] foundLocalChanges = {false};
            // Try-with-resources closes this Realm instance even when the transaction throws.
            try (Realm localRealm = Realm.getDefaultInstance()) {
                localRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm localRealm) {
                        RealmDB realmDB = RealmDB.getInstance();
                        RealmResults<Workout> workoutRealmResults = realmDB.getCompletedWorkoutsSortedByDay(Sort.DESCENDING);
                        RealmResults<Measurement> weightMeasurements = realmDB
                                .getMeasurementsResults(MeasurementType.WEIGHT)
                                .where().equalTo("loggedOutsideStrong", false)
                                .findAll();
                        // Not reset per measurement, so each workout is visited at most once; for
                        // workouts on days 10, 8 and 5 and measurements dated 9 then 6, the first
                        // sets day 10 and stops at 8, and the second sets days 8 and 5.
                        int workoutIndex = 0;
                        for (int x = 0; x < weightMeasurements.size(); x++) {
                            Measurement weightMeasurement = weightMeasurements.get(x);
                            Date weightMeasurementStartDate = weightMeasurement.getStartDate();
                            double weightMeasurementValue = weightMeasurement.getValue();

                            for (; workoutIndex < workoutRealmResults.size(); workoutIndex++) {
                                Workout workout = workoutRealmResults.get(workoutIndex);
                                if (workout.getStartDate().after(weightMeasurementStartDate)) {
                                    // Exact double comparison: only a differing value marks the
                                    // workout for sync, though the value is written either way.
                                    if (workout.getBodyWeightKilograms() != weightMeasurementValue) {
                                        foundLocalChanges[0] = true;
                                        workout.setHasLocalChanges(true);
                                    }
                                    workout.setBodyWeightKilograms(weightMeasurementValue);
                                } else {
                                    // Stops at the first workout not after this measurement,
                                    // leaving it for the next measurement.
                                    break;
                                }
                            }
                        }
                    }
                });
            }

            if (foundLocalChanges[0]) {
                // Posts on the main looper so listeners receive the event on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Inform UI of database change
                        RealmDB.getInstance().postDBChangedEvent(Workout.class, new Action0() {
                            @Override
                            public void call() {}}, DBOperationType.UPDATE_ALL, "");
                    }
                });
            }
        }
    }
}
