/*
 * Implements the main screen's repository contract mostly by passing calls on to RealmDB,
 * SyncHelper and LoginHelper. On top of that it adds a sync throttle, a null check when turning
 * stored workouts into StrongWorkout objects, and a helper that runs a Realm transaction on its
 * own instance. Context is used only for the shared-preferences sync timestamp.
 */
package io.sydarix.strong;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.sentry.Sentry;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.models.strong.StrongWorkout;
import io.sydarix.strong.data.parsers.StrongParser;
import io.sydarix.strong.data.sync.SyncHelper;
import io.sydarix.strong.intro.LoginHelper;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class MainActivityRepository implements MainActivityContract.Repository {
    private Context context;
    private SyncHelper syncHelper;
    private RealmDB realmDB;

    @Inject
    public MainActivityRepository(Context context, SyncHelper syncHelper, RealmDB realmDB) {
        this.context = context;
        this.syncHelper = syncHelper;
        this.realmDB = realmDB;
    }

    @Override
    public void startSync() {
        long lastSyncTimestamp = SharedPreferencesHelper.getLastSyncTimestamp(context);
        // Only sync if the last sync was more than 10 minutes ago.
        if (System.currentTimeMillis() > (lastSyncTimestamp + 1000 * 60 * 10)) {
            // The timestamp is saved before either sync call is made, so calls in the next ten
            // minutes skip syncing however the sync itself turns out.
            SharedPreferencesHelper.setLastSyncTimestamp(context);
            // Every 6 syncs include the global data.
            if (syncHelper.countAndIncrease() % 6 == 0) {
                Sentry.addBreadcrumb("Syncing data including global data");
                syncHelper.syncDataIncludeGlobalData();
            } else {
                Sentry.addBreadcrumb("Syncing data excluding global data");
                syncHelper.syncDataExcludeGlobalData();
            }
        }
    }

    @Override
    public void syncUser() {
        syncHelper.uploadUser();
    }


    @Override
    public User getUser() {
        return realmDB.getUser();
    }

    @Override
    public boolean isLoggedIn() {
        return LoginHelper.isLoggedIn(realmDB);
    }

    @Override
    public void createDefaultIfNeeded() {
        realmDB.createDefaultBarTypesIfNeeded();
        realmDB.createDefaultPlatesIfNeeded();
        realmDB.createDefaultWarmUpFormulasIfNeeded();
    }

    @Override
    public Subscription subscribe(Class[] classes, Action1<DBNotification> onNext) {
        return realmDB.subscribeForDBChanges(classes, onNext);
    }

    @Override
    public void postDBChangedEvent(Class<User> tClass, Action0 notifyUICallback,
                                   DBOperationType type, String objectId) {
        realmDB.postDBChangedEvent(tClass, notifyUICallback, type, objectId);
    }

    @Override
    public Workout getWorkoutInProgress() {
        return realmDB.getWorkoutInProgress();
    }

    @Override
    public RealmResults<Workout> getWorkoutsInProgress() {
        return realmDB.getWorkoutsInProgress();
    }

    @Override
    public void deleteWorkoutInProgress() {
        realmDB.deleteWorkoutInProgress();
    }

    @Override
    public StrongWorkout getStrongWorkout(String workoutId) {
        Workout workout = realmDB.getWorkout(workoutId);
        // Returns null when no workout matches the id instead of handing null to the parser;
        // getStrongTemplateWorkout below keeps the same rule for templates.
        return workout != null ? StrongParser.getStrongWorkout(workout) : null;
    }

    @Override
    public StrongWorkout getStrongTemplateWorkout(String workoutId) {
        Workout workout = realmDB.getWorkoutTemplate(workoutId);
        return workout != null ? StrongParser.getStrongWorkout(workout) : null;
    }

    @Override
    public RealmResults<Workout> getCompletedWorkoutsSortedByDay() {
        return realmDB.getCompletedWorkoutsSortedByDay(Sort.DESCENDING);
    }

    @Override
    public int[] getSyncStats() {
        return realmDB.getSyncStats();
    }

    @Override
    public void transaction(Realm.Transaction transaction) {
        // A fresh default Realm is opened and closed by try-with-resources, so it is released even
        // when the transaction throws; executeTransaction runs the block synchronously on the
        // calling thread.
        try (Realm customRealm = Realm.getDefaultInstance()) {
            // execute the transaction using the new Realm instance
            customRealm.executeTransaction(transaction);
        }
    }
}
