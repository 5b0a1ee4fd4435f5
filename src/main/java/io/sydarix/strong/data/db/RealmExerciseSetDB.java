/*
 * Runs Realm queries over the current user's logged exercise sets and set groups to find personal
 * records, one-rep-max inputs, lifetime totals and the previous sets to show while logging. It
 * also builds warm-up sets from a formula. Most queries go through
 * getCompletedNonWarmUpSetsForExercise. That method limits results to checked, non-warm-up sets of
 * one exercise, in visible, completed set groups, and only after the user's statistics date when
 * one is set. The user always comes from the RealmUserDB given to the constructor. Each public
 * query method opens the default Realm in try-with-resources, so that handle is closed before the
 * method returns.
 */
package io.sydarix.strong.data.db;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.common.enums.PersonalRecordType;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.WarmUpFormula;
import io.sydarix.strong.log_workout.warm_up.WarmUpData;
import io.sydarix.strong.util.WeightUtil;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RealmExerciseSetDB {

    private RealmUserDB realmUserDB;

    public RealmExerciseSetDB(RealmUserDB RealmUserDB) {
        this.realmUserDB = RealmUserDB;
    }

    // region Realm Queries

    public static RealmQuery<ExerciseSet> filterCompletedNonWarmUpSets(RealmQuery<ExerciseSet> realmQuery) {
        // Changes the passed query in place and returns the same instance, so callers may ignore
        // the return value. A set counts only if it is checked and its tagsValue is not exactly
        // the warm-up value.
        realmQuery.equalTo("isChecked", true)
                .notEqualTo("tagsValue", ExerciseSetTag.WARM_UP.getValue());
        return realmQuery;
    }

    // region Personal Records

    public Map<PersonalRecordType, ExerciseSet> getPersonalRecordExerciseSets(@NonNull Exercise exercise) {
        // Each list from getPersonalRecordsExerciseSets is already sorted best-first by its own
        // type.
        Map<PersonalRecordType, List<ExerciseSet>> personalRecordMapSets = getPersonalRecordsExerciseSets(exercise);

        Map<PersonalRecordType, ExerciseSet> prMap = new ArrayMap<>();

        // Every set is passed through addToMapIfBetter. A record type whose list is empty gets no
        // entry here, unlike in the source map.
        for (Map.Entry<PersonalRecordType, List<ExerciseSet>> entry : personalRecordMapSets.entrySet()) {
            for (ExerciseSet exerciseSet : entry.getValue()) {
                addToMapIfBetter(prMap, entry.getKey(), exerciseSet);
            }
        }

        return prMap;
    }

    public Map<PersonalRecordType, List<ExerciseSet>> getPersonalRecordsExerciseSets(Exercise exercise) {
        Map<PersonalRecordType, List<ExerciseSet>> personalRecordMapSets;
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            // Which record types apply depends on the exercise, through ExerciseTypeHelper.
            PersonalRecordType[] personalRecordTypes = ExerciseTypeHelper.getPersonalRecordTypes(exercise);
            // Only sets that carry a personalRecords value are candidates.
            RealmResults<ExerciseSet> exerciseSets = getCompletedNonWarmUpSetsForExercise(settingsRealm, exercise)
                    .isNotNull("personalRecords")
                    .findAll();

            personalRecordMapSets = new ArrayMap<>();
            for (PersonalRecordType personalRecord : personalRecordTypes) {
                // Matches sets whose personalRecords text contains this type's enum name, then
                // orders them with the type's own descending sort. Every type gets a key, even
                // when its list is empty.
                List<ExerciseSet> personalRecordExerciseSets = personalRecord
                        .sortDescending(exerciseSets
                                .where()
                                .contains("personalRecords", personalRecord.name())
                                .findAll());
                personalRecordMapSets.put(personalRecord, personalRecordExerciseSets);
            }
        }

        return personalRecordMapSets;
    }

    private void addToMapIfBetter(Map<PersonalRecordType, ExerciseSet> prMap, PersonalRecordType personalRecordType, ExerciseSet newSet) {
        // The first set seen for a type is stored as is. A later set replaces it only when
        // newExerciseSetIsBetterThanOld returns true, so on a tie the earlier set stays.
        if (prMap.containsKey(personalRecordType)) {
            ExerciseSet oldSet = prMap.get(personalRecordType);

            if (personalRecordType.newExerciseSetIsBetterThanOld(newSet, oldSet)) {
                prMap.put(personalRecordType, newSet);
            }
        } else {
            prMap.put(personalRecordType, newSet);
        }
    }

    // endregion

    // region 1RM Calculation

    public RealmResults<ExerciseSet> getSetsForRMCalculation(Exercise exercise) {
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            // Only sets of 1 to 12 reps are used as input for the one-rep-max calculation.
            return getCompletedNonWarmUpSetsForExercise(settingsRealm, exercise)
                    .in("reps", new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12})
                    .findAll();
        }
    }

    /**
     * Sorting ascending by setGroup.completionDate puts the earliest logged match first. first()
     * throws on an empty result, so at least one set must have exactly these reps and kilograms.
     */
    public static ExerciseSet getEarliestLoggedExerciseSetsWithGivenValues(RealmResults<ExerciseSet> exerciseSets, int reps, double kilograms) {
        return exerciseSets
                .where()
                .equalTo("reps", reps)
                .equalTo("kilograms", kilograms)
                .sort("setGroup.completionDate")
                .findAll()
                .first();
    }

    public static double getMaximumWeightForRepetition(RealmResults<ExerciseSet> exerciseSets, int reps) {
        Number number = exerciseSets
                .where()
                .equalTo("reps", reps)
                .max("kilograms");

        // Realm's max returns null when no set has this rep count, and that case becomes 0.
        return number == null ? 0 : number.doubleValue();
    }

    // endregion

    // region Statistics

    public int getLifetimeTotalReps(Exercise exercise) {
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            // Sums reps in the database. With no matching sets the sum is 0.
            return getCompletedNonWarmUpSetsForExercise(settingsRealm, exercise)
                    .sum("reps")
                    .intValue();
        }
    }

    public Double getLifetimeTotalVolume(Exercise exercise) {
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            RealmResults<ExerciseSet> exerciseSets = getCompletedNonWarmUpSetsForExercise(settingsRealm, exercise).findAll();

            double totalVolume = 0;
            // Volume comes from each set's getVolume, summed in Java rather than by a Realm
            // aggregate.
            for (ExerciseSet exerciseSet : exerciseSets) {
                totalVolume += exerciseSet.getVolume();
            }

            return totalVolume;
        }
    }

    public int getLifetimeSeconds(Exercise exercise) {
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            return getCompletedNonWarmUpSetsForExercise(settingsRealm, exercise)
                    .sum("seconds")
                    .intValue();
        }
    }

    public double getLifetimeMeters(Exercise exercise) {
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            return getCompletedNonWarmUpSetsForExercise(settingsRealm, exercise)
                    .sum("meters")
                    .doubleValue();
        }
    }

    private RealmQuery<ExerciseSet> getCompletedNonWarmUpSetsForExercise(Realm settingsRealm, Exercise exercise) {
        // Scopes the query to the current user and to the exercise's uniqueId.
        RealmQuery<ExerciseSet> realmQuery = settingsRealm.where(ExerciseSet.class)
                .equalTo("setGroup.user.objectId", realmUserDB.getUser().getObjectId())
                .equalTo("setGroup.exercise.uniqueId", exercise.getUniqueId());

        // When the exercise has an objectId it must match too. Without one, the match relies on
        // uniqueId alone.
        if (exercise.getObjectId() != null) {
            realmQuery.equalTo("setGroup.exercise.objectId", exercise.getObjectId());
        }

        // Hidden set groups are excluded, and so are groups that are not completed yet.
        realmQuery
                .equalTo("setGroup.isHidden", false)
                .isNotNull("setGroup.completionDate");

        Date statisticsDate = realmUserDB.getUser().getStatisticsDate();
        // A null statistics date, or one at or before the epoch, means no cutoff. Otherwise only
        // workouts completed strictly after that date count.
        if (statisticsDate != null && statisticsDate.getTime() > 0) {
            realmQuery.greaterThan("setGroup.workout.completionDate", statisticsDate);
        }

        filterCompletedNonWarmUpSets(realmQuery);

        return realmQuery;
    }

    // endregion

    public RealmResults<SetGroup> getSetGroupsOfExercise(@NonNull Exercise exercise, Sort order) {
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            Date statisticsDate = realmUserDB.getUser().getStatisticsDate();
            // Starts from the exercise's own set-group list. It keeps only groups of finished
            // workouts that have both a start date and a completion date, sorted by completionDate
            // in the caller's order.
            RealmQuery<SetGroup> setGroupRealmQuery = exercise.getSetGroups().where()
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .equalTo("isHidden", false)
                    .equalTo("workout.inProgress", false)
                    .isNotNull("workout.startDate")
                    .isNotNull("workout.completionDate")
                    .sort("completionDate", order);

            if (statisticsDate != null && statisticsDate.getTime() > 0) {
                setGroupRealmQuery.greaterThan("workout.completionDate", statisticsDate);
            }

            return setGroupRealmQuery.findAll();
        }
    }

    @SuppressWarnings("unchecked")
    public List<ExerciseSet> getLastExerciseSetsOfExercise(@NonNull Exercise exercise,
                                                           @NonNull SetGroup currentSetGroup,
                                                           boolean showOriginalRoutineValues) {
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            Routine currentOriginRoutine = currentSetGroup.getWorkout().getRoutine();

            // The workout's origin routine takes priority over its routine as the key for matching
            // earlier workouts.
            Routine originOfOriginRoutine = currentSetGroup.getWorkout().getOriginRoutine();

            // An empty id means no routine is known, and the routine filter below is then skipped.
            String currentRoutineUniqueId = "";

            if (originOfOriginRoutine != null) {
                currentRoutineUniqueId = originOfOriginRoutine.getUniqueId();
            } else if (currentOriginRoutine != null) {
                currentRoutineUniqueId = currentOriginRoutine.getUniqueId();
            }

            RealmQuery<SetGroup> setGroupRealmQuery = exercise.getSetGroups().where()
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .equalTo("isHidden", false)
                    .isNotNull("completionDate");

            // An unfinished current group is excluded by its uniqueId. A finished one limits
            // results to groups completed strictly before it, so its own sets never come back as
            // the last sets.
            if (currentSetGroup.getCompletionDate() == null) {
                setGroupRealmQuery.notEqualTo("uniqueId", currentSetGroup.getUniqueId());
            } else {
                setGroupRealmQuery.lessThan("completionDate", currentSetGroup.getCompletionDate());
            }

            setGroupRealmQuery.sort("completionDate", Sort.DESCENDING);

            // This must run before the routine filter is added. equalTo below changes this same
            // query, so evaluating it afterwards would already include the filter.
            RealmResults<SetGroup> allSetGroups = setGroupRealmQuery.findAll();
            RealmResults<SetGroup> filteredSetGroups = null;

            if (showOriginalRoutineValues && !TextUtils.isEmpty(currentRoutineUniqueId)) {
                setGroupRealmQuery.equalTo("workout.originRoutine.uniqueId", currentRoutineUniqueId);
                filteredSetGroups = setGroupRealmQuery.findAll();
            }

            RealmResults<SetGroup> setGroups;
            // Routine-matched groups win if there are any. Example: with showOriginalRoutineValues
            // true but no earlier workout from that routine, filteredSetGroups is empty and all
            // earlier groups are used.
            if (filteredSetGroups != null && filteredSetGroups.size() != 0) {
                setGroups = filteredSetGroups;
            } else if (allSetGroups.size() != 0) {
                setGroups = allSetGroups;
            } else {
                return new ArrayList<>();
            }

            // Take the most recent set group whose workout has no routine attached
            for (SetGroup setGroup : setGroups) {
                if (setGroup.getWorkout().getRoutine() == null) {
                    return setGroup.getExerciseSets();
                }
            }

            // Groups can exist yet still give an empty list, when every one of them belongs to a
            // workout that has a routine.
            return new ArrayList<>();
        }
    }

    public ExerciseSet createWarmUpSetFromWarmUpFormula(WarmUpFormula warmUpFormula, int setNumber, WarmUpData warmUpData) {

        // The formula's weight for the work set is converted into the user's chosen unit and
        // rounded there. Then it is raised to at least the bar weight, so barWeight is compared in
        // that same unit.
        double warmUpKilograms = WeightUtil.kilogramsToChosenWeightMetric(
                warmUpFormula.getWeight(warmUpData.workSet),
                warmUpData.weightUnit.getValue());

        warmUpKilograms = WeightUtil.roundWarmUpWeight(warmUpKilograms, warmUpData.weightUnit.getValue());

        if (warmUpKilograms < warmUpData.barWeight) {
            warmUpKilograms = warmUpData.barWeight;
        }

        // Convert to metric
        if (warmUpData.weightUnit.getValue() == WeightUnit.WEIGHT_US.getValue()) {
            warmUpKilograms = WeightUtil.valueFromPounds(warmUpKilograms, WeightUnit.WEIGHT_METRIC.getValue());
        }

        // The new set takes its exercise type from the set group's exercise and gets the warm-up
        // tag. It has expected weight and reps but no logged values.
        ExerciseSet warmUpSet = ExerciseSet.createExerciseSet(warmUpData.setGroup, setNumber);
        warmUpSet.setExerciseTypeValue(warmUpData.setGroup.getExercise().getExerciseTypeValue());
        warmUpSet.setTagsValue(ExerciseSetTag.WARM_UP.getValue());
        warmUpSet.setExpectedKilograms(warmUpKilograms);
        warmUpSet.setExpectedReps(warmUpFormula.getReps());

        return warmUpSet;
    }
}
