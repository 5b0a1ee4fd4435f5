package io.sydarix.strong.util.helpers;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.sydarix.strong.common.enums.PersonalRecordType;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalRecordHelper {
    // This list is used during updatePersonalRecords() to capture all ExerciseSets which
    // previously were marked as PRs. Once all the recalculating of PRs is done, marking the ExerciseSet as
    // having an edit makes sure that all previous PRs that are no longer PRs will be cleared from Realm
    private static List<ExerciseSet> setsWithPRsBeforeUpdating;

    /**
     * Re-calculates Personal Records. This is heavy.
     */
    public static void updatePersonalRecords(RealmDB db) {
        // All clearing and re-tagging happens in one Realm transaction, so the changes are
        // committed together. The instance is closed by try-with-resources.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // Clear previous personal records
                User user = db.getUser();
                Date statisticDate = user.getStatisticsDate();
                // A null or zero statistics date skips clearing. Otherwise only this user's
                // non-routine, non-hidden workouts completed before that date lose their tags.
                if (statisticDate != null && statisticDate.getTime() > 0) {
                    RealmResults<Workout> workouts =
                            realm.where(Workout.class)
                                    .equalTo("user.objectId", user.getObjectId())
                                    .isNull("routine")
                                    .equalTo("isHidden", false)
                                    .lessThan("completionDate", statisticDate)
                                    .findAll();

                    clearPersonalRecords(workouts);
                }

                // Add personal records
                List<Workout> sortedCompletedWorkouts = db.getCompletedWorkoutsSortedByDay(Sort.ASCENDING);

                // Holds most recent newest PR for each category
                Map<PersonalRecordType, Map<Exercise, ExerciseSet>> previousPersonalRecords = new HashMap<>();

                // The synchronized block means only one thread at a time can execute this block
                // of code. If two background threads try calling this function, the second
                // would need to wait for the first to complete, effectively queueing the two.
                synchronized(PersonalRecordHelper.class) {
                    // A non-null list puts getBestExerciseSets and markAsEditedIfNeeded into
                    // recalculation mode. Previously tagged sets are collected, and only sets that
                    // were not tagged before are marked edited when they gain a tag.
                    setsWithPRsBeforeUpdating = new ArrayList<>();

                    // Loop through workouts
                    for (Workout workout : sortedCompletedWorkouts) {
                        // Keeps track of the best set of an exercise in a workout. There
                        // can be more than one best set per exercise for any given
                        // PR category.
                        Map<PersonalRecordType, Map<Exercise, ExerciseSet>> bestExerciseSets =
                                getBestExerciseSets(workout.getSortedSetGroups());
                        // Workouts must be visited in ascending day order. A set is only tagged if
                        // it beats the running best from earlier workouts, which
                        // previousPersonalRecords holds.
                        markPersonalRecords(previousPersonalRecords, bestExerciseSets);
                    }

                    // The list `setsWithPRsBeforeUpdating` contains all sets that were marked as PRs before re-adding them
                    // Any of those sets that are not marked as PR anymore has to be marked as having an edit
                    // Otherwise when they're sent to the back-end, old irrelevant PRs wouldn't have been reset.
                    for (ExerciseSet set : setsWithPRsBeforeUpdating) {
                        // hasPersonalRecords reflects only the new tags here, because
                        // getBestExerciseSets cleared every set's tags before re-marking.
                        if (!set.hasPersonalRecords()) set.setWorkoutAsEdited();
                    }

                    // Setting the list back to null returns the helpers to the single-workout mode
                    // used by addPersonalRecordIfBetterThanPreviousSet.
                    setsWithPRsBeforeUpdating = null;
                }
            });
        }
    }

    /**
     * Flags a workout as locally changed only when at least one of its sets actually lost tags,
     * and leaves workouts that are already flagged alone.
     */
    private static void clearPersonalRecords(List<Workout> workouts) {
        // Remove PR marker for all sets in all workouts
        for (Workout workout : workouts) {
            boolean madeChanges = false;
            for (SetGroup setGroup : workout.getSetGroups()) {
                for (ExerciseSet exerciseSet : setGroup.getSortedExerciseSets()) {
                    if (exerciseSet.hasPersonalRecords()) {
                        exerciseSet.clearPersonalRecordTypes();
                        madeChanges = true;
                    }
                }
            }
            if (madeChanges && !workout.hasLocalChanges()) {
                workout.setHasLocalChanges(true);
            }
        }
    }

    /**
     * Determines whether any of the newly added ExerciseSets satisfy the requirements of being an
     * Exercise's new PR type. If so, each of them are marked with the new PR type.
     *
     * @param db Realm instance
     * @param newSetGroups The set groups for which the algorithm will determine if the new
     *                     ExerciseSets represent any new personal records
     */
    public static void addPersonalRecordIfBetterThanPreviousSet(RealmDB db, List<SetGroup> newSetGroups) {
        // getBestExerciseSets also clears the tags of every set in newSetGroups. Only the sets
        // that beat the stored history below get tagged again.
        Map<PersonalRecordType, Map<Exercise, ExerciseSet>> bestExerciseSets = getBestExerciseSets(newSetGroups);

        // Go through the best set for each type of PR category and,
        // By looping through every exercise. Since there can be more than
        // one set which is now the best for each exercise in each category,
        // so you have to loop through each set.
        for (Map.Entry<PersonalRecordType, Map<Exercise, ExerciseSet>> entry : bestExerciseSets.entrySet()) {
            for (ExerciseSet exerciseSet : entry.getValue().values()) {
                addNewPersonalRecordsIfAny(db, entry.getKey(), exerciseSet);
            }
        }
    }

    /**
     * Tracks the best set of each exercise for every possible personal record category amongst the sets.
     *
     * @param setGroups The set groups for which the algorithm will determine the best ExerciseSet to each category
     * @return A map of the best exercise set for each exercise in each personal record category.
     * Note: Each ExerciseSet is likely a part of a different SetGroup, because otherwise all
     *   SetGroups for that Exercise should be combined into a virtual SetGroup.
     */
    private static Map<PersonalRecordType, Map<Exercise, ExerciseSet>> getBestExerciseSets(List<SetGroup> setGroups) {
        // Synchronized on the class, like every other access to the shared
        // setsWithPRsBeforeUpdating list.
        synchronized(PersonalRecordHelper.class) {
            Map<PersonalRecordType, Map<Exercise, ExerciseSet>> bestExerciseSets = new HashMap<>();

            // Loop through each set group in the workout and check if the best set has improved for that exercise.
            for (int i = 0; i < setGroups.size(); i++) {
                SetGroup setGroupWithNewExercise = setGroups.get(i);

                // Determines the best set of the set group for every personal record category
                getBestExerciseSets(setGroupWithNewExercise, bestExerciseSets);

                // Remove all PR tags from the ExerciseSets so that they aren't marked as a PR later
                // Sets that had PRs are remembered so they can be marked as edited if they lose them
                for (ExerciseSet exerciseSet : setGroupWithNewExercise.getExerciseSets()) {
                    if (exerciseSet.hasPersonalRecords()) {
                        // The list is only non-null during updatePersonalRecords, so outside a
                        // recalculation nothing is collected.
                        if (setsWithPRsBeforeUpdating != null) {
                            setsWithPRsBeforeUpdating.add(exerciseSet);
                        }
                    }

                    // Tags are cleared on every set, winners included, so callers must re-tag the
                    // winners.
                    exerciseSet.clearPersonalRecordTypes();
                }
            }

            return bestExerciseSets;
        }
    }

    /**
     * Merges one set group into the map. For each PR type of the exercise, the map keeps the
     * group's best set unless an earlier group's set is at least as good. Several set groups of
     * one exercise therefore produce a single winner per type.
     */
    private static void getBestExerciseSets(SetGroup setGroupWithNewExercise, Map<PersonalRecordType, Map<Exercise, ExerciseSet>> bestExerciseSets) {
        Exercise exercise = setGroupWithNewExercise.getExercise();

        // Determine which categories that count as a PR for this exercise type
        for (PersonalRecordType personalRecordType : ExerciseTypeHelper.getPersonalRecordTypes(exercise)) {
            // Get best set of this exercise, of this PR category
            ExerciseSet bestExerciseSet = personalRecordType.getBestExerciseSet(setGroupWithNewExercise);
            // Types with no best set in this group add no entry.
            if (bestExerciseSet == null) continue;

            // Get previous personal records of of this PR category
            Map<Exercise, ExerciseSet> previousBestExercises = bestExerciseSets.get(personalRecordType);

            if (previousBestExercises == null) {
                previousBestExercises = new HashMap<>();
                previousBestExercises.put(exercise, bestExerciseSet);

                bestExerciseSets.put(personalRecordType, previousBestExercises);
                continue;
            }

            // Get best set of this exercise
            ExerciseSet previousBestSet = previousBestExercises.get(exercise);

            if (previousBestSet == null) {
                previousBestExercises.put(exercise, bestExerciseSet);
                bestExerciseSets.put(personalRecordType, previousBestExercises);
            } else if (personalRecordType.newExerciseSetIsBetterThanOld(bestExerciseSet, previousBestSet)) {
                previousBestExercises.put(exercise, bestExerciseSet);
                bestExerciseSets.put(personalRecordType, previousBestExercises);
            }
        }
    }

    /**
     * Tags a new set when its type or exercise has no earlier record, or when it beats the running
     * record, and then makes it the running record. Sets that don't win stay untagged, because
     * their tags were already cleared.
     */
    private static void markPersonalRecords(
        Map<PersonalRecordType, Map<Exercise, ExerciseSet>> previousPersonalRecords,
        Map<PersonalRecordType, Map<Exercise, ExerciseSet>> newPersonalRecords) {
        for (Map.Entry<PersonalRecordType, Map<Exercise, ExerciseSet>> newEntry : newPersonalRecords.entrySet()) {
            PersonalRecordType newPersonalRecordType = newEntry.getKey();
            Map<Exercise, ExerciseSet> newExercises = newEntry.getValue();

            if (!previousPersonalRecords.containsKey(newPersonalRecordType)) {
                // The inner map is stored by reference. It is built fresh per workout by
                // getBestExerciseSets, so later puts into it only change the running record.
                previousPersonalRecords.put(newPersonalRecordType, newExercises);

                for (Map.Entry<Exercise, ExerciseSet> newTypeEntry : newExercises.entrySet()) {
                    newTypeEntry.getValue().addPersonalRecordType(newPersonalRecordType);
                    markAsEditedIfNeeded(newTypeEntry.getValue());
                }

                continue;
            }

            Map<Exercise, ExerciseSet> prevExercises = previousPersonalRecords.get(newPersonalRecordType);

            for (Map.Entry<Exercise, ExerciseSet> newExerciseEntry : newExercises.entrySet()) {
                Exercise newExercise = newExerciseEntry.getKey();
                ExerciseSet newExerciseSet = newExerciseEntry.getValue();

                if (!prevExercises.containsKey(newExercise)) {
                    newExerciseSet.addPersonalRecordType(newPersonalRecordType);
                    markAsEditedIfNeeded(newExerciseSet);

                    prevExercises.put(newExercise, newExerciseSet);
                } else {
                    ExerciseSet prevSet = prevExercises.get(newExercise);
                    if (newPersonalRecordType.newExerciseSetIsBetterThanOld(newExerciseSet, prevSet)) {
                        newExerciseSet.addPersonalRecordType(newPersonalRecordType);

                        markAsEditedIfNeeded(newExerciseSet);

                        prevExercises.put(newExercise, newExerciseSet);
                    }
                }
            }
        }
    }

    /*
     setsWithPRsBeforeUpdating being null means the function was called due to a new workout
     being finished. If not null, the PRs of workouts across time is being recalculated, meaning
     we want to track when the personal record tag is removed.
     */
    private static void markAsEditedIfNeeded(ExerciseSet model) {
        // Single-workout mode (list null) marks nothing here. The PR-adding path calls
        // setWorkoutAsEdited itself.
        synchronized(PersonalRecordHelper.class) {
            if (setsWithPRsBeforeUpdating != null && !setsWithPRsBeforeUpdating.contains(model)) {
                model.setWorkoutAsEdited();
            }
        }
    }

    /**
     * Compares one candidate set against the best tagged sets in the exercise's stored set groups.
     * A null candidate is ignored.
     */
    private static void addNewPersonalRecordsIfAny(RealmDB db, PersonalRecordType personalRecordType, ExerciseSet newExerciseSet) {
        if (newExerciseSet == null) return;

        List<SetGroup> setGroupsOfExercise = db.getSetGroupsOfExerciseNewestFirst(newExerciseSet.getSetGroup().getExercise());

        // Retrieve personal records from previous completed workouts with the same exercise
        Map<PersonalRecordType, ExerciseSet> previousBestSetsOfExercise = getPreviousPersonalRecordsOfExercise(setGroupsOfExercise);

        // Get the best set from same category if there is one
        ExerciseSet oldBestSet = previousBestSetsOfExercise.get(personalRecordType);

        // With no earlier record of this type, the set still has to pass isValid to become the
        // first record.
        if (oldBestSet == null) {
            // If no previous best set, and it meets the criteria, then set this new record as the best set
            addTheFirstPersonalRecordIfValid(personalRecordType, newExerciseSet);
        } else if (personalRecordType.newExerciseSetIsBetterThanOld(newExerciseSet, oldBestSet)) {
            newExerciseSet.addPersonalRecordType(personalRecordType);
            newExerciseSet.setWorkoutAsEdited();
        }
    }

    private static void addTheFirstPersonalRecordIfValid(PersonalRecordType personalRecordType, ExerciseSet newExerciseSet) {
        if (personalRecordType.isValid(newExerciseSet)) {
            newExerciseSet.addPersonalRecordType(personalRecordType);
            newExerciseSet.setWorkoutAsEdited();
        }
    }

    /**
     * Only sets that already carry a tag count, and each set counts only for the types it is
     * tagged with. The list is newest first and a set replaces the held one only when judged
     * better, so the newer set is kept when a comparison is not better.
     */
    private static Map<PersonalRecordType, ExerciseSet> getPreviousPersonalRecordsOfExercise(List<SetGroup> setGroupsOfExerciseNewestFirst) {
        // Store who is the best per category
        Map<PersonalRecordType, ExerciseSet> previousPersonalRecords = new HashMap<>();

        // Find the best previous set in each category
        for (SetGroup previousSetGroup : setGroupsOfExerciseNewestFirst) {
            for (ExerciseSet previousExerciseSet : previousSetGroup.getExerciseSets()) {
                // Determine if this set is the best at any category
                PersonalRecordType[] prTypesForExerciseType = previousExerciseSet.getPersonalRecordTypes();

                for (int i = 0; i < prTypesForExerciseType.length; i++) {
                    ExerciseSet prevBestSet = previousPersonalRecords.get(prTypesForExerciseType[i]);
                    if (prevBestSet == null) {
                        previousPersonalRecords.put(prTypesForExerciseType[i], previousExerciseSet);
                        continue;
                    }

                    // If the previous record is less good than the new one, then replace it
                    if (prTypesForExerciseType[i].newExerciseSetIsBetterThanOld(previousExerciseSet, prevBestSet)) {
                        previousPersonalRecords.put(prTypesForExerciseType[i], previousExerciseSet);
                    }
                }
            }
        }

        return previousPersonalRecords;
    }
}
