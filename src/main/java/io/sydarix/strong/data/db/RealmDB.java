/*
 * Acts as a lazily created, single shared entry point to the Realm database. Most methods hand
 * straight off to helper objects for users, exercises, routines, workouts, widgets, measurements,
 * sets, plates, bars and warm-up formulas, and every one of those helpers is built around the same
 * RealmUserDB. Some writes run inside transactions opened here. Writes that go through
 * postDBChangedEvent or postDBChangedEventAsync then notify per-table subscribers, which
 * subscribeForDBChanges registers in a RealmQueryableCollection. Separate RxJava subjects carry
 * sync-finished and sync-error events to whoever registered for them. Most methods get a default
 * Realm for a single call and close it with try-with-resources, so managed objects passed in must
 * belong to the calling thread's Realm.
 */
package io.sydarix.strong.data.db;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import com.parse.ParseUser;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.DuplicateType;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.common.enums.PersonalRecordType;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.common.error.MergeException;
import io.sydarix.strong.data.UserGoalHelper;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.db_notifications.RealmQueryable;
import io.sydarix.strong.data.db_notifications.RealmQueryableCollection;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.PersistentNote;
import io.sydarix.strong.data.models.realm.Plate;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.WarmUpFormula;
import io.sydarix.strong.data.models.realm.Widget;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.models.strong.StrongRoutine;
import io.sydarix.strong.log_workout.warm_up.WarmUpData;
import io.sydarix.strong.main.profile.widgets.WidgetType;
import io.sydarix.strong.main.profile.widgets.nutrition.Nutrients;
import io.sydarix.strong.main.routines.RoutineListItem;
import io.sydarix.strong.util.helpers.DateHelper;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;
import io.sydarix.strong.util.helpers.WorkoutPerWeekHelper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Base class to handle everything related to Realm. It manages all the different helper classes
 * that handle each individual part of our database model. It is a singleton.
 */
public class RealmDB {

    /**
     * Holds the one shared instance, which getInstance creates on its first call; nothing in this
     * class ever clears it.
     */
    private static RealmDB realmDB;

    /**
     * Wrapping the PublishSubject in a SerializedSubject serializes onNext calls made from several
     * threads. Subscribers only receive events posted after they subscribed, because a
     * PublishSubject replays nothing.
     */
    private final Subject<Boolean, Boolean> syncFinishedBusSubject =
            new SerializedSubject<>(PublishSubject.create());

    private final Subject<Boolean, Boolean> exerciseSetCheckedBusSubject =
            new SerializedSubject<>(PublishSubject.create());


    /**
     * Carries the integer error codes given to postSyncErrorEvent to every action registered
     * through registerForSyncAdapterErrorEvents.
     */
    private final Subject<Integer, Integer> syncErrorBusSubject =
            new SerializedSubject<>(PublishSubject.create());

    private RealmUserDB realmUserDB;
    private RealmExerciseDB realmExerciseDB;
    private RealmRoutineDB realmRoutineDB;
    private RealmWorkoutDB realmWorkoutDB;
    private RealmWidgetDB realmWidgetDB;
    private RealmMeasurementDB realmMeasurementDB;
    private RealmExerciseSetDB realmExerciseSetDB;
    private RealmPlateDB realmPlateDB;
    private final RealmBarDB realmBarDB;
    private RealmWarmUpFormulaDB realmWarmUpFormulaDB;

    /**
     * Maps table classes to the subjects created in subscribeForDBChanges; notifyObservers reads
     * this registry and also removes stale entries from it.
     */
    private RealmQueryableCollection realmQueryableCollection = new RealmQueryableCollection();

    /**
     * The constructor is private, so getInstance is the only way to build the object. RealmUserDB
     * is created first because every other helper receives it in its constructor.
     */
    private RealmDB(){
        realmUserDB = new RealmUserDB();
        realmExerciseDB = new RealmExerciseDB(realmUserDB);
        realmRoutineDB = new RealmRoutineDB(realmUserDB);
        realmWorkoutDB = new RealmWorkoutDB(realmUserDB);
        realmWidgetDB = new RealmWidgetDB(realmUserDB);
        realmMeasurementDB = new RealmMeasurementDB(realmUserDB);
        realmExerciseSetDB = new RealmExerciseSetDB(realmUserDB);
        realmPlateDB = new RealmPlateDB(realmUserDB);
        realmBarDB = new RealmBarDB(realmUserDB);
        realmWarmUpFormulaDB = new RealmWarmUpFormulaDB(realmUserDB);
    }

    /**
     * Returns the one and only instance of the class. Use this to access any classes/methods related
     * to the Strong Realm database.
     *
     * @return Instance of RealmDB
     */
    public static synchronized RealmDB getInstance(){
        // Because the method is synchronized, two threads making the first call at the same time
        // still end up sharing a single instance.
        if(realmDB == null){
            realmDB = new RealmDB();
        }
        return realmDB;
    }

    // ------- RX PARTS -----------------------------------------------------------------
    public void postSyncErrorEvent(int exception) {
        // Only subscribers registered at this moment receive the code, because the subject keeps
        // no history.
        syncErrorBusSubject.onNext(exception);
    }

    public Subscription registerForSyncAdapterErrorEvents(Action1<Integer> action){
        return syncErrorBusSubject.subscribe(action);
    }


    public void postSyncFinishedEvent() {
        // DB-change subscribers are notified before the sync bus fires. The SYNC type makes
        // notifyObservers reach every registered subscriber whatever table is passed, and it sends
        // an empty combined id.
        notifyObservers(Workout.class, DBOperationType.SYNC, "");
        syncFinishedBusSubject.onNext(true);
    }

