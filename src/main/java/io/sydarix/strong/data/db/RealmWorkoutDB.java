/*
 * Queries and changes the current user's workouts in Realm. Rows with no routine link are logged
 * workouts, and lookups by id take a combined id that UniquenessHelper splits into a uniqueId and
 * an objectId, filtering on whichever part is non-empty. A non-zero statistics date on the user
 * hides older workouts from the list queries. Duplication builds new workouts, set groups and sets
 * under fresh UUIDs, with DuplicateType choosing what is copied. duplicateWorkout and
 * deleteWorkout open no transaction, so their callers must.
 */
package io.sydarix.strong.data.db;

import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.sentry.Sentry;
import io.sydarix.strong.common.enums.DuplicateType;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

public class RealmWorkoutDB {

    private RealmUserDB realmUserDB;

    public RealmWorkoutDB(RealmUserDB realmUserDB) {
        this.realmUserDB = realmUserDB;
    }

    /**
     * Completed workouts without a googleFitUUID, copied into a standalone RealmList rather than
     * returned as live results.
     */
    public RealmList<Workout> getNotSavedToGoogleFitWorkouts() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<Workout> workouts = getCompletedWorkouts().where().isNull("googleFitUUID").findAll();
            RealmList<Workout> otherList = new RealmList<>();
            otherList.addAll(workouts);
            return otherList;
        }
    }

    /**
     * Any workout in the database that has a googleFitUUID, with no filter on user, hidden state
     * or routine.
     */
    public RealmList<Workout> getDeletableGoogleFitWorkouts() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<Workout> workouts = realm.where(Workout.class).isNotNull("googleFitUUID").findAll();
            RealmList<Workout> otherList = new RealmList<>();
            otherList.addAll(workouts);
            return otherList;
        }
    }

    /**
     * Includes in-progress workouts, unlike getCompletedWorkouts.
     */
    public RealmResults<Workout> getAllWorkouts() {
        Date statisticsDate = realmUserDB.getUser().getStatisticsDate();

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<Workout> query = realm.where(Workout.class
            ).equalTo("user.objectId", realmUserDB.getUser().getObjectId()
            ).isNull("routine"
            ).equalTo("isHidden", false);

            // A null or epoch-zero statistics date means no cutoff; otherwise only workouts
            // completed strictly after it are returned.
            if (statisticsDate != null && statisticsDate.getTime() > 0) {
                query.greaterThan("completionDate", statisticsDate);
            }
            return query.findAll();
        }
    }

    /**
     * Same filters and cutoff as getAllWorkouts, plus inProgress false.
     */
    public RealmResults<Workout> getCompletedWorkouts() {
        Date statisticsDate = realmUserDB.getUser().getStatisticsDate();

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<Workout> query = realm.where(Workout.class
            ).equalTo("user.objectId", realmUserDB.getUser().getObjectId()
            ).isNull("routine"
            ).equalTo("inProgress", false
            ).equalTo("isHidden", false);

            if (statisticsDate != null && statisticsDate.getTime() > 0) {
                query.greaterThan("completionDate", statisticsDate);
            }

            return query.findAll();
        }
    }

    public RealmResults<Workout> getCompletedWorkoutsSortedByDay(Sort sort) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return getCompletedWorkouts().sort("completionDate", sort);
        }
    }

    /**
     * Workouts with unsynced local changes, excluding in-progress ones but including hidden ones
     * and routine-linked ones.
     */
    public RealmResults<Workout> getSyncableWorkouts() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Workout.class
            ).equalTo("user.objectId", realmUserDB.getUser().getObjectId()
            ).equalTo("hasLocalChanges", true
            ).equalTo("inProgress", false
            ).findAll();
        }
    }

    /**
     * Searches only within getAllWorkouts, so hidden workouts, routine-linked ones and those
     * before the statistics cutoff are not found; an empty id returns null.
     */
    public Workout getWorkout(String combinedUniqueId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            if (TextUtils.isEmpty(combinedUniqueId)) {
                return null;
            }

            // Element 0 is the uniqueId and element 1 the objectId; either may be empty, and only
            // non-empty parts are added as filters.
            String[] ids = UniquenessHelper.splitCombinedId(combinedUniqueId);
            String uniqueId = ids[0];
            String objectId = ids[1];

            RealmQuery<Workout> query = getAllWorkouts().where();
            if (!TextUtils.isEmpty(uniqueId)) {
                query.equalTo("uniqueId", uniqueId);
            }
            if (!TextUtils.isEmpty(objectId)) {
                query.equalTo("objectId", objectId);
            }

            return query.findFirst();
        }
    }

    /**
     * Unlike getWorkout, this includes hidden workouts and ignores the statistics cutoff, but
     * still excludes routine-linked rows.
     */
    public Workout getWorkoutIncludedHidden(String combinedUniqueId) {
        if (TextUtils.isEmpty(combinedUniqueId)) {
            return null;
        }

        String[] ids = UniquenessHelper.splitCombinedId(combinedUniqueId);
        String uniqueId = ids[0];
        String objectId = ids[1];

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<Workout> query = realm.where(Workout.class
            ).equalTo("user.objectId", realmUserDB.getUser().getObjectId()
            ).isNull("routine");

            if (!TextUtils.isEmpty(uniqueId)) {
                query.equalTo("uniqueId", uniqueId);
            }

            if (!TextUtils.isEmpty(objectId)) {
                query.equalTo("objectId", objectId);
            }

            return query.findFirst();
        }
    }

    /**
     * Because getWorkoutsInProgress sorts by startDate descending, index 0 is the most recently
     * started workout.
     */
    public Workout getWorkoutInProgress() {
        try (Realm realm = Realm.getDefaultInstance()) {

            RealmResults<Workout> results = getWorkoutsInProgress();

            if (results.isEmpty()) {
                return null;
            } else if (results.size() == 1) {
                return results.first();
            } else {
                // With several workouts in progress, all but index 0 are deleted, the problem is
                // reported to Sentry, and the method calls itself again to return the survivor.
                final RealmResults<Workout> finalResults = results;
                final IllegalStateException e = new IllegalStateException(
                        "Must not have multiple workout in progress (size=" +
                                finalResults.size() + ")"
                );
                // Keep only the most recently started workout
                realm.executeTransaction(inRealm -> {
                    // Iterating from the end means that, if a deletion drops a workout from the
                    // live results, the lower indices still point at the same workouts; with three
                    // results, indices 2 and 1 are deleted and 0 is kept.
                    for (int i = finalResults.size() - 1; i >= 1; i--) {
                        finalResults.get(i).delete();
                    }
                    Sentry.captureException(e);
                });
                return getWorkoutInProgress();
            }
        }
    }

    /**
     * The descending startDate sort is what getWorkoutInProgress relies on to keep the latest
     * workout.
     */
    public RealmResults<Workout> getWorkoutsInProgress() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Workout.class
            ).equalTo("user.objectId", realmUserDB.getUser().getObjectId()
            ).isNull("routine"
            ).equalTo("isHidden", false
            ).equalTo("inProgress", true
            ).sort("startDate", Sort.DESCENDING
            ).findAll();
        }
    }

    /**
     * Filters only on hidden state and id, so it matches any user's workout and both
     * routine-linked and logged workouts.
     */
    public Workout getWorkoutTemplate(String combinedUniqueId) {
        if (TextUtils.isEmpty(combinedUniqueId)) {
            return null;
        }

        String[] ids = UniquenessHelper.splitCombinedId(combinedUniqueId);
        String uniqueId = ids[0];
        String objectId = ids[1];

        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<Workout> query = realm.where(Workout.class
            ).equalTo("isHidden", false);

            if (!TextUtils.isEmpty(uniqueId)) {
                query.equalTo("uniqueId", uniqueId);
            }

            if (!TextUtils.isEmpty(objectId)) {
                query.equalTo("objectId", objectId);
            }

            return query.findFirst();
        }
    }

    /**
     * Opens its own transaction, so it must not be called while a Realm write transaction is
     * already open.
     */
    public Workout createWorkout(String title) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            Workout workout = realm.createObject(Workout.class);

            String uniqueId = UUID.randomUUID().toString();
            workout.setUniqueId(uniqueId);
            workout.setUser(realmUserDB.getUser());
            workout.startWorkout();
            workout.setName(title);
            workout.setTimezoneId(TimeZone.getDefault().getID());
            realm.commitTransaction();
            return workout;
        }
    }

    /**
     * The workout is looked up before the transaction; if none is in progress, the transaction
     * does nothing.
     */
    public void deleteWorkoutInProgress() {
        try (Realm realm = Realm.getDefaultInstance()) {
            Workout workout = getWorkoutInProgress();
            realm.executeTransaction(inRealm -> {

                if (workout != null) {
                    workout.delete();
                }
            });
        }
    }

    /**
     * A null workout only leaves a breadcrumb and returns without deleting anything.
     */
    public void deleteWorkoutHard(final Workout workout) {
        try (Realm realm = Realm.getDefaultInstance()) {
            if (workout == null) {
                Sentry.addBreadcrumb("About to delete workout that's null");
                return;
            } else {
                Sentry.addBreadcrumb("About to delete workout: " + workout.getName() + ", id: " +
                        UniquenessHelper.getCombinedIdForWorkout(workout));
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm inRealm) {
                    // Sets are deleted before their set groups, and set groups before the workout,
                    // because a deleted object's lists can no longer be read.
                    RealmList<SetGroup> setGroups = workout.getSetGroups();

                    for (SetGroup setGroup : setGroups) {
                        setGroup.getExerciseSets().deleteAllFromRealm();
                    }

                    setGroups.deleteAllFromRealm();

                    // A hard delete also removes the linked routine object itself, not just the
                    // link.
                    if (workout.getRoutine() != null) {
                        workout.getRoutine().deleteFromRealm();
                    }

                    workout.deleteFromRealm();
                }
            });
        }
    }

    /**
     * Returns null when no template matches the id. The transaction is opened here because
     * duplicateWorkout creates objects without one.
     */
    public Workout duplicateWorkoutFromRoutine(String workoutId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Workout workoutTemplate = getWorkoutTemplate(workoutId);
            if (workoutTemplate == null) {
                return null;
            }

            realm.beginTransaction();
            Workout workout = duplicateWorkout(workoutTemplate, DuplicateType.WORKOUT_FROM_ROUTINE);
            // If the template is itself a routine workout, that routine becomes the origin;
            // otherwise the template's own origin routine is carried over.
            workout.setOriginRoutine(workoutTemplate.getRoutine() != null ?
                    workoutTemplate.getRoutine() : workoutTemplate.getOriginRoutine());
            workout.startWorkout();
            workout.setTimezoneId(TimeZone.getDefault().getID());
            realm.commitTransaction();
            return workout;
        }
    }

    /**
     * Throws for an in-progress workout and must run inside an open write transaction. Hidden set
     * groups are skipped, and notes on the workout and set groups are copied only for
     * WORKOUT_FROM_ROUTINE.
     */
    public Workout duplicateWorkout(Workout workout, DuplicateType duplicateType) {
        if (workout.isInProgress()) {
            throw new IllegalStateException("Cannot duplicate workouts in progress");
        }

        try (Realm realm = Realm.getDefaultInstance()) {
            Workout newWorkout = realm.createObject(Workout.class);

            String uniqueId = UUID.randomUUID().toString();
            newWorkout.setUniqueId(uniqueId);
            newWorkout.setUser(realmUserDB.getUser());
            newWorkout.setName(workout.getName());

            newWorkout.setOriginRoutine(workout.getOriginRoutine());

            if (duplicateType == DuplicateType.WORKOUT_FROM_ROUTINE) {
                newWorkout.setNotes(workout.getNotes());
            }

            for (SetGroup setGroup : workout.getSetGroupsNotHidden()) {
                SetGroup newSetGroup = realm.createObject(SetGroup.class);

                String setGroupUniqueId = UUID.randomUUID().toString();
                newSetGroup.setUniqueId(setGroupUniqueId);
                newSetGroup.setUser(realmUserDB.getUser());
                newSetGroup.setWorkout(newWorkout);

                if (duplicateType == DuplicateType.WORKOUT_FROM_ROUTINE) {
                    newSetGroup.setNotes(setGroup.getNotes());
                    newSetGroup.setOriginSetGroup(setGroup);
                }

                Exercise exercise = setGroup.getExercise();
                newSetGroup.setExercise(exercise);
                // The new set group is also appended to the exercise's own setGroups list, so the
                // link is recorded on both sides.
                exercise.getSetGroups().add(newSetGroup);

                newSetGroup.setSuperSetOrder(setGroup.getSuperSetOrder());

                for (ExerciseSet exerciseSet : setGroup.getExerciseSets()) {
                    // Each new set keeps the source set number and tags; which values carry over
                    // depends on the duplicate type below.
                    ExerciseSet newSet = ExerciseSet.createExerciseSet(realm, newSetGroup, exerciseSet.getSetNumber());
                    newSet.setTagsValue(exerciseSet.getTagsValue());

                    // For new workouts the source values become expected values on the new set;
                    // for new routines they are copied as values. Any other type copies neither.
                    if (duplicateType == DuplicateType.WORKOUT_FROM_ROUTINE || duplicateType == DuplicateType
                            .WORKOUT_FROM_WORKOUT) {
                        newSet.transferValuesToExpectedValues(exerciseSet);
                    } else if (duplicateType == DuplicateType.ROUTINE_FROM_WORKOUT || duplicateType == DuplicateType
                            .ROUTINE_FROM_ROUTINE) {
                        newSet.transferValuesToValues(exerciseSet);
                    }
                    newSetGroup.getExerciseSets().add(newSet);
                }
                newWorkout.getSetGroups().add(newSetGroup);
            }
            return newWorkout;
        }
    }

    /**
     * Latest completion date among getAllWorkouts other than the given workout; Realm's
     * maximumDate gives null when there is no such date.
     */
    public Date getLastWorkoutLoggedDate(Workout workoutInProgress) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return getAllWorkouts()
                    .where()
                    .notEqualTo("uniqueId", workoutInProgress.getUniqueId())
                    .maximumDate("completionDate");
        }
    }

    /**
     * Delegates to Workout.delete without opening a transaction, unlike deleteWorkoutInProgress.
     */
    public void deleteWorkout(final Workout workout){
        workout.delete();
    }

    /**
     * Takes the three most recently completed workouts that were started from a routine and
     * returns their origin routines that still have workouts. The same routine can appear more
     * than once.
     */
    public List<Routine> getShortcutsRoutines() {
        RealmResults<Workout> routinesResult = getAllWorkouts().where()
                .isNotNull("originRoutine")
                .sort("completionDate", Sort.DESCENDING)
                .limit(3)
                .findAll();

        RealmList<Routine> routinesList = new RealmList<>();
        for (Workout workout : routinesResult) {
            if (workout.getOriginRoutine() != null && !workout.getOriginRoutine().getWorkouts().isEmpty()) {
                routinesList.add(workout.getOriginRoutine());
            }
        }

        return routinesList;
    }
}
