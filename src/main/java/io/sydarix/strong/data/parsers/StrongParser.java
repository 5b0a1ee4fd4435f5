/*
 * Converts Realm-backed users, workouts, routines, set groups, exercise sets, exercises and
 * persistent notes into plain Strong model objects by copying fields one by one. Conversion runs
 * top-down: a workout builds its user first, then its set groups, each of which builds its
 * exercise and exercise sets, then its routine and origin routine. Parent objects are passed down
 * so that children point back to the Strong object being built. The user created for a workout is
 * shared by that workout's set groups, exercises and routines. String lists are copied into new
 * ArrayLists.
 */
package io.sydarix.strong.data.parsers;

import io.realm.RealmList;
import io.sydarix.strong.data.UserGoalHelper;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.PersistentNote;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.models.strong.StrongExercise;
import io.sydarix.strong.data.models.strong.StrongExerciseSet;
import io.sydarix.strong.data.models.strong.StrongPersistentNote;
import io.sydarix.strong.data.models.strong.StrongRoutine;
import io.sydarix.strong.data.models.strong.StrongSetGroup;
import io.sydarix.strong.data.models.strong.StrongUser;
import io.sydarix.strong.data.models.strong.StrongWorkout;

import java.util.ArrayList;
import java.util.List;

public class StrongParser {


    /**
     * Returns null for a null user, so workout and routine conversion can pass a missing owner
     * through. Otherwise every call builds a new StrongUser, so two workouts of the same user get
     * two separate StrongUser instances.
     */
    public static StrongUser realmToStrongUser(User user) {
        if (user == null) {
            return null;
        }
        StrongUser strongUser = new StrongUser();
        strongUser.objectId = user.getObjectId();
        strongUser.uniqueId = user.getUniqueId();
        strongUser.hasPurchasedComboPack = user.isHasPurchasedComboPack();
        strongUser.hasPurchasedPowerPack = user.isHasPurchasedPowerPack();
        strongUser.hasPurchasedPROForever = user.isHasPurchasedPROForever();
        strongUser.hasPurchasedUnlockStrong = user.isHasPurchasedUnlockStrong();
        strongUser.proExpirationDate = user.getProExpirationDate();
        strongUser.mattExpirationDate = user.getMattExpirationDate();
        // The new strongUser is passed in so each converted note points back to this same object.
        // The Realm notes list must not be null, because the for-each loop would throw.
        strongUser.persistentNotes = getStrongPersistentNotes(user.getPersistentNotes(), strongUser);
        strongUser.exerciseWeightUnitValues = realmListToArrayList(user.getExerciseWeightUnitValues());
        strongUser.exerciseBars = realmListToArrayList(user.getExerciseBars());
        strongUser.name = user.getName();
        strongUser.username = user.getUsername();
        strongUser.email = user.getEmail();
        strongUser.distanceUnitValue = user.getDistanceUnitValue();
        strongUser.weightUnitValue = user.getWeightUnitValue();
        // The size unit of the Realm user is stored in the field named length.
        strongUser.lengthUnitValue = user.getSizeUnitValue();
        strongUser.timerDuration = user.getTimerDuration();
        // The weekly goal is not read from a plain getter; UserGoalHelper computes it from the
        // whole user.
        strongUser.workoutsPerWeekGoal = UserGoalHelper.getWorkoutsPerWeek(user);
        strongUser.firstWeekday = user.getFirstWeekday();
        strongUser.autoTimerFullScreen = user.isAutoTimerFullScreen();
        strongUser.timerIncrementValue = user.getTimerIncrementValue();
        strongUser.soundEffects = user.soundEffects();
        strongUser.neverSleep = user.isNeverSleep();
        strongUser.timerVibrate = user.isTimerVibrate();
        strongUser.previousSetFromSameRoutine = user.getPreviousSetFromSameRoutine();
        strongUser.restTimerSound = user.getRestTimerSound();
        strongUser.lastLaunchedBuild = user.getLastLaunchedBuild();
        strongUser.connectedToGoogleFit = user.isConnectedToGoogleFit();
        strongUser.lastGoogleFitSyncedMeasurementTimestamp = user.getLastGoogleFitSyncedMeasurementTimestamp();
        strongUser.hasLocalChanges = user.isHasLocalChanges();
        strongUser.lastSyncedTimestamp = user.getLastSyncedTimestamp();
        strongUser.lastSyncedMeasurementsTimestamp = user.getLastSyncedMeasurementsTimestamp();
        return strongUser;
    }

