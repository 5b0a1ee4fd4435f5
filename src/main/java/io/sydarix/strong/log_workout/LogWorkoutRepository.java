/*
 * Implements the log-workout repository on top of one Realm instance and the RealmDB helper. Most
 * methods either delegate to RealmDB or wrap a small change to managed objects in
 * realm.executeTransaction, so each edit is written atomically. Bar and plate getters return
 * detached copies made with copyFromRealm. Per-user settings go through
 * realmDB.postDBChangedEvent, which receives a class, the change to run, an operation type and the
 * user's combined id. Many edits also set hasLocalChanges on the workout or user.
 */
package io.sydarix.strong.log_workout;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmList;
import io.sydarix.strong.billing.SaasHelper;
import io.sydarix.strong.common.enums.DistanceUnit;
import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.PersistentNote;
import io.sydarix.strong.data.models.realm.Plate;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.log_workout.data.LogWorkoutData;
import io.sydarix.strong.log_workout.warm_up.WarmUpData;
import io.sydarix.strong.util.helpers.PersonalRecordHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class LogWorkoutRepository implements LogWorkoutContract.Repository {
    private RealmDB realmDB;
    /**
     * Transactions opened here can only write objects managed by this same Realm, so workouts, set
     * groups and sets passed in are expected to come from it.
     */
    private Realm realm;

    public LogWorkoutRepository(RealmDB realmDB, Realm realm) {
        this.realmDB = realmDB;
        this.realm = realm;
    }

    @Override
    public User getUser() {
        return realmDB.getUser();
    }

    @Override
    public void setWorkoutNotes(Workout workout, String notes) {
        // Notes are trimmed before storing, so "  heavy day " is saved as "heavy day". A null
        // notes string throws before the write.
        realm.executeTransaction(realm -> workout.setNotesAndSetAsEdited(notes.trim()));
    }

    @Override
    public void updateRegularNote(SetGroup setGroup, String text, int noteIndex) {
        realmDB.updateRegularNote(setGroup, text, noteIndex);
    }

    @Override
    public void updatePinnedNote(Exercise exercise, String text, int noteIndex) {
        realmDB.updatePinnedNote(exercise, text, noteIndex);
    }

    @Override
    public SetGroup getSetGroup(Workout workout, String uniqueId) {
        // findFirst returns null when no set group in this workout has the id.
        // getExerciseOfSetGroup dereferences that result directly.
        return workout.getSetGroups().where().equalTo("uniqueId", uniqueId).findFirst();
    }

    @Override
    public Bar getExerciseOrDefaultBarUnmanaged(Exercise exercise) {
        // copyFromRealm gives a detached object, so callers can read or modify the bar outside a
        // transaction without writing to the database.
        return realm.copyFromRealm(realmDB.getExerciseOrDefaultBar(exercise));
    }

    @Override
    public Bar getNoneBar() {
        return realm.copyFromRealm(realmDB.getNoneBar());
    }

    @Override
    public Bar getExerciseBarUnmanaged(Exercise exercise) {
        Bar exerciseBar = realmDB.getExerciseBar(exercise);
        // The null check is needed because copyFromRealm cannot copy null. A null result means the
        // exercise has no bar of its own, unlike getExerciseOrDefaultBarUnmanaged, which always
        // falls back to a bar.
        return exerciseBar != null ? realm.copyFromRealm(exerciseBar) : null;
    }

    @Override
    public Bar getDefaultBarUnmanaged() {
        return realm.copyFromRealm(realmDB.getDefaultBarOrNoneBar());
    }

    @Override
    public List<Plate> getActivePlatesUnmanaged(WeightUnit weightUnit) {
        return realm.copyFromRealm(realmDB.getActivePlates(weightUnit));
    }

    @Override
    public void setExerciseBar(User user, Exercise exercise, Bar bar) {
        realmDB.postDBChangedEvent(User.class, () -> {
            // A null bar removes any stored per-exercise bar, keyed by the exercise's
            // unique-or-object id. Otherwise the bar is added for the exercise. The user is
            // flagged as locally changed in both branches.
            if (bar == null) {
                realmDB.removeExerciseBarByExerciseId(exercise.getUniqueIdOrObjectId());
            } else {
                realmDB.addExerciseBar(exercise, bar);
            }

            user.setHasLocalChanges(true);
        }, DBOperationType.UPDATE_EXERCISE_BAR, UniquenessHelper.getCombinedIdForUser(user));
    }

    @Override
    public void setExerciseDistanceUnit(User user, Exercise exercise, DistanceUnit selectedDistanceUnit) {
        realmDB.postDBChangedEvent(User.class, () -> {
            // The user is flagged only when the helper returns true. Choosing a unit that yields
            // false leaves hasLocalChanges untouched, though the change event is still posted.
            if (UnitHelper.addExerciseDistanceUnitValue(user, exercise, selectedDistanceUnit)) {
                user.setHasLocalChanges(true);
            }
        }, DBOperationType.UPDATE_DISTANCE_UNIT_TYPE, UniquenessHelper.getCombinedIdForUser(user));
    }

    @Override
    public void setExerciseWeightUnit(User user, Exercise exercise, WeightUnit selectedDistanceUnit) {
        realmDB.postDBChangedEvent(User.class, () -> {
            if (UnitHelper.addExerciseWeightUnitValue(user, exercise, selectedDistanceUnit)) {
                user.setHasLocalChanges(true);
            }
        }, DBOperationType.UPDATE_WEIGHT_UNIT_TYPE, UniquenessHelper.getCombinedIdForUser(user));
    }

    @Override
    public void setExerciseTimer(Exercise exercise, int seconds) {
        realmDB.setExerciseTimerDuration(exercise, seconds);
    }

    @Override
    public void setExerciseWarmupTimer(Exercise exercise, int seconds) {
        realmDB.setExerciseWarmupTimerDuration(exercise, seconds);
    }

    @Override
    public void setWorkoutDates(Workout workout, Date startDate, Date endDate) {
        // Both dates change in one transaction, so no observer sees a new start paired with the
        // old completion date.
        realm.executeTransaction(realm -> {
            workout.setStartDate(startDate);
            workout.setCompletionDate(endDate);
        });
    }

    @Override
    public void setWorkoutStartDate(Workout workout, Date startDate) {
        realm.executeTransaction(realm -> workout.setStartDate(startDate));
    }

    @Override
    public void setWorkoutEndDate(Workout workout, Date endDate) {
        realm.executeTransaction(realm -> workout.setCompletionDate(endDate));
    }

    @Override
    public void setWorkoutName(Workout workout, String title) {
        realm.executeTransaction(realm -> workout.setNameAndSetAsEdited(title.trim()));
    }

    @Override
    public double getBodyWeightBeforeDate(Date date) {
        return realmDB.getLastBodyWeightBeforeDate(date);
    }

    @Override
    public void setWorkoutBodyWeight(Workout workout, double weightInKilograms) {
        realm.executeTransaction(realm -> {
            // The flag is raised only when the value differs, and the comparison is an exact
            // double match. Setting 80.0 over 80.0 rewrites the field but does not mark the
            // workout changed.
            if (workout.getBodyWeightKilograms() != weightInKilograms) {
                workout.setHasLocalChanges(true);
            }

            workout.setBodyWeightKilograms(weightInKilograms);
        });
    }

    @Override
    public List<Bar> getAllBarsUnmanaged() {
        return realm.copyFromRealm(realmDB.getAllBars());
    }

    @Override
    public void createWorkSet(SetGroup setGroup, double weightInKilograms) {
        realm.executeTransaction(realm -> {
            // The new set is created through the outer realm field, which is the same instance
            // running this transaction, and appended after the group's existing sets.
            ExerciseSet exerciseSet = ExerciseSet.createExerciseSet(this.realm, setGroup, 1);
            exerciseSet.setExpectedKilograms(weightInKilograms);
            setGroup.getExerciseSets().add(exerciseSet);
        });
    }

    @Override
    public void updateWorkSet(ExerciseSet exerciseSet, double weightInKilograms) {
        realm.executeTransaction(realm -> {
            // Any entered weight is cleared, so the set keeps only the newly computed expected
            // weight.
            exerciseSet.setKilograms(null);
            exerciseSet.setExpectedKilograms(weightInKilograms);
        });
    }

    @Override
    public void createWarmUpSets(WarmUpData warmUpData) {
        realmDB.createWarmUpSetsFromFormulas(warmUpData);
    }

    @Override
    public void postDBEmptyEvent(Class<?> clazz, DBOperationType operationType, String id) {
        realmDB.postDBEmptyEvent(clazz, operationType, id);
    }

    @Override
    public LogWorkoutData getLogWorkoutData(Context context, LogWorkoutState state, User user, Workout workout, boolean orderSetsByExercise) {
        return new LogWorkoutData(context, state, user, workout, realmDB, orderSetsByExercise);
    }

    @Override
    public SetGroup createSetGroup(LogWorkoutState state, User user, Workout workout, Exercise exercise) {
        return SetGroup.createSetGroup(state, user, realm, workout, exercise);
    }

    @Override
    public void setSetGroupSuperSetOrder(SetGroup setGroup, int superSetOrder) {
        realm.executeTransaction(realm -> setGroup.setSuperSetOrder(superSetOrder));
    }

    @Override
    public void setExerciseLastAddedDate(Exercise exercise, Date date) {
        realm.executeTransaction(realm -> exercise.setLastAddedDate(date));
    }

    @Override
    public void setExerciseRpe(ExerciseSet exerciseSet, float rpe) {
        realm.executeTransaction(realm -> {
            // The float is widened to double for storage. The expected RPE is cleared once an
            // actual value is recorded.
            exerciseSet.setRpe((double) rpe);
            exerciseSet.setExpectedRpe(null);
        });
    }

    @Override
    public void addWorkoutSetGroup(Workout workout, SetGroup setGroup) {
        realm.executeTransaction(realm -> {
            // The group is appended at the end of the workout's list, and the workout is flagged
            // for sync in the same transaction.
            workout.getSetGroups().add(setGroup);
            workout.setHasLocalChanges(true);
        });
    }

    @Override
    public List<Exercise> findManagedExercises(List<String> checkedExercises) {
        RealmList<Exercise> exercises = new RealmList<>();
        // An empty input returns null rather than an empty list, so callers must handle null.
        if (checkedExercises.size() == 0) {
            return null;
        }

        for (String exerciseKey : checkedExercises) {
            // Each entry is a combined id. Index 0 is matched against uniqueId and index 1 against
            // objectId, and both must match for findFirst to return the exercise.
            String[] keys = UniquenessHelper.splitCombinedId(exerciseKey);
            String key = keys[0];
            String id = keys[1];

            Exercise unManagedExercise = realm.where(Exercise.class)
                    .equalTo("uniqueId", key)
                    .equalTo("objectId", id)
                    .findFirst();

            exercises.add(unManagedExercise);
        }

        return exercises;
    }

    @Override
    public SetGroup replaceExercise(Workout workout, User user, SetGroup setGroupOfOldExercise, Exercise selectedExercise) {
        // The transaction is opened and committed by hand because the method must return the
        // managed set group created inside it. The new group copies the old group's superset
        // order, notes and dates. Each old set becomes a new set with a fresh UUID, the same set
        // number and the new exercise's type. Weights and reps are not carried over.
        realm.beginTransaction();

        SetGroup setGroupWithNewExercise = SetGroup.create(user, workout, selectedExercise);
        setGroupWithNewExercise.setSuperSetOrder(setGroupOfOldExercise.getSuperSetOrder());
        setGroupWithNewExercise.setNotes(setGroupOfOldExercise.getNotes());
        setGroupWithNewExercise.setStartDate(setGroupOfOldExercise.getStartDate());
        setGroupWithNewExercise.setCompletionDate(setGroupOfOldExercise.getCompletionDate());

        RealmList<ExerciseSet> realmList = new RealmList<>();
        for (ExerciseSet exerciseSet : setGroupOfOldExercise.getExerciseSets()) {
            ExerciseSet exerciseSetOfExercise = new ExerciseSet();
            exerciseSetOfExercise.setId(UUID.randomUUID().toString());
            // Only the warm-up status survives: a warm-up set stays warm-up, and any other tag
            // becomes normal.
            exerciseSetOfExercise.setTagsValue(ExerciseSetTag.isWarmUp(exerciseSet) ? ExerciseSetTag.WARM_UP.getValue() : ExerciseSetTag.NORMAL.getValue());
            exerciseSetOfExercise.setSetGroup(setGroupWithNewExercise);
            exerciseSetOfExercise.setSetNumber(exerciseSet.getSetNumber());
            exerciseSetOfExercise.setExerciseTypeValue(selectedExercise.getExerciseTypeValue());

            realmList.add(exerciseSetOfExercise);
        }

        setGroupWithNewExercise.setExerciseSets(realmList);
        // copyToRealm persists the group together with its new sets and returns the managed copy.
        // Everything after this line must use setGroup, not the unmanaged setGroupWithNewExercise.
        SetGroup setGroup = realm.copyToRealm(setGroupWithNewExercise);

        // Replace setGroup in workout
        int i = workout.getSetGroups().indexOf(setGroupOfOldExercise);
        // The index is read before removal so the new group takes the old one's position. For
        // example, an old group at index 2 is removed and the new one is inserted at 2. The old
        // group must be in the workout's list, since an index of -1 would make remove throw.
        workout.getSetGroups().remove(i);
        workout.getSetGroups().add(i, setGroup);

        // Remove the old setGroup
        setGroupOfOldExercise.delete();

        // The new group is also registered in its exercise's own list of set groups, which
        // copyToRealm does not do by itself.
        setGroup.getExercise().getSetGroups().add(setGroup);
        workout.setHasLocalChanges(true);

        realm.commitTransaction();

        return setGroup;
    }

    @Override
    public void deleteWorkoutHard(Workout workout) {
        realmDB.deleteWorkoutHard(workout);
    }

    @Override
    public PersistentNote pinNote(SetGroup setGroup, int selectedExerciseIndex) {
        return realmDB.pinNote(setGroup, selectedExerciseIndex);
    }

    @Override
    public void unPinNote(SetGroup setGroup, String note, int selectedExerciseIndex) {
        realmDB.unPinNote(setGroup, note, selectedExerciseIndex);
    }

    @Override
    public void addRegularNote(SetGroup setGroup) {
        realmDB.addRegularNote(setGroup);
    }

    @Override
    public void deleteRegularNote(SetGroup setGroup, int noteIndex) {
        realmDB.deleteRegularNote(setGroup, noteIndex);
    }

    @Override
    public void deletePersistentNote(String exerciseId, int noteIndex) {
        realmDB.deletePersistentNote(exerciseId, noteIndex);
    }

    @Override
    public void deleteExerciseSet(ExerciseSet exerciseSet) {
        realm.executeTransaction(realm -> {
            // The workout is marked edited before deletion because a deleted Realm object can no
            // longer be read, so its workout link would be unreachable afterwards.
            exerciseSet.setWorkoutAsEdited();
            exerciseSet.deleteFromRealm();
        });
    }

    @Override
    public Exercise getExercise(String exerciseId) {
        return realmDB.getExercise(exerciseId);
    }

    @Override
    public List<ExerciseSet> getLastExerciseSetsOfExercise(Exercise exercise, SetGroup setGroup, boolean excludeLastWorkoutStartedBeforeAsNew) {
        return realmDB.getLastExerciseSetsOfExercise(exercise, setGroup, excludeLastWorkoutStartedBeforeAsNew);
    }

    @Override
    public void transferPreviousValuesToExpectedValues(ExerciseSet exerciseSet, ExerciseSet lastExerciseSetGroup) {
        realmDB.transferPreviousValuesToExpectedValues(exerciseSet, lastExerciseSetGroup);
    }

    @Override
    public void transferPreviousValuesToValues(ExerciseSet exerciseSet, ExerciseSet lastExerciseSetGroup) {
        realmDB.transferPreviousValuesToValues(exerciseSet, lastExerciseSetGroup);
    }

    @Override
    public void deleteSetGroup(Workout workout, SetGroup setGroup) {
        realm.executeTransaction(realm -> {
            // The old order is captured before it is nulled. This lets the workout decide whether
            // that superset still needs clearing once this group no longer belongs to it.
            Integer oldSuperSetOrder = setGroup.getSuperSetOrder();
            setGroup.setSuperSetOrder(null);
            workout.clearSuperSetIfNeeded(oldSuperSetOrder);
            setGroup.delete();
        });
    }

    @Override
    public void swapSetGroups(Workout workout, SetGroup originSetGroup, SetGroup targetSetGroup) {
        realm.executeTransaction(realm -> {
            // This is a move, not a two-way swap. With [A, B, C], moving A (index 0) to index 2
            // gives [B, C, A], and the groups in between shift up by one.
            workout.getSetGroups().move(workout.getSetGroups().indexOf(originSetGroup), workout.getSetGroups().indexOf(targetSetGroup));
            workout.setHasLocalChanges(true);
        });
    }

    @Override
    public void createSuperSet(Workout workout, List<SetGroup> setGroups) {
        realm.executeTransaction(realm -> {
            // Supersets the selected groups already belonged to are cleared first, so no group is
            // left in a stale superset before the shared order is assigned.
            Set<Integer> superSetOrders = getSuperSetOrders(setGroups);
            workout.clearSuperSets(superSetOrders);
            workout.setHasLocalChanges(true);

            int superSetOrder = workout.getFirstAvailableSuperSetOrder();
            // When getFirstAvailableSuperSetOrder returns -1, every selected group gets order 0.
            // Otherwise they all share the returned order.
            if (superSetOrder == -1) {
                for (SetGroup setGroup : setGroups) {
                    setGroup.setSuperSetOrder(0);
                }
            } else {
                for (SetGroup setGroup : setGroups) {
                    setGroup.setSuperSetOrder(superSetOrder);
                }
            }
        });
    }

    @Override
    public void unlinkSuperSet(Workout workout, List<SetGroup> setGroups, Integer oldSuperSetOrder) {
        realm.executeTransaction(realm -> {
            for (SetGroup setGroup : setGroups) {
                // The null check comes first because the order is a boxed Integer. Only groups in
                // oldSuperSetOrder are unlinked, and other groups in the list keep their order.
                if (setGroup.getSuperSetOrder() != null && setGroup.getSuperSetOrder().equals(oldSuperSetOrder)) {
                    setGroup.setSuperSetOrder(null);
                }
            }

            workout.clearSuperSetIfNeeded(oldSuperSetOrder);
            workout.setHasLocalChanges(true);
        });
    }

    @Override
    public void updateExerciseSetsIndexes(List<ExerciseSet> sortedExerciseSets) {
        realm.executeTransaction(realm -> {
            // Set numbers become 1-based in list order, so three sorted sets get 1, 2 and 3.
            for (int i = 0; i < sortedExerciseSets.size(); i++) {
                sortedExerciseSets.get(i).setSetNumber(i + 1);
            }
        });
    }

    @Override
    public void setWorkoutInProgress(Workout workout, boolean value) {
        realm.executeTransaction(realm -> workout.setInProgress(value));
    }

    @Override
    public Workout getWorkoutInProgress() {
        return realmDB.getWorkoutInProgress();
    }

    @Override
    public Workout getWorkout(String workoutId) {
        return realmDB.getWorkout(workoutId);
    }

    @Override
    public Workout getWorkoutTemplate(String routineName) {
        return realmDB.getWorkoutTemplate(routineName);
    }

    @Override
    public Workout createWorkout(String workoutName) {
        return realmDB.createWorkout(workoutName);
    }

    @Override
    public Workout createRoutineInProgress(String name) {
        return realmDB.createRoutineInProgress(name);
    }

    @Override
    public Workout duplicateWorkoutFromRoutine(String routineId) {
        return realmDB.duplicateWorkoutFromRoutine(routineId);
    }

    @Override
    public void deleteWorkoutInProgress() {
        realmDB.deleteWorkoutInProgress();
    }

    @Override
    public void addPersonalRecords(Workout workout) {
        // Only set groups that are not hidden are considered for personal records, and all records
        // are written in one transaction.
        realm.executeTransaction(realm -> PersonalRecordHelper.addPersonalRecordIfBetterThanPreviousSet(realmDB, workout.getSetGroupsNotHidden()));
    }

    @Override
    public void cleanSetGroupsReindexSets(Workout workout) {
        realm.executeTransaction(realm -> {
            for (SetGroup setGroup : workout.getSetGroupsNotHidden()) {
                // Each visible group takes the workout's completion date. Hidden groups keep their
                // old dates and numbering.
                setGroup.setCompletionDate(workout.getCompletionDate());
                reindexExerciseSets(setGroup.getSortedExerciseSets());
            }
        });
    }

    private void reindexExerciseSets(List<ExerciseSet> sortedExerciseSets) {
        for (int i = 0; i < sortedExerciseSets.size(); i++) {
            ExerciseSet exerciseSet = sortedExerciseSets.get(i);
            // Every remaining set is marked checked and renumbered from 1 in sorted order.
            exerciseSet.setChecked(true);
            exerciseSet.setSetNumber(i + 1);
        }
    }

    @Override
    public void deleteInvalidExerciseSets(Workout workout) {
        realm.executeTransaction(realm -> {
            List<ExerciseSet> invalidExerciseSets = workout.getInvalidExerciseSets();
            // Iterating from the end keeps the indices of sets not yet visited valid if the list
            // shrinks as objects are deleted.
            for (int i = invalidExerciseSets.size() - 1; i >= 0; i--) {
                invalidExerciseSets.get(i).deleteFromRealm();
                // The flag is set inside the loop, so the workout is marked changed only when at
                // least one set is actually deleted.
                workout.setHasLocalChanges(true);
            }
        });
    }

    @Override
    public void deleteInvalidSetGroups(Workout workout) {
        realm.executeTransaction(realm -> {
            // The loop runs backwards because deleting a group can remove it from this list. Empty
            // notes are pruned on every group, even groups that are kept.
            for (int i = workout.getSetGroups().size() - 1; i >= 0; i--) {
                SetGroup setGroup = workout.getSetGroups().get(i);
                setGroup.deleteEmptyNotes();

                // A group is removed when it has no sets left or was hidden, for example by
                // hideSetGroup.
                if (setGroup.getExerciseSets().size() == 0 || setGroup.isHidden()) {
                    setGroup.delete();
                }
            }
        });
    }

    @Override
    public void deleteInvalidSuperSets(Workout workout) {
        // Realm does not allow executeTransaction inside an open transaction, so the method reuses
        // the current one when present. This makes it callable from both contexts.
        if (realm.isInTransaction()) {
            workout.clearSuperSetsIfNeeded(getSuperSetOrders(workout.getSetGroups()));
        } else {
            realm.executeTransaction(realm -> workout.clearSuperSetsIfNeeded(getSuperSetOrders(workout.getSetGroups())));
        }
    }

    @Override
    public boolean shouldPlaySoundEffects() {
        // The user is fetched on every call, so a changed sound setting applies immediately.
        return getUser().soundEffects();
    }

    @Override
    public boolean canUsePlateCalculator(User user) {
        return SaasHelper.canUsePlateCalculator(user);
    }

    @Override
    public boolean canUseWarmUpCalculator(User user) {
        return SaasHelper.canUseWarmUpCalculator(user);
    }

    @Override
    public Exercise getExerciseOfSetGroup(Workout workout, String setGroupId) {
        // This throws a NullPointerException when the workout has no set group with setGroupId.
        return getSetGroup(workout, setGroupId).getExercise();
    }

    @Override
    public WeightUnit getWeightUnit(Exercise exercise) {
        int weightUnitValue = UnitHelper.getExerciseWeightUnitValue(getUser(), exercise);
        // -1 from the helper means the exercise has no unit of its own, and this method returns
        // null. getWeightUnitOrDefault then falls back to the user's unit.
        return weightUnitValue == -1 ? null : WeightUnit.valueOf(weightUnitValue);
    }

    @Override
    public WeightUnit getWeightUnitOrDefault(Exercise exercise) {
        WeightUnit weightUnit = getWeightUnit(exercise);
        return weightUnit != null ? weightUnit : WeightUnit.valueOf(getUser().getWeightUnitValue());
    }

    @Override
    public DistanceUnit getDistanceUnit(Exercise exercise) {
        // The same -1 convention applies to distance. There is no default-fallback variant, so
        // callers receive null.
        int weightUnitValue = UnitHelper.getExerciseDistanceUnitValue(getUser(), exercise);
        return weightUnitValue == -1 ? null : DistanceUnit.valueOf(weightUnitValue);
    }

    @Override
    public void setRoutineInProgress(Routine selectedRoutine, boolean value) {
        realm.executeTransaction(realm -> selectedRoutine.setInProgress(value));
    }

    @Override
    public void hideWorkout(Workout workout) {
        // The workout is hidden rather than removed, but the change event is posted as DELETE with
        // the workout's combined id.
        realmDB.postDBChangedEvent(Workout.class, () -> workout.setHidden(true), DBOperationType.DELETE, UniquenessHelper.getCombinedIdForWorkout(workout));
    }

    @Override
    public void hideSetGroup(SetGroup setGroup) {
        realm.executeTransaction(realm -> setGroup.setHidden(true));
    }

    /**
     * Using a set removes duplicates and groups without an order are skipped, so orders [1, 1,
     * null, 2] give {1, 2}.
     */
    private Set<Integer> getSuperSetOrders(List<SetGroup> setGroups) {
        Set<Integer> orders = new HashSet<>();
        for (SetGroup setGroup : setGroups) {
            Integer superSetOrder = setGroup.getSuperSetOrder();
            if (superSetOrder != null) {
                orders.add(superSetOrder);
            }
        }

        return orders;
    }
}
