/*
 * Looks up and updates exercises in Realm for the current user taken from RealmUserDB.
 * visibleExercises is the shared filter behind the list queries, while the id lookups in
 * getExercise and getExerciseByUniqueId search all exercises, hidden ones included. The frequency
 * list counts each exercise's set groups with a nested query on its set group list. mergeExercises
 * rewires set groups from one exercise to another inside a transaction the caller opens, while the
 * timer setters wrap their single write in their own transaction.
 */
package io.sydarix.strong.data.db;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.sydarix.strong.common.error.MergeException;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Exercises the current user sees: the global ones and the user's own, leaving out hidden ones.
 */
public class RealmExerciseDB {
    private RealmUserDB realmUserDB;

    public RealmExerciseDB(RealmUserDB realmUserDB) {
        this.realmUserDB = realmUserDB;
    }

    /**
     * The group makes the isHidden test apply to both global and own exercises; callers add
     * further conditions, sorting and findAll.
     */
    private RealmQuery<Exercise> visibleExercises(Realm realm) {
        return realm.where(Exercise.class)
                .equalTo("isHidden", false)
                .beginGroup()
                .equalTo("isGlobal", true)
                .or()
                .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                .endGroup();
    }

    /**
     * Takes a combined id ("uniqueId,objectId"): an exact match on both ids is preferred, then
     * the object id alone, then the unique id alone. Null if none matches.
     */
    public Exercise getExercise(String combinedId) {
        // If the split gives unique id abc and object id xyz, this tries both together, then
        // objectId xyz alone, then uniqueId abc alone; with an empty object id only the unique id
        // lookup runs.
        String uniqueId = UniquenessHelper.splitCombinedId(combinedId)[0];
        String objectId = UniquenessHelper.splitCombinedId(combinedId)[1];
        try (Realm realm = Realm.getDefaultInstance()) {
            Exercise exercise = null;
            if (!UniquenessHelper.isEmpty(objectId)) {
                exercise = realm.where(Exercise.class)
                        .equalTo("uniqueId", uniqueId)
                        .equalTo("objectId", objectId)
                        .findFirst();
                if (exercise == null) {
                    exercise = realm.where(Exercise.class).equalTo("objectId", objectId).findFirst();
                }
            }
            if (exercise == null && !UniquenessHelper.isEmpty(uniqueId)) {
                exercise = getExerciseByUniqueId(uniqueId);
            }
            return exercise;
        }
    }

    /**
     * Not limited to visible or the user's exercises; returns the first match, or null.
     */
    public Exercise getExerciseByUniqueId(String uniqueId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Exercise.class).equalTo("uniqueId", uniqueId).findFirst();
        }
    }

    /**
     * Filters on the ordinal of NO_PLATE, so reordering ExerciseType would change what this
     * matches.
     */
    public RealmResults<Exercise> getAllNoPlateExercises() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return visibleExercises(realm)
                    .equalTo("exerciseTypeValue", ExerciseTypeHelper.ExerciseType.NO_PLATE.ordinal())
                    .findAll();
        }
    }

    /**
     * Visible exercises by name, each with the number of the user's visible set groups in
     * completed workouts, counted from the statistics date when one is set.
     */
    public List<Map.Entry<Exercise, Integer>> getAlphabeticallySortedExercisesWithFrequency() {
        List<Map.Entry<Exercise, Integer>> result = new ArrayList<>();
        User user = realmUserDB.getUser();
        Date statisticsDate = user.getStatisticsDate();
        try (Realm realm = Realm.getDefaultInstance()) {
            // One count query per exercise, run in name order; every visible exercise appears,
            // with 0 when it has no set groups.
            for (Exercise exercise : visibleExercises(realm).sort("name", Sort.ASCENDING).findAll()) {
                int frequency = 0;
                if (exercise.getSetGroups() != null) {
                    RealmQuery<SetGroup> query = exercise.getSetGroups().where()
                            .equalTo("isHidden", false)
                            .equalTo("user.objectId", user.getObjectId());
                    // A null date or the epoch (time 0) means no cutoff, so any completed workout
                    // counts; otherwise the completion must be strictly after the date.
                    if (statisticsDate != null && statisticsDate.getTime() > 0L) {
                        query.greaterThan("workout.completionDate", statisticsDate);
                    } else {
                        query.isNotNull("workout.completionDate");
                    }
                    // count returns a long, narrowed to int.
                    frequency = (int) query.count();
                }
                result.add(new AbstractMap.SimpleEntry<>(exercise, frequency));
            }
        }
        return result;
    }

    /**
     * Visible exercises that were added to a workout, most recently added first.
     */
    public List<Exercise> getRecentExercises() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Copied into an ArrayList so the returned list's membership and order don't follow
            // later writes.
            return new ArrayList<>(visibleExercises(realm)
                    .isNotNull("lastAddedDate")
                    .sort("lastAddedDate", Sort.DESCENDING)
                    .findAll());
        }
    }

    /**
     * Needs a write transaction. Moves every set group of exerciseToRemove to exerciseToKeep and
     * hides exerciseToRemove. Both must exist, differ and have the same exercise type.
     */
    public void mergeExercises(Exercise exerciseToRemove, Exercise exerciseToKeep) throws MergeException {
        // All checks run before any write, so a rejected merge changes nothing.
        if (exerciseToRemove == null || exerciseToKeep == null) {
            throw new MergeException(MergeException.ERROR_INVALID_EXERCISES, "Exercise to merge not found");
        }
        if (exerciseToRemove.equals(exerciseToKeep)) {
            throw new MergeException(MergeException.ERROR_INVALID_EXERCISES, "Can't merge an exercise with itself");
        }
        if (exerciseToRemove.getExerciseTypeValue() != exerciseToKeep.getExerciseTypeValue()) {
            throw new MergeException(MergeException.ERROR_DIFFERENT_TYPES, "Can't merge exercises of different types");
        }

        List<SetGroup> setGroups = new ArrayList<>(exerciseToRemove.getSetGroups());
        // Each set group is repointed and added to the kept exercise's list, keeping both
        // directions of the link in step; iterating a copy leaves the source list intact until it
        // is cleared below.
        for (SetGroup setGroup : setGroups) {
            setGroup.setExercise(exerciseToKeep);
            exerciseToKeep.getSetGroups().add(setGroup);
        }
        exerciseToRemove.getSetGroups().clear();
        // The removed exercise is hidden rather than deleted, so id lookups still find it while
        // the visible lists drop it.
        exerciseToRemove.setHidden(true);
        // Flags the user as having local changes so the merge is recorded like other edits.
        realmUserDB.getUser().setHasLocalChanges(true);
    }

    public void setTimerDuration(Exercise exercise, Integer seconds) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // A null duration is stored as 0.
            realm.executeTransaction(transactionRealm -> exercise.setTimerDuration(seconds == null ? 0 : seconds));
        }
    }

    public void setWarmupTimerDuration(Exercise exercise, Integer seconds) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> exercise.setWarmupTimerDuration(seconds == null ? 0 : seconds));
        }
    }
}