    /**
     * Keeps the source order and returns an empty list for an empty RealmList; every note gets the
     * same user reference.
     */
    public static List<StrongPersistentNote> getStrongPersistentNotes(RealmList<PersistentNote> persistentNotes,
                                                                StrongUser user) {
        List<StrongPersistentNote> strongPersistentNotes = new ArrayList<>();
        for (PersistentNote persistentNote: persistentNotes) {
            strongPersistentNotes.add(getStrongPersistenNote(persistentNote, user));
        }
        return strongPersistentNotes;
    }

    /**
     * The note's lines are copied into a new ArrayList, so changing the returned list does not
     * touch the Realm list; the Realm notes list must not be null.
     */
    public static StrongPersistentNote getStrongPersistenNote(PersistentNote persistentNote, StrongUser user) {
        StrongPersistentNote strongPersistentNote = new StrongPersistentNote();
        strongPersistentNote.user = user;
        strongPersistentNote.exerciseId = persistentNote.getExerciseId();
        strongPersistentNote.notes = realmListToArrayList(persistentNote.getNotes());
        return strongPersistentNote;
    }

    /**
     * Converts each workout on its own, in list order. Each call converts the user again, so the
     * resulting workouts do not share StrongUser instances.
     */
    public static List<StrongWorkout> getStrongWorkouts(RealmList<Workout> workouts) {
        List<StrongWorkout> strongWorkouts = new ArrayList<>();
        for (Workout workout: workouts) {
            strongWorkouts.add(getStrongWorkout(workout));
        }
        return strongWorkouts;
    }

    public static StrongWorkout getStrongWorkout(Workout workout) {
        StrongWorkout strongWorkout = new StrongWorkout();
        strongWorkout.objectId = workout.getObjectId();
        strongWorkout.uniqueId = workout.getUniqueId();
        strongWorkout.googleFitUUID = workout.getGoogleFitUUID();
        // The user must be set before set groups and routines are built, because getStrongSetGroup
        // and getStrongRoutine read strongWorkout.user to attach that same user to their objects.
        strongWorkout.user = realmToStrongUser(workout.getUser());
        strongWorkout.name = workout.getName();
        strongWorkout.notes = workout.getNotes();
        // Set groups come from getSortedSetGroups, so the result follows that sorted order, and
        // each set group receives this workout as its parent.
        strongWorkout.setGroups = getStrongSetGroups(workout.getSortedSetGroups(), strongWorkout);
        strongWorkout.imageURL = workout.getImageURL();
        strongWorkout.bodyWeightKilograms = workout.getBodyWeightKilograms();
        // The routine gets this workout as its only workout. The origin routine is passed null and
        // so is built with no workout added. Either one is null when the Realm workout has no such
        // routine.
        strongWorkout.routine = getStrongRoutine(workout.getRoutine(), strongWorkout, strongWorkout.user);
        strongWorkout.originRoutine = getStrongRoutine(workout.getOriginRoutine(), null, strongWorkout.user);
        strongWorkout.isGlobal = workout.isGlobal();
        strongWorkout.startDate = workout.getStartDate();
        strongWorkout.completionDate = workout.getCompletionDate();
        strongWorkout.isHidden = workout.isHidden();
        strongWorkout.inProgress = workout.isInProgress();
        strongWorkout.hasLocalChanges = workout.hasLocalChanges();
        return strongWorkout;
    }

