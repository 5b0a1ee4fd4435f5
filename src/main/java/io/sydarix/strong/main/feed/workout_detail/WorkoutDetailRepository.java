/*
 * Adapts RealmDB to the detail repository contract. Reads and the in-progress delete pass straight
 * through, and routine limits are checked through SaasHelper. The two other writes run inside
 * postDBChangedEvent, which gets the changed class, the operation type and an id so database
 * listeners can react. Routine creation sends INSERT with an empty id, and workout deletion sends
 * DELETE with the workout's combined id.
 */
package io.sydarix.strong.main.feed.workout_detail;

import io.sydarix.strong.billing.SaasHelper;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class WorkoutDetailRepository implements WorkoutDetailContract.Repository {
    private RealmDB realmDB;

    @Inject
    public WorkoutDetailRepository(RealmDB realmDB) {
        this.realmDB = realmDB;
    }

    @Override
    public User getUser() {
        return realmDB.getUser();
    }

    @Override
    public Subscription subscribeForDBChanges(
            Class[] changesToFollow, Action1<DBNotification> onNewChange
    ) {
        return realmDB.subscribeForDBChanges(changesToFollow, onNewChange);
    }

    @Override
    public Workout getWorkout(String combinedId) {
        return realmDB.getWorkout(combinedId);
    }

    @Override
    public Workout getWorkoutInProgress() {
        return realmDB.getWorkoutInProgress();
    }

    @Override
    public boolean canCreateNewRoutine() {
        return SaasHelper.canCreateNewRoutine(realmDB);
    }

    @Override
    public void deleteWorkoutInProgress() {
        realmDB.deleteWorkoutInProgress();
    }

    @Override
    public void createRoutineFromWorkout(Workout workout, String name) {
        // The creation runs as a lambda handed to postDBChangedEvent, so it runs when that method
        // calls it rather than at this line.
        realmDB.postDBChangedEvent(
                Routine.class, () -> realmDB.createRoutineFromWorkout(workout, name),
                DBOperationType.INSERT, ""
        );
    }

    @Override
    public void deleteWorkout(Workout workout) {
        // The combined id is worked out when this call is made, before postDBChangedEvent runs the
        // lambda that deletes the workout, so the id comes from a workout that still exists.
        realmDB.postDBChangedEvent(
                Workout.class, () -> realmDB.deleteWorkout(workout), DBOperationType.DELETE,
                UniquenessHelper.getCombinedIdForWorkout(workout)
        );
    }
}
