/*
 * Stores exercises in Realm through RealmDB, handing the presenter detached copies and writing its
 * changes back to the managed objects. Every write goes through postDBChangedEvent with an
 * operation type and the exercise's combinedId. The hidden flag serves as a soft delete: hiding
 * posts a DELETE event and restoring posts an INSERT. Merges run in the same way but are reported
 * as a Workout change.
 */
package io.sydarix.strong.main.exercises.new_exercise;

import io.realm.Realm;
import io.sentry.Sentry;
import io.sydarix.strong.common.error.MergeException;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.UUID;

import javax.inject.Inject;

import rx.functions.Action1;

public class NewExerciseRepository implements NewExerciseContract.Repository {

    private Realm realm;
    private RealmDB realmDB;

    @Inject
    public NewExerciseRepository(Realm realm, RealmDB realmDB) {
        this.realm = realm;
        this.realmDB = realmDB;
    }

    @Override
    public User getUser() {
        return (realmDB.getUser());
    }

    @Override
    public Exercise getUnmanagedExercise(String combinedId) {
        // Copies to depth 2, enough for getNumberOfSets to read set groups, their workouts and
        // their sets from the copy.
        return realm.copyFromRealm(realmDB.getExercise(combinedId), 2);
    }

    @Override
    public Exercise createUnmanagedExercise(User user) {
        Exercise exercise = new Exercise();
        exercise.setUniqueId(UUID.randomUUID().toString());
        exercise.setName("");
        // Stays hidden until saveExercise clears the flag.
        exercise.setHidden(true); // keep hidden until it is saved
        exercise.setUser(user);
        exercise.setTimerDuration(user.getTimerDuration());
        // -1 is below every valid type, so isValid fails until a category is chosen.
        exercise.setExerciseTypeValue(-1); // to force user to choose category
        return exercise;
    }

    @Override
    public void saveUnmanagedExercise(Exercise unmanagedExercise) {
        // The write paths need a detached object and look up the stored one by combinedId.
        if (unmanagedExercise.isManaged()) {
            throw new IllegalStateException("Exercise should not be managed");
        }

        // Form combinedId from unmanaged object
        Exercise managedExercise = realmDB.getExercise(UniquenessHelper.getCombinedIdForExercise(unmanagedExercise));

        if (managedExercise == null) {
            // new exercise
            realmDB.postDBChangedEvent(Exercise.class, () -> {
                // Inserts the whole detached object with all its fields.
                realm.copyToRealm(unmanagedExercise);
            }, DBOperationType.INSERT,
                    UniquenessHelper.getCombinedIdForExercise(unmanagedExercise));
        } else {
            // edit of existing exercise
            realmDB.postDBChangedEvent(Exercise.class, () -> {
                // Update copies only name, body parts and type, and clears hidden; other changes
                // on the detached copy are not written.
                managedExercise.setName(unmanagedExercise.getName());
                managedExercise.setBodyPartsValue(unmanagedExercise.getBodyPartsValue());
                managedExercise.setExerciseTypeValue(unmanagedExercise.getExerciseTypeValue());
                managedExercise.setHidden(false);
            }, DBOperationType.UPDATE,
                    UniquenessHelper.getCombinedIdForExercise(unmanagedExercise));
        }
    }

    @Override
    public void dispatchHideExercise(Exercise unmanagedExercise) {
        if (unmanagedExercise.isManaged()) {
            throw new IllegalStateException("Exercise should not be managed");
        }

        Exercise managedExercise = realmDB.getExercise(UniquenessHelper.getCombinedIdForExercise(unmanagedExercise));

        realmDB.postDBChangedEvent(Exercise.class, () -> {
            // Hiding is posted as DELETE, so listeners treat the exercise as removed though its
            // row remains.
            managedExercise.setHidden(true);
        }, DBOperationType.DELETE,
                UniquenessHelper.getCombinedIdForExercise(unmanagedExercise));
    }

    @Override
    public void dispatchRestoreExercise(Exercise unmanagedExercise) {
        if (unmanagedExercise.isManaged()) {
            throw new IllegalStateException("Exercise should not be managed");
        }

        Exercise managedExercise = realmDB.getExercise(UniquenessHelper.getCombinedIdForExercise(unmanagedExercise));

        realmDB.postDBChangedEvent(Exercise.class, () -> {
            // Restoring is posted as INSERT, the mirror of hiding.
            managedExercise.setHidden(false);
        }, DBOperationType.INSERT,
                UniquenessHelper.getCombinedIdForExercise(unmanagedExercise));
    }

    /**
     * Merges the data of the exercise to remove into the exercise to keep.
     * Merge errors are reported to Sentry and passed to the error callback.
     */
    @Override
    public void mergeExercises(Exercise exerciseToRemove, Exercise exerciseToKeep, Action1<MergeException> errorCallback) {
        // Both exercises are resolved to their stored objects, since the merge works on managed
        // data.
        Exercise managedExerciseToRemove = realmDB.getExercise(UniquenessHelper.getCombinedIdForExercise(exerciseToRemove));
        Exercise managedExerciseToKeep = realmDB.getExercise(UniquenessHelper.getCombinedIdForExercise(exerciseToKeep));

        // MergeException is caught inside the write, so it never reaches the caller; it is
        // reported to Sentry and handed to errorCallback instead.
        realmDB.postDBChangedEvent(Workout.class, () -> {
            try {
                realmDB.mergeExercises(managedExerciseToRemove, managedExerciseToKeep);
            } catch (MergeException mergeException) {
                Sentry.captureException(mergeException);
                errorCallback.call(mergeException);
            }
        }, DBOperationType.UPDATE_EXERCISES_MERGED, "");
    }

}