    private static List<StrongSetGroup> getStrongSetGroups(RealmList<SetGroup> setGroups,
                                                             StrongWorkout workout) {
        List<StrongSetGroup> strongSetGroups = new ArrayList<>();
        for (SetGroup setGroup: setGroups) {
            strongSetGroups.add(getStrongSetGroup(setGroup, workout));
        }
        return strongSetGroups;
    }

    /**
     * Links the set group to the workout's already converted user and to the workout itself, and
     * passes the new set group down so every exercise set points back to it. The exercise is
     * converted with the same user and must not be null, since getStrongExercise reads it without
     * a check.
     */
    private static StrongSetGroup getStrongSetGroup(SetGroup setGroup, StrongWorkout workout) {
        StrongSetGroup strongSetGroup = new StrongSetGroup();
        strongSetGroup.objectId = setGroup.getObjectId();
        strongSetGroup.uniqueId = setGroup.getUniqueId();
        strongSetGroup.user = workout.user;
        strongSetGroup.notes = realmListToArrayList(setGroup.getNotes());
        strongSetGroup.exercise = getStrongExercise(setGroup.getExercise(), workout.user);
        strongSetGroup.workout = workout;
        strongSetGroup.exerciseSets = getStrongExerciseSets(setGroup.getExerciseSets(), strongSetGroup);
        strongSetGroup.superSetOrder = setGroup.getSuperSetOrder();
        strongSetGroup.type = setGroup.getType();
        strongSetGroup.completionDate = setGroup.getCompletionDate();
        strongSetGroup.startDate = setGroup.getStartDate();
        strongSetGroup.isHidden = setGroup.isHidden();
        return strongSetGroup;
    }

    private static List<StrongExerciseSet> getStrongExerciseSets(RealmList<ExerciseSet> exerciseSets,
                                                                   StrongSetGroup strongSetGroup) {
        List<StrongExerciseSet> strongExerciseSets = new ArrayList<>();
        for (ExerciseSet exerciseSet: exerciseSets) {
            strongExerciseSets.add(getStrongExerciseSet(exerciseSet, strongSetGroup));
        }
        return strongExerciseSets;
    }

    /**
     * Copies both actual and expected values for reps, kilograms, meters and seconds, so planned
     * and performed figures stay separate. The set's parent is the StrongSetGroup being built, not
     * the Realm set group.
     */
    private static StrongExerciseSet getStrongExerciseSet(ExerciseSet exerciseSet, StrongSetGroup strongSetGroup) {
        StrongExerciseSet strongExerciseSet = new StrongExerciseSet();
        strongExerciseSet.setSetNumber(exerciseSet.getSetNumber());
        strongExerciseSet.setReps(exerciseSet.getReps());
        strongExerciseSet.setExpectedReps(exerciseSet.getExpectedReps());
        strongExerciseSet.setKilograms(exerciseSet.getKilograms());
        strongExerciseSet.setExpectedKilograms(exerciseSet.getExpectedKilograms());
        strongExerciseSet.setMeters(exerciseSet.getMeters());
        strongExerciseSet.setExpectedMeters(exerciseSet.getExpectedMeters());
        strongExerciseSet.setSeconds(exerciseSet.getSeconds());
        strongExerciseSet.setExpectedSeconds(exerciseSet.getExpectedSeconds());
        strongExerciseSet.setSetGroup(strongSetGroup);
        strongExerciseSet.setTagsValue(exerciseSet.getTagsValue());
        strongExerciseSet.setChecked(exerciseSet.isChecked());
        strongExerciseSet.setExerciseTypeValue(exerciseSet.getExerciseTypeValue());
        strongExerciseSet.setPersonalRecords(exerciseSet.getPersonalRecords());
        return strongExerciseSet;
    }

