/*
 * Backs the finish-workout presenter with local database reads and writes and a server save.
 * Routine changes run inside realmDB.postDBChangedEvent, so a change event is posted with the
 * Routine class, an operation type and, for updates, the routine's combined id. A boolean flag
 * marks a server save as in flight from the moment it starts until either server callback fires.
 * The presenter reads that flag to refuse overlapping saves.
 */
package io.sydarix.strong.log_workout.finish_workout;

import androidx.collection.SimpleArrayMap;

import com.parse.ParseException;

import io.realm.Realm;
import io.sydarix.strong.billing.SaasHelper;
import io.sydarix.strong.common.error.ErrorWrapper;
import io.sydarix.strong.common.error.ParseErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.Server;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.sync.SyncHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.List;

import javax.inject.Inject;

public class FinishWorkoutRepository implements FinishWorkoutContract.Repository {

    public interface SaveWorkoutCallback {
        void onSuccess(String workoutCombinedId);
        void onError(ErrorWrapper error);
    }

    public interface SaveWorkoutCallback2 {
        void onSuccess(Workout workout);
        void onError(ErrorWrapper error);
    }

    private Realm realm;
    private RealmDB realmDB;

    private boolean isSavingWorkout = false;

    @Inject
    public FinishWorkoutRepository(Realm realm,
                                   RealmDB realmDB,
                                   SyncHelper syncHelper) {
        this.realm = realm;
        this.realmDB = realmDB;
    }

    @Override
    public User getUser() {
        return realmDB.getUser();
    }

    @Override
    public Workout getWorkout(String workoutCombinedId) {
        // Only checks for a comma: "a,b" passes to the database, "ab" throws, and a null id fails
        // with a NullPointerException.
        if (!workoutCombinedId.contains(",")) {
            throw new IllegalStateException("Workout cid must contain both ids separated by a comma. Actual value = "+workoutCombinedId);
        }
        return realmDB.getWorkout(workoutCombinedId);
    }

    @Override
    public void updateRoutine(Workout workout, boolean updateValues) {
        // The origin routine's combined id is computed when the event is posted. The update itself
        // runs inside the lambda, with updateValues passed through unchanged.
        realmDB.postDBChangedEvent(Routine.class, () -> workout.updateOriginRoutine(realm, updateValues), DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForRoutine(workout.getOriginRoutine()));
    }

    @Override
    public boolean canCreateNewRoutine() {
        return SaasHelper.canCreateNewRoutine(realmDB);
    }

    @Override
    public void createRoutineFromWorkout(Workout workout, String routineName) {
        realmDB.postDBChangedEvent(Routine.class, () -> {
            realmDB.createRoutineFromWorkout(workout, routineName);
        }, DBOperationType.INSERT, "");
    }

    @Override
    public boolean isSavingWorkout() {
        return isSavingWorkout;
    }

    @Override
    public void saveWorkout(Workout workout, FinishWorkoutRepository.SaveWorkoutCallback2 callback) {
        // Set before the request so isSavingWorkout is already true while the server call is
        // pending. Both outcomes clear it before notifying the callback.
        isSavingWorkout = true;
        Server.saveWorkout(workout, new Server.ServerCallback<Workout>() {
            @Override
            public void onSuccess(Workout savedWorkout) {
                isSavingWorkout = false;

                if (callback != null) {
                    callback.onSuccess(savedWorkout);
                    // The insert event for the workout is posted after the callback runs, and only
                    // when a callback was supplied.
                    realmDB.postDBEmptyEvent(Workout.class, DBOperationType.INSERT,
                            UniquenessHelper.getCombinedIdForWorkout(workout));
                }
            }

            @Override
            public void onFailure(ParseException e) {
                isSavingWorkout = false;
                if (callback != null) {
                    callback.onError(new ParseErrorWrapper(RequestType.SAVE_WORKOUT_BEFORE_SHARE, e));
                }
            }
        });
    }

    @Override
    public SimpleArrayMap<String, List<Workout>> getWorkoutsCompletedOnWeek(int firstWeekday, int weekOffset) {
        return realmDB.getWorkoutsCompletedOnWeek(firstWeekday, weekOffset);
    }

    @Override
    public int countCompletedWorkouts() {
        // Counts by loading the full completed-workouts list and taking its size.
        return realmDB.getCompletedWorkouts().size();
    }

}
