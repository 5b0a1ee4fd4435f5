/*
 * Implements the settings Repository on top of RealmDB. Reads and the change subscription pass
 * straight through to it. Each setting write wraps the User mutation in a lambda given to
 * postDBChangedEvent, together with an operation type and a combined id from UniquenessHelper. All
 * of these writes except the rest-timer sound also set hasLocalChanges. Google Fit workout removal
 * turns GoogleFitHelper's receiver callback into a Runnable and an Action1.
 */
package io.sydarix.strong.main.settings;

import io.realm.RealmResults;
import io.realm.Sort;
import io.sydarix.strong.common.google_fit.GoogleFitHelper;
import io.sydarix.strong.common.google_fit.GoogleFitReceiver;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class SettingsRepository implements SettingsContract.Repository {

    private RealmDB realm;

    @Inject
    public SettingsRepository(RealmDB realm) {
        this.realm = realm;
    }

    @Override
    public User getUser() {
        return realm.getUser();
    }

    @Override
    public int[] getSyncStats() {
        return realm.getSyncStats();
    }

    @Override
    public Subscription subscribeForDBChanges(Class[] clazzes, Action1<DBNotification> action) {
        return realm.subscribeForDBChanges(clazzes, action);
    }

    @Override
    public void setWeightUnitValue(User user, int value) {
        // The setter runs inside the lambda given to postDBChangedEvent, and
        // setHasLocalChanges(true) marks the User as edited locally; the other UPDATE writes below
        // repeat this pattern.
        realm.postDBChangedEvent(User.class, () -> {
            user.setWeightUnitValue(value);
            user.setHasLocalChanges(true);
        }, DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForUser(user));
    }

    @Override
    public void setSizeUnitValue(User user, int value) {
        realm.postDBChangedEvent(User.class, () -> {
            user.setSizeUnitValue(value);
            user.setHasLocalChanges(true);
        }, DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForUser(user));
    }

    @Override
    public void setDistanceUnitValue(User user, int value) {
        realm.postDBChangedEvent(User.class, () -> {
            user.setDistanceUnitValue(value);
            user.setHasLocalChanges(true);
        }, DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForUser(user));
    }

    @Override
    public void setFirstWeekday(User user, int firstWeekday) {
        // Posted as UPDATE_FIRST_WEEKDAY rather than the plain UPDATE used by the other unit
        // settings.
        realm.postDBChangedEvent(User.class, () -> {
            user.setFirstWeekday(firstWeekday);
            user.setHasLocalChanges(true);
        }, DBOperationType.UPDATE_FIRST_WEEKDAY, UniquenessHelper.getCombinedIdForUser(user));
    }

    @Override
    public void deleteWorkoutInProgress() {
        realm.deleteWorkoutInProgress();
    }

    @Override
    public RealmResults<Workout> getSyncableWorkouts() {
        return realm.getSyncableWorkouts();
    }

    @Override
    public Workout getWorkoutInProgress() {
        return realm.getWorkoutInProgress();
    }

    @Override
    public void setSoundEffects(User user, boolean position) {
        realm.postDBChangedEvent(User.class, () -> {
            user.setSoundEffects(position);
            user.setHasLocalChanges(true);
        }, DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForUser(user));
    }

    @Override
    public void setRestTimerSound(User user, int position) {
        // Posted without a uniqueness id and without marking local changes
        realm.postDBChangedEvent(User.class, () -> {
            user.setRestTimerSound(position);
        }, DBOperationType.UPDATE_REST_TIMER_SOUND, "");
    }

    @Override
    public void setNeverSleep(User user, boolean neverSleep) {
        realm.postDBChangedEvent(User.class, () -> {
            user.setNeverSleep(neverSleep);
            user.setHasLocalChanges(true);
        }, DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForUser(user));
    }

    @Override
    public void setPreviousSetFromSameRoutine(User user, int position) {
        realm.postDBChangedEvent(User.class, () -> {
            // Converts the picker index to a boolean: 1 gives true, while 0 or any other value
            // gives false.
            user.setPreviousSetFromSameRoutine(position == 1);
            user.setHasLocalChanges(true);
        }, DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForUser(user));
    }

    @Override
    public List<Workout> getCompletedWorkoutsSortedByDay(Sort ascending) {
        return realm.getCompletedWorkoutsSortedByDay(ascending);
    }

    @Override
    public boolean isLoggedIn(User user) {
        // Both a null User and a Realm object that is no longer valid count as logged out.
        return user != null && user.isValid();
    }

    @Override
    public void saveConnectedToGoogleFit(boolean connected) {
        realm.saveConnectedToGoogleFit(connected);
    }

    @Override
    public void removeGoogleFitWorkouts(SettingsActivity activity, final Runnable onSuccess, final Action1<Throwable> onError) {
        // Adapts the helper callback: success runs onSuccess, and the Exception from onError is
        // passed on as the Throwable.
        GoogleFitHelper.deleteAllWorkoutSessions(activity, new GoogleFitReceiver.ResultReceiverCallBack<Void>() {
            @Override
            public void onSuccess(Void result) {
                onSuccess.run();
            }

            @Override
            public void onError(Exception e) {
                onError.call(e);
            }
        });
    }
}