    /**
     * The exercise's own owner is not read; the user passed in, which is the owning workout's
     * user, is attached instead.
     */
    private static StrongExercise getStrongExercise(Exercise exercise, StrongUser user) {
        StrongExercise strongExercise = new StrongExercise();
        strongExercise.setUniqueId(exercise.getUniqueId());
        strongExercise.setObjectId(exercise.getObjectId());
        strongExercise.setOriginObjectId(exercise.getOriginObjectId());
        strongExercise.setName(exercise.getName());
        strongExercise.setExerciseTypeValue(exercise.getExerciseTypeValue());
        strongExercise.setUser(user);
        strongExercise.setGlobal(exercise.isGlobal());
        strongExercise.setHidden(exercise.isHidden());
        strongExercise.setBodyPartsValue(exercise.getBodyPartsValue());
        strongExercise.setInstructions(exercise.getInstructions());
        return strongExercise;
    }

    /**
     * Used while converting a workout, so it converts neither the routine's workouts nor its user;
     * this keeps routine and workout conversion from calling each other endlessly. The user comes
     * from the caller, and hasLocalChanges and inProgress are set to false whatever the Realm
     * routine holds.
     */
    private static StrongRoutine getStrongRoutine(Routine routine,
                                                    StrongWorkout workout,
                                                    StrongUser user) {
        if (routine == null) {
            return null;
        }
        StrongRoutine strongRoutine = new StrongRoutine();
        strongRoutine.setUniqueId(routine.getUniqueId());
        strongRoutine.setObjectId(routine.getObjectId());
        strongRoutine.setUser(user);
        strongRoutine.setHidden(routine.isHidden());
        strongRoutine.setArchived(routine.isArchived());
        strongRoutine.setGlobal(routine.isGlobal());
        strongRoutine.setIndex(routine.getIndex());
        strongRoutine.setLastChangedData(routine.getLastChangedDate());
        // When a workout is given, the routine's workout list is emptied and then holds just that
        // workout. With null, as for an origin routine, the list stays as a new StrongRoutine
        // starts it.
        if (workout != null) {
            strongRoutine.getWorkouts().clear();
            strongRoutine.getWorkouts().add(workout);
        }
        strongRoutine.setHasLocalChanges(false);
        strongRoutine.setInProgress(false);
        strongRoutine.setLastPerformedDate(routine.getLastPerformedDate());
        return strongRoutine;
    }

    /**
     * An empty RealmList gives an empty ArrayList, while a null one makes addAll throw.
     */
    private static ArrayList<String> realmListToArrayList(RealmList<String> realmList) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(realmList);
        return arrayList;
    }

    /**
     * Converts a routine on its own. Unlike the private overload, it converts the routine's owner
     * and all of its workouts. Each converted workout builds its own routine copy holding only
     * that workout, so workout.routine is a different object from the routine returned here.
     */
    public static StrongRoutine getStrongRoutine(Routine routine) {
        if (routine == null) {
            return null;
        }
        // hasLocalChanges and inProgress are not set here, so they keep whatever a new
        // StrongRoutine starts with.
        StrongRoutine strongRoutine = new StrongRoutine();
        strongRoutine.setArchived(routine.isArchived());
        strongRoutine.setGlobal(routine.isGlobal());
        strongRoutine.setHidden(routine.isHidden());
        strongRoutine.setIndex(routine.getIndex());
        strongRoutine.setLastChangedData(routine.getLastChangedDate());
        strongRoutine.setLastPerformedDate(routine.getLastPerformedDate());
        strongRoutine.setObjectId(routine.getObjectId());
        strongRoutine.setUniqueId(routine.getUniqueId());
        // The routine's user and each workout's user are converted separately, giving distinct
        // StrongUser objects.
        strongRoutine.setUser(realmToStrongUser(routine.getUser()));
        strongRoutine.setWorkouts(getStrongWorkouts(routine.getWorkouts()));
        return strongRoutine;
    }

}