    public Subscription registerForSyncFinishedEvents(Action1<Boolean> action){
        return syncFinishedBusSubject.subscribe(action);
    }


    /**
     * Subscribes on changes in the database. The table names are important as the notifications
     * are filtered depending on them. To identify the object that was changed or deleted, use
     * the combined unique id.
     *
     * When DBOperationType.SYNC is passed, than all tables are notified
     */
    public Subscription subscribeForDBChanges(Class[] tableNames, Action1<DBNotification> action){
        // Each call gets its own subject, registered under all of the given table classes. After
        // the returned Subscription is unsubscribed, the subject has no observers, and the next
        // notification that reaches it drops it from the registry.
        PublishSubject<DBNotification> syncSubject = PublishSubject.create();
        realmQueryableCollection.add(tableNames, syncSubject);
        return syncSubject.subscribe(action);
    }

    public void postDBChangedEvent(Class tableName, Action0 action, DBOperationType type, String combinedId){
        // The action runs inside a synchronous transaction on the thread's default Realm. It
        // ignores the transaction's Realm parameter and changes whatever managed objects it
        // captured. The finally block notifies subscribers even when the action throws; the
        // exception still propagates after the notification.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realmInTransaction) {
                    action.call();
                }
            });
        } finally {
            notifyObservers(tableName, type, combinedId);
        }
    }

    public void postDBChangedEventAsync(Class tableName, Realm.Transaction transaction, DBOperationType type, String combinedId){
        // The transaction runs on Realm's background thread with that thread's own Realm instance,
        // which is why callers receive a Realm parameter. Subscribers are notified only from
        // onSuccess, so a transaction that fails sends no notification.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransactionAsync(transaction, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    notifyObservers(tableName, type, combinedId);
                }
            });
        }
    }

    /**
     * Sends a notification without writing anything, for changes that were made through some other
     * path.
     */
    public void postDBEmptyEvent(Class tableName, DBOperationType type, String combinedId){
        notifyObservers(tableName, type, combinedId);
    }

    private void notifyObservers(Class tableName, DBOperationType type, String combinedId){
        // SYNC selects every registered queryable; any other type selects only those registered
        // for tableName.
        Observable.from(type == DBOperationType.SYNC ?
                realmQueryableCollection.getAllRealmQueryables() :
                realmQueryableCollection.getRealmQueryables(tableName))
                .subscribe(new Action1<RealmQueryable>() {
                    @Override
                    public void call(RealmQueryable sub) {
                        // A subject with no observers left belongs to subscribers that have
                        // already unsubscribed. It is removed here instead of notified, so the
                        // registry is cleaned up lazily during notification.
                        if(sub.getSubject().hasObservers()){
                            // A fresh notification carrying the table, the operation type and the
                            // combined id is built for each live subscriber.
                            DBNotification notification = new DBNotification(tableName, type, combinedId);
                            sub.getSubject().onNext(notification);
                        } else {
                            realmQueryableCollection.remove(sub);
                        }
                    }
                });
    }

    // ------- USER STUFF -----------------------------------------------------------------

    /**
     * Creates or updates the user in the database from the passed ParseUser.
     *
     * @param user ParseUser object
     */
    public void updateOrCreateUser(Context context, ParseUser user) {
        realmUserDB.updateOrCreateUser(context, user);
    }

    /**
     * Returns the managed User object of the current logged in user.
     *
     * @return Managed user object.
     */
    public User getUser() {
        return realmUserDB.getUser();
    }

    /**
     * Returns a Realm Results object that contains all users that are saved to Realm.
     *
     * @return All users.
     */
    public RealmResults<User> getUsers() {
        return realmUserDB.getUsers();
    }

    // ------- EXERCISE STUFF -----------------------------------------------------------------

    public Exercise getExercise(String objectId) {
        return realmExerciseDB.getExercise(objectId);
    }

    public Exercise getExerciseByUniqueId(String uniqueId) {
        return realmExerciseDB.getExerciseByUniqueId(uniqueId);
    }

    public void mergeExercises(Exercise toKeep, Exercise toMerge) throws MergeException {
        realmExerciseDB.mergeExercises(toKeep, toMerge);
    }

    public List<Map.Entry<Exercise, Integer>> getAlphabeticallySortedExercisesWithFrequency() {
        return realmExerciseDB.getAlphabeticallySortedExercisesWithFrequency();
    }

    public List<ExerciseSet> getLastExerciseSetsOfExercise(Exercise exercise, SetGroup currentSetGroup, boolean getSmartSorted) {
        return realmExerciseSetDB.getLastExerciseSetsOfExercise(exercise, currentSetGroup, getSmartSorted);
    }

    public Map<PersonalRecordType, ExerciseSet> getPersonalRecordExerciseSets(Exercise exercise) {
        return realmExerciseSetDB.getPersonalRecordExerciseSets(exercise);
    }

    public Map<PersonalRecordType, List<ExerciseSet>> getPersonalRecordsExerciseSets(Exercise exercise) {
        return realmExerciseSetDB.getPersonalRecordsExerciseSets(exercise);
    }

    public RealmResults<ExerciseSet> getSetsForRMCalculation(Exercise exercise) {
        return realmExerciseSetDB.getSetsForRMCalculation(exercise);
    }

    public int getLifetimeTotalReps(Exercise exercise) {
        return realmExerciseSetDB.getLifetimeTotalReps(exercise);
    }

    public Double getLifetimeTotalVolume(Exercise exercise) {
        return realmExerciseSetDB.getLifetimeTotalVolume(exercise);
    }

    public int getLifetimeSeconds(Exercise exercise) {
        return realmExerciseSetDB.getLifetimeSeconds(exercise);
    }

    public double getLifetimeMeters(Exercise exercise) {
        return realmExerciseSetDB.getLifetimeMeters(exercise);
    }

    /**
     * Returns the set groups of this exercise, newest first.
     *
     * @param exercise Exercise
     * @return List of all set groups of this exercise.
     */
    public List<SetGroup> getSetGroupsOfExerciseNewestFirst(Exercise exercise) {
        // Both set-group queries call the same helper and differ only in sort direction; newest
        // first puts the most recent set group at index 0.
        return realmExerciseSetDB.getSetGroupsOfExercise(exercise, Sort.DESCENDING);
    }

    public RealmResults<SetGroup> getSetGroupsOfExerciseOldestFirst(Exercise exercise) {
        return realmExerciseSetDB.getSetGroupsOfExercise(exercise, Sort.ASCENDING);
    }

    public void transferPreviousValuesToExpectedValues(final ExerciseSet lastExerciseSet, final ExerciseSet exerciseSet) {
        // The helper call is wrapped in a synchronous write transaction so the managed exerciseSet
        // can be changed. Unlike postDBChangedEvent, this notifies no DB-change subscriber.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ExerciseTypeHelper.transferPreviousValuesToExpectedValues(lastExerciseSet, exerciseSet);
                }
            });
        }
    }

    public void transferPreviousValuesToValues(final ExerciseSet lastExerciseSet, final ExerciseSet exerciseSet) {
        // Uses the same transaction wrapper as the method above, also without any notification,
        // but delegates to the other ExerciseTypeHelper transfer.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ExerciseTypeHelper.transferPreviousValuesToValues(lastExerciseSet, exerciseSet);
                }
            });
        }
    }

    /**
     * Returns and observable RealmResult list for measurements of the passed measurement type.
     *
     * @param measurementType the type of measurements that are going to be returned.
     * @return Observable RealmList.
     */
    public RealmResults<Measurement> getMeasurementsResults(MeasurementType measurementType) {
        return realmMeasurementDB.getMeasurementsResults(measurementType);
    }

    /**
     * Returns all measurements which are not saved to GoogleFit
     */
    public RealmList<Measurement> getNotSavedToGoogleFitMeasurements() {
        return realmMeasurementDB.getNotSavedToGoogleFitMeasurements();
    }

    /**
     * Returns all measurements which can be deleted from GoogleFit
     */
    public RealmList<Measurement> getDeletableGoogleFitMeasurements() {
        return realmMeasurementDB.getDeletableGoogleFitMeasurements();
    }

    /**
     * Sets whether the user is connected to GoogleFit. On a change, the user's
     * lastGoogleFitSyncedMeasurementTimestamp is reset to 0.
     *
     * @param connected boolean to set if connected or not
     */
    public void saveConnectedToGoogleFit(final boolean connected){
        // The write happens only when the stored flag differs from the requested one, so repeating
        // a call with the same value opens no transaction and sends no notification. When the flag
        // does change, the sync timestamp resets to 0 and the user is flagged with local changes,
        // all inside one transaction.
        final User user = getInstance().getUser();
        if(user.isConnectedToGoogleFit() != connected){
            getInstance().postDBChangedEvent(User.class,
                    () -> {
                        user.setConnectedToGoogleFit(connected);
                        user.setLastGoogleFitSyncedMeasurementTimestamp(0);
                        user.setHasLocalChanges(true);
                    },
                    DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForUser(user));
        }
    }

    public Measurement getMeasurement(String objectId) {
        return realmMeasurementDB.getMeasurement(objectId);
    }

    public Measurement getMeasurementWithExactDate(Date date, MeasurementType measurementType) {
        return realmMeasurementDB.getMeasurementWithExactDate(date, measurementType);
    }

    public List<Measurement> getSyncableMeasurements() {
        return realmMeasurementDB.getSyncableMeasurements();
    }

    public int getNumberOfLogs(MeasurementType measurementType) {
        return realmMeasurementDB.getNumberOfLogs(measurementType);
    }


    public double getLastBodyWeightBeforeDate(Date date) {
        return realmMeasurementDB.getLastBodyWeightBeforeDate(date);
    }


    /* --------------- WORKOUT STUFF -----------------------------------------------------------*/

    public Workout getWorkoutInProgress() {
        return realmWorkoutDB.getWorkoutInProgress();
    }

    public RealmResults<Workout> getWorkoutsInProgress(){
        return realmWorkoutDB.getWorkoutsInProgress();
    }

    /**
     * Creates a new workout and returns it. Throws if a workout is already in progress.
     *
     * @return Workout
     */
    public Workout createWorkout(String name) {
        // Fails fast when getWorkoutInProgress finds any workout, so at most one workout in
        // progress is created through this method.
        if(getWorkoutInProgress() != null) throw new IllegalStateException("A workout is already being logged");
        return realmWorkoutDB.createWorkout(name);
    }

    public Workout duplicateWorkoutFromRoutine(String routineCombinedId) {
        return realmWorkoutDB.duplicateWorkoutFromRoutine(routineCombinedId);
    }

    public Workout getWorkout(String objectId) {
        return realmWorkoutDB.getWorkout(objectId);
    }

    public Workout getWorkoutTemplate(String objectId) {
        return realmWorkoutDB.getWorkoutTemplate(objectId);
    }

    public void deleteWorkoutHard(Workout workout) {
        realmWorkoutDB.deleteWorkoutHard(workout);
    }

    public void deleteWorkoutInProgress() {
        realmWorkoutDB.deleteWorkoutInProgress();
    }

    public RealmResults<Workout> getSyncableWorkouts() {
        return realmWorkoutDB.getSyncableWorkouts();
    }

    public RealmResults<Workout> getCompletedWorkoutsSortedByDay(Sort sort) {
        return realmWorkoutDB.getCompletedWorkoutsSortedByDay(sort);
    }

    public SimpleArrayMap<String, List<Workout>> getWorkoutsCompletedOnWeek(int year, int dayOfTheYear) {
        // Fetches all completed workouts with the newest day first and leaves week selection, and
        // grouping under String keys, to WorkoutPerWeekHelper.
        RealmResults<Workout> completedWorkoutsSortedByDay = realmWorkoutDB.getCompletedWorkoutsSortedByDay(Sort.DESCENDING);
        return WorkoutPerWeekHelper.getWorkoutsCompletedOnWeek(completedWorkoutsSortedByDay, year, dayOfTheYear);
    }

    public Date getLastWorkoutLoggedDate(Workout workout) {
        return realmWorkoutDB.getLastWorkoutLoggedDate(workout);
    }

    public RealmResults<Workout> getCompletedWorkouts() {
        return realmWorkoutDB.getCompletedWorkouts();
    }

    public void deleteWorkout(Workout workout) {
        realmWorkoutDB.deleteWorkout(workout);
    }


    /**
     * Used to duplicate a workout. It can be either duplicated to copy it, create a routine/template
     * from it or add it as a workout to a day
     */
    public Workout duplicateWorkout(Workout workout, DuplicateType duplicateType) {
        return realmWorkoutDB.duplicateWorkout(workout, duplicateType);
    }

    public Workout getWorkoutIncludedHidden(String objectId) {
        return realmWorkoutDB.getWorkoutIncludedHidden(objectId);
    }

    public RealmList<Workout> getNotSavedToGoogleFitWorkouts() {
        return realmWorkoutDB.getNotSavedToGoogleFitWorkouts();
    }

    public RealmList<Workout> getDeletableGoogleFitWorkouts() {
        return realmWorkoutDB.getDeletableGoogleFitWorkouts();
    }


    /* --------------- ROUTINE STUFF --------------------------------------------------------*/

    public Routine getRealmRoutine(StrongRoutine strongRoutine) {
        return realmRoutineDB.getRealmRoutine(strongRoutine);
    }

    public void saveRoutine(final StrongRoutine strongRoutine) {
        // The lambda receives the background Realm and passes it on to saveRoutine. The Routine
        // subscribers get the routine's combined id only after the commit succeeds.
        postDBChangedEventAsync(Routine.class,
                realm -> realmRoutineDB.saveRoutine(realm, strongRoutine),
                DBOperationType.UPDATE,
                UniquenessHelper.getCombinedIdForStrongRoutine(strongRoutine));
    }

    public void updateRoutineIndexes(List<RoutineListItem> routineListItems) {
        // An empty combined id is sent because reindexing touches many routines rather than one.
        postDBChangedEvent(Routine.class,
                () -> realmRoutineDB.updateIndexes(routineListItems),
                DBOperationType.UPDATE,
                "");
    }

    /**
     * Duplicates a routine StrongRoutine POJO. It creates a new workout by calling
     * RealmWorkoutDB.duplicateWorkout.
     */
    public void duplicateRoutine(final StrongRoutine routine) {
        // Looks up the managed Routine for the POJO, copies its first workout as a
        // ROUTINE_FROM_ROUTINE workout and links the copy as a new routine, all in one
        // transaction. If the routine has no workouts, get(0) throws and the transaction does not
        // commit.
        postDBChangedEvent(Routine.class,
                () -> {
                    Routine realmRoutine = realmRoutineDB.getRealmRoutine(routine);
                    Workout newWorkout = realmWorkoutDB.duplicateWorkout(realmRoutine.getWorkouts().get(0), DuplicateType.ROUTINE_FROM_ROUTINE);
                    // Both the new workout and the source routine are flagged with local changes,
                    // so both are picked up by the syncable queries.
                    newWorkout.setHasLocalChanges(true);
                    realmRoutineDB.duplicateRoutine(realmRoutine, newWorkout);
                    realmRoutine.setHasLocalChanges(true);
                },
                DBOperationType.INSERT,
                "");
    }

    public void duplicateRoutine(Routine routine) {
        postDBChangedEvent(Routine.class,
                () -> {
                    // This overload copies the routine's template workout instead of the first
                    // entry in its workout list; otherwise the steps match the StrongRoutine
                    // version.
                    Workout newWorkout = realmWorkoutDB.duplicateWorkout(routine.getTemplateWorkout(), DuplicateType.ROUTINE_FROM_ROUTINE);
                    newWorkout.setHasLocalChanges(true);
                    realmRoutineDB.duplicateRoutine(routine, newWorkout);
                    routine.setHasLocalChanges(true);
                },
                DBOperationType.INSERT,
                "");
    }

    public void createRoutineFromWorkout(Workout workout, String name) {
        // Runs outside any transaction opened here and posts no DB-change notification; the
        // workout is copied first so the new routine owns its own workout.
        Workout newWorkout = realmWorkoutDB.duplicateWorkout(workout, DuplicateType.ROUTINE_FROM_WORKOUT);
        realmRoutineDB.createRoutineWithWorkout(newWorkout, name);
    }

    public Workout createRoutineInProgress(String name) {
        return realmRoutineDB.createRoutineInProgress(name);
    }

    /**
     * Saves a shared workout as a routine
     */
    public void saveSharedWorkoutAsRoutine(Workout workout, String name) {
        realmRoutineDB.saveSharedWorkoutAsRoutine(workout, name);
    }

    public void deleteRoutine(final Routine routine) {
        // The combined id argument is evaluated before postDBChangedEvent runs, so it is read
        // while the routine still exists. Deletion and the renumbering of the remaining routines
        // share one transaction.
        postDBChangedEvent(Routine.class,
                () -> {
                    routine.delete();
                    realmRoutineDB.updateRoutineIndexes();
                },
                DBOperationType.DELETE,
                UniquenessHelper.getCombinedIdForRoutine(routine));
    }

    public void deleteRoutine(final StrongRoutine routine) {
        // The lambda ignores the background Realm it receives. Subscribers are told about the
        // deletion only after the async transaction succeeds.
        postDBChangedEventAsync(Routine.class,
                (realm) -> realmRoutineDB.deleteRoutine(routine),
                DBOperationType.DELETE,
                UniquenessHelper.getCombinedIdForStrongRoutine(routine));
    }


    public RealmResults<Routine> getRoutines() {
        return realmRoutineDB.getRoutines();
    }

    public RealmResults<Routine> getSyncableRoutines() {
        return realmRoutineDB.getSyncableRoutines();
    }

    public RealmResults<Routine> getActiveRoutines() {
        return realmRoutineDB.getActiveRoutines();
    }

    public int getNumberOfCustomRoutines() {
        // Archived routines count too, so the total is active plus archived, for example 4 + 2 =
        // 6.
        return realmRoutineDB.getActiveRoutines().size() + realmRoutineDB.getArchivedRoutines().size();
    }

    public List<Routine> getRoutinesFromExercise(Exercise exercise) {
        // Routines are found through the exercise's set groups, passed oldest first.
        RealmResults<SetGroup> sets = getSetGroupsOfExerciseOldestFirst(exercise);
        return realmRoutineDB.getRoutinesFromExercise(sets);
    }

    /* --------------- BAR STUFF -----------------------------------------------------------*/

    public void createDefaultBarTypesIfNeeded() {
        // Runs only while the bar table is empty, so later calls do nothing. Predefined bars are
        // created before the transaction, which lets getNoneBar find the none bar inside it; every
        // exercise without plates is then assigned that bar.
        RealmResults<Bar> bars = realmBarDB.getAllBars();
        if (bars.size() == 0) {
            realmBarDB.createPreDefinedBars();

            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realmInTransaction) {
                        RealmResults<Exercise> exercisesWithoutPlate = realmExerciseDB.getAllNoPlateExercises();
                        Bar noneBar = realmBarDB.getNoneBar();
                        for (Exercise exercise : exercisesWithoutPlate) {
                            addExerciseBar(exercise, noneBar);
                            // Flags the user once per exercise. If no exercise matches, the user
                            // flag stays unchanged.
                            getUser().setHasLocalChanges(true);
                        }
                    }
                });
            }
        }
    }

    public void changeDefaultBar(Bar bar) {
        realmBarDB.changeDefaultBar(bar);
    }


    public RealmResults<Bar> getAllBars() {
        return realmBarDB.getAllBars();
    }

    public RealmResults<Bar> getEditableBars() {
        return realmBarDB.getEditableBars();
    }

    public Bar getBar(int id) {
        return realmBarDB.getBar(id);
    }

    public void addExerciseBar(Exercise exercise, Bar bar) {
        realmUserDB.addExerciseBar(exercise, bar);
    }

    /**
     * Get the bar that the user has previously assigned to an exercise using
     * {@link RealmDB#addExerciseBar}.
     * Return null if they haven't assigned one to this exercise.
     * @param exercise The exercise to retrieve the bar for
     * @return The bar saved for the exercise or null if none set.
     */
    public Bar getExerciseBar(Exercise exercise) {
        // The user record stores the bar id as a string. It is resolved through the String
        // overload of getBar, which the javadoc says gives null when nothing was assigned.
        String barIdStr = realmUserDB.getBarIdFromExercise(exercise);
        return realmBarDB.getBar(barIdStr);
    }

    public Bar getDefaultBar() {
        return realmBarDB.getDefaultBar();
    }

    public Bar getNoneBar() {
        return realmBarDB.getNoneBar();
    }

    public Bar getDefaultBarOrNoneBar() {
        // Falls back to the none bar whenever no default bar is set, so callers always get one of
        // the two.
        Bar bar = realmBarDB.getDefaultBar();
        if (bar == null) {
            bar = realmBarDB.getNoneBar();
        }
        return bar;
    }

    public Bar getExerciseOrDefaultBar(Exercise exercise) {
        // Three-step fallback: an exercise with its own bar gets that bar; otherwise the user's
        // default bar is used; if that is also null, the none bar is returned.
        Bar bar = getExerciseBar(exercise);
        if (bar == null) {
            bar = realmBarDB.getDefaultBar();
            if (bar == null) {
                bar = realmBarDB.getNoneBar();
            }
        }
        return bar;
    }

    public void removeExerciseBarByExerciseId(String exerciseId) {
        realmUserDB.removeExerciseBarByExerciseId(exerciseId);
    }


    public void deleteBar(final Bar bar) {
        realmBarDB.deleteBar(bar);
    }

    public void createBar(final String barName, final double weight,
                          final double maxWeight) {
        realmBarDB.createBar(barName, weight, maxWeight);
    }

	/* --------------- PLATES STUFF -----------------------------------------------------------*/

    /**
     * Creates default plates if needed
     */
    public void createDefaultPlatesIfNeeded() {
        realmPlateDB.createDefaultPlatesIfNeeded();
    }

    public RealmList<Plate> getPlates(WeightUnit weightUnit) {
        return realmPlateDB.getPlates(weightUnit);
    }

    public RealmList<Plate> getActivePlates(WeightUnit weightUnit) {
        return realmPlateDB.getActivePlates(weightUnit);
    }

    public RealmList<Plate> getKilogramsPlates() {
        return realmPlateDB.getKilogramsPlates();
    }

    public RealmList<Plate> getPoundsPlates() {
        return realmPlateDB.getPoundsPlates();
    }

    public RealmList<Plate> getActiveKilogramsPlates() {
        return realmPlateDB.getActiveKilogramsPlates();
    }

    public RealmList<Plate> getActivePoundsPlates() {
        return realmPlateDB.getActivePoundsPlates();
    }

	/* -------------------------- WARM UP FORMULAS ------------------------------------------------*/

    public List<WarmUpFormula> getWarmUpFormulas() {
        return realmWarmUpFormulaDB.getWarmUpFormulas();
    }

    public void createDefaultWarmUpFormulasIfNeeded() {
        realmWarmUpFormulaDB.createDefaultWarUpFormulasIfNeeded(false);
    }

    public void saveSets(List<WarmUpFormula> warmUpFormulas) {
        realmWarmUpFormulaDB.saveSets(warmUpFormulas);
    }

    public void createWarmUpSetsFromFormulas(final WarmUpData warmUpData) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realmInTransaction) {
                    // Order matters. Old warm-up sets are removed first, then the remaining sets
                    // are renumbered starting after the warm-ups, then the new warm-up sets are
                    // created. With three formulas, updateSetNumbers receives 4, and the new sets
                    // receive numbers 1, 2 and 3 from index + 1. They are appended at the end of
                    // the set list, all in one transaction.
                    warmUpData.setGroup.deleteWarmUpSets();
                    List<WarmUpFormula> warmUpFormulas = realmWarmUpFormulaDB.getWarmUpFormulas();
                    warmUpData.setGroup.updateSetNumbers(warmUpFormulas.size() + 1);
                    for (int index = 0; index < warmUpFormulas.size(); index++) {
                        WarmUpFormula warmUpFormula = warmUpFormulas.get(index);
                        ExerciseSet exerciseSet = realmExerciseSetDB.createWarmUpSetFromWarmUpFormula(warmUpFormula, index + 1, warmUpData);
                        warmUpData.setGroup.getExerciseSets().add(exerciseSet);
                    }
                }
            });
        }
    }

    public void deleteWarmUpFormula(WarmUpFormula formula) {
        realmWarmUpFormulaDB.deleteWarmUpFormula(formula);
    }

    public void createOrUpdateWarmUpFormula(WarmUpFormula formula) {
        realmWarmUpFormulaDB.createOrUpdateWarmUpFormula(formula);
    }

    public void restoreDefaultWarmUpFormulas() {
        realmWarmUpFormulaDB.restoreDefaultWarmUpFormulas();
    }

    /* Notes related part*/

    public void deletePersistentNote(final String exerciseId, final int index) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realmInTransaction) {
                    // The note record is matched by the current user's objectId and the exercise
                    // id. When no record exists, nothing changes. An index out of range throws
                    // from remove, which cancels the transaction.
                    PersistentNote persistentNote = realmInTransaction.where(PersistentNote.class)
                            .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                            .equalTo("exerciseId", exerciseId)
                            .findFirst();
                    if (persistentNote != null) {
                        // Removing an entry shifts every later note down one position; for
                        // example, removing index 1 from [a, b, c] leaves [a, c].
                        persistentNote.getNotes().remove(index);
                        RealmDB.getInstance().getUser().setHasLocalChanges(true);
                    }
                }
            });
        }
    }

    public void deleteRegularNote(final SetGroup setGroup, final int index) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    setGroup.getNotes().remove(index);
                }
            });
        }
    }

    public void addRegularNote(final SetGroup setGroup) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    setGroup.getNotes().add("");
                }
            });
        }
    }

    public void updatePinnedNote(final Exercise exercise, final String value, final int index) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realmInTransaction) {
                    // Here the result is not checked. A missing note record leaves persistentNote
                    // null, so the next line throws and the transaction is cancelled.
                    PersistentNote persistentNote = realmInTransaction.where(PersistentNote.class)
                            .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                            .equalTo("exerciseId", exercise.getUniqueIdOrObjectId())
                            .findFirst();

                    // An entry is replaced by removing it and then inserting the new value at the
                    // same index, which keeps the note's position in the list.
                    persistentNote.getNotes().remove(index);
                    persistentNote.getNotes().add(index, value);
                    realmUserDB.getUser().setHasLocalChanges(true);
                }
            });
        }
    }

    public void updateRegularNote(final SetGroup setGroup, final String value, final int index) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    setGroup.getNotes().remove(index);
                    // The change is recorded on the set group's workout rather than on the user,
                    // because regular notes live on the set group.
                    setGroup.getNotes().add(index, value);
                    setGroup.getWorkout().setHasLocalChanges(true);
                }
            });
        }
    }

    public void unPinNote(final SetGroup setGroup, final String value, final int index) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Moves a pinned note back to the set group, appending it at the end, and
                    // removes the entry at index from the user's pinned notes for that exercise.
                    // Both the user and the workout are flagged with local changes.
                    setGroup.getNotes().add(value);
                    User user = realmUserDB.getUser();
                    user.deletePinnedNote(setGroup.getExercise(), index);
                    user.setHasLocalChanges(true);
                    setGroup.getWorkout().setHasLocalChanges(true);
                }
            });
        }
    }

    public PersistentNote pinNote(final SetGroup setGroup, final int index) {
        final List<String> notes = setGroup.getNotes();
        // A one-element array lets the anonymous transaction hand its result back, since locals
        // used inside it must be effectively final.
        final PersistentNote[] persistentNote = new PersistentNote[1];
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    User user = realmUserDB.getUser();
                    // The note text is read before it is removed. The pinned copy is stored first,
                    // then the regular note is dropped, which shifts later notes down.
                    persistentNote[0] = user.updateOrInsertPinnedNote(setGroup.getExercise(), notes.get(index));
                    notes.remove(index);
                    user.setHasLocalChanges(true);
                    setGroup.getWorkout().setHasLocalChanges(true);
                }
            });
        }
        return persistentNote[0];
    }


    /* --------------- WIDGET STUFF -----------------------------------------------------------*/

    /**
     * Returns a list of visible widgets
     */
    public RealmResults<Widget> getVisibleWidgets() {
        return realmWidgetDB.getVisibleWidgets();
    }

    public RealmResults<Widget> getSyncableWidgets() {
        return realmWidgetDB.getSyncableWidgets();
    }

    /**
     * Sets the widget to visible and returns it.
     */
    public Widget addWidget(WidgetType widget, String timeString) {
        return realmWidgetDB.addWidget(widget, timeString);
    }

    /**
     * Hides a widget which means it will no longer shown on the widgets.
     *
     * @param widget
     */
    public void hideWidget(final Widget widget) {
        realmWidgetDB.hideWidget(widget);
    }

    /**
     * Saves new nutrients to the user
     *
     * @param nutrients
     */
    public void setNutrientsGoal(Nutrients nutrients) {
        // These setters run outside any transaction opened here. For the managed user returned by
        // getUser, Realm accepts the changes only when the caller already has a write transaction
        // open.
        User user = realmUserDB.getUser();
        UserGoalHelper.setNutrients(nutrients, user);
        user.setHasLocalChanges(true);
    }

    /**
     * Saves new calorie goal to the user
     *
     * @param calories
     */
    public void setCaloriesGoal(float calories) {
        // Subject to the same transaction requirement as setNutrientsGoal.
        User user = realmUserDB.getUser();
        UserGoalHelper.setCalories(calories, user);
        user.setHasLocalChanges(true);
    }

    /**
     * Deletes all widgets of the user.
     */
    public void deleteWidgets() {
        realmWidgetDB.deleteWidgets();
    }

    /**
     * Creates a default widget if needed
     */
    public void createDefaultWidgetIfNeeded() {
        realmWidgetDB.createDefaultWidgetIfNeeded();
    }

    //
    // ----------- Exercise Bar stuff ---------------------------------------
    //

    // Stores the "exerciseId,barId" pair in the "exercise bars" column of the user,
    // replacing an existing entry for the same exercise.
    public void setExerciseBar(Exercise exercise, Bar bar) {
        // Modifies the managed user without opening a transaction, so the caller must already be
        // inside one. An exercise with id "abc" and a bar with id 5 produce the entry "abc,5".
        User user = RealmDB.getInstance().getUser();

        RealmList<String> exerciseBars = user.getExerciseBars();

        // Get existing entry if it exists
        String existingItem = null;
        int existingItemIndex = 0;
        for (int i = 0; i < exerciseBars.size(); i++) {
            String strongExerciseIdBarIdPair = exerciseBars.get(i);
            if (strongExerciseIdBarIdPair != null &&
                    strongExerciseIdBarIdPair.startsWith(exercise.getUniqueIdOrObjectId() + ",")) {
                existingItem = strongExerciseIdBarIdPair;
                // The default index of 0 is used only when existingItem is non-null, so it never
                // overwrites entry 0 by accident.
                existingItemIndex = i;
                break;
            }
        }

        // Create the new exercise bar entry
        String newExerciseBar = exercise.getUniqueIdOrObjectId() + "," + bar.getId();

        // Set the new exercise bar entry
        if (existingItem == null) {
            // New entry
            user.getExerciseBars().add(newExerciseBar);
        } else {
            // Set over existing entry
            user.getExerciseBars().set(existingItemIndex, newExerciseBar);
        }

        user.setHasLocalChanges(true);
    }

    // ----------- Exercise stuff --------------------------------------------------------------

    public void setExerciseTimerDuration(Exercise exercise, Integer seconds) {
        realmExerciseDB.setTimerDuration(exercise, seconds);
    }

    public void setExerciseWarmupTimerDuration(Exercise exercise, Integer seconds) {
        realmExerciseDB.setWarmupTimerDuration(exercise, seconds);
    }

    public Routine getRoutine(String routineCombinedId){
        // A combined id yields the unique id at index 0 and the object id at index 1. The lookup
        // first requires both to match and then falls back to the unique id alone, so a routine
        // whose stored objectId differs is still found. It returns null when neither query
        // matches.
        String routineUniqueId = UniquenessHelper.splitCombinedId(routineCombinedId)[0];
        String routineObjectId = UniquenessHelper.splitCombinedId(routineCombinedId)[1];
        Routine routine = realmRoutineDB.getRoutines().where()
                .equalTo("uniqueId", routineUniqueId)
                .equalTo("objectId", routineObjectId)
                .findFirst();
        if(routine != null){
            return routine;
        } else {
            return realmRoutineDB.getRoutines().where()
                    .equalTo("uniqueId", routineUniqueId)
                    .findFirst();
        }
    }

    public List<Exercise> getRecentExercises() {
        return realmExerciseDB.getRecentExercises();
    }

    // ----------- Plate stuff --------------------------------------------------------------

    public void setPlateActivation(Plate plate, boolean isActive) {
        realmPlateDB.setPlateActivation(plate, isActive);
    }

    /**
     * @return the routines used for shortcuts.
     */
    public List<Routine> getShortcutsRoutines() {
        return realmWorkoutDB.getShortcutsRoutines();
    }

    public String getLastPerformedString(Context context, StrongRoutine strongRoutine) {
        // Last performed section
        Workout lastWorkout = getLatestWorkout(strongRoutine);
        // A missing workout or a missing completion date becomes 0 as the start time. When the
        // diff string comes back empty, the result is "". Otherwise the string is inserted into
        // the last_performed resource.
        long lastWorkoutsCompletedOn = lastWorkout == null || lastWorkout.getCompletionDate() == null ? 0 : lastWorkout.getCompletionDate().getTime();
        String completionString = DateHelper.getDiffString(context, lastWorkoutsCompletedOn, System.currentTimeMillis());
        return completionString.isEmpty() ? "" : context.getString(R.string.last_performed, completionString);

    }

    public String getLastPerformedString(Context context, Routine routine){
        Workout lastWorkout = getLatestWorkout(routine);
        // Same logic as the StrongRoutine overload, except that getLatestWorkout chooses its query
        // based on whether the routine is managed.
        long lastWorkoutsCompletedOn = lastWorkout == null || lastWorkout.getCompletionDate() == null ? 0 : lastWorkout.getCompletionDate().getTime();
        String completionString = DateHelper.getDiffString(context, lastWorkoutsCompletedOn, System.currentTimeMillis());
        return completionString.isEmpty() ? "" : context.getString(R.string.last_performed, completionString);

    }

    private Workout getLatestWorkout(Routine routine) {
        Workout lastWorkout;
        // A managed routine's own workout list is sorted by completion date, newest first. An
        // unmanaged routine has no usable list, so all completed workouts are searched for those
        // whose origin routine has the same unique id.
        if (routine.isManaged()) {
            lastWorkout = routine.getWorkouts().where()
                    .sort("completionDate", Sort.DESCENDING)
                    .findFirst();
        } else {
            lastWorkout = getCompletedWorkouts().where()
                    .equalTo("originRoutine.uniqueId", routine.getUniqueId())
                    .sort("completionDate", Sort.DESCENDING)
                    .findFirst();
        }
        return lastWorkout;
    }


    public void updateRoutineIndexes() {
        realmRoutineDB.updateRoutineIndexes();
    }

    private Workout getLatestWorkout(StrongRoutine strongRoutine) {
        // Only completed workouts are searched, matched by origin routine unique id, with the most
        // recent completion first; the result is null when none match.
        return getCompletedWorkouts().where()
                .equalTo("originRoutine.uniqueId", strongRoutine.getUniqueId())
                .sort("completionDate", Sort.DESCENDING)
                .findFirst();
    }

    private int getLastWorkoutDurationOrEstimated(StrongRoutine strongRoutine, Workout activeWorkout) {
        // Returns the workout duration in whole seconds, or 0 when the workout is null. A start at
        // 10:00:00 and a completion at 10:45:30 give 2730. A null completion or start date throws.
        return activeWorkout != null ? (int) ((activeWorkout.getCompletionDate().getTime() - activeWorkout.getStartDate().getTime()) / 1000L) : 0;
    }

    public int[] getSyncStats() {
        // Keeps a default Realm open for the duration of the counts. It returns three numbers:
        // completed workouts; syncable workouts without a routine; and syncable routines plus
        // syncable workouts whose routine is not itself syncable.
        try (Realm realm = Realm.getDefaultInstance()) {
            final int localCompletedWorkouts = realmWorkoutDB.getCompletedWorkouts().size();
            final int localIncompleteNoRoutineWorkouts = (int) realmWorkoutDB.getSyncableWorkouts().where().isNull("routine").count();
            final RealmResults<Routine> localRoutines = realmRoutineDB.getSyncableRoutines();
            String[] localRoutineIds = new String[localRoutines.size()];
            for (int i = 0; i < localRoutines.size(); i++) {
                Routine routine = localRoutines.get(i);
                localRoutineIds[i] = routine.getUniqueId();
            }
            // The workouts are filtered by their routine's unique id against the syncable routine
            // ids. With syncable routines A and B, a syncable workout linked to routine C is
            // counted here, but one linked to A is not.
            final int localIncompleteWithRoutineWorkouts = (int) realmWorkoutDB.getSyncableWorkouts().where()
                    .isNotNull("routine")
                    .not()
                    .in("routine.uniqueId", localRoutineIds)
                    .count();
            return new int[]{
                    localCompletedWorkouts,
                    localIncompleteNoRoutineWorkouts,
                    localRoutines.size() + localIncompleteWithRoutineWorkouts,
            };
        }
    }
}
