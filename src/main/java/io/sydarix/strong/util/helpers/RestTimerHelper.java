/*
 * Applies rest-timer setting changes to the user and picks the duration a rest timer starts with.
 * Each setting change wraps its update in an Action0 posted through RealmDB as a User UPDATE keyed
 * by the user's combined id. getStartDuration uses the user's default when no set has been
 * actioned. Otherwise it uses the exercise's warm-up or regular duration, depending on the set's
 * tag.
 */
package io.sydarix.strong.util.helpers;

import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.User;

import rx.functions.Action0;

public class RestTimerHelper {
    public static void onRestTimerVibrateSettingChanged(final User user, final boolean on) {
        RealmDB.getInstance().postDBChangedEvent(User.class, new Action0() {
            @Override
            public void call() {
                user.setTimerVibrate(on);
                // Every setting update also flags the user as having local changes, alongside the
                // new value.
                user.setHasLocalChanges(true);
            }
        }, DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForUser(user));
    }

    public static void onRestTimerIncrementSettingChanged(final User user, final int value) {
        RealmDB.getInstance().postDBChangedEvent(User.class, new Action0() {
            @Override
            public void call() {
                user.setTimerIncrementValue(value);
                user.setHasLocalChanges(true);
            }
        }, DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForUser(user));
    }

    public static void onRestTimerAutoFullScreenSettingChanged(final User user, final boolean autoFullScreen) {
        RealmDB.getInstance().postDBChangedEvent(User.class, new Action0() {
            @Override
            public void call() {
                user.setAutoTimerFullScreen(autoFullScreen);
                user.setHasLocalChanges(true);
            }
        }, DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForUser(user));
    }

    /**
     * A warm-up set takes the exercise's warm-up duration; any other set takes its regular timer
     * duration.
     */
    public static int getStartDuration(User user, ExerciseSet lastActionedSet) {
        if (lastActionedSet == null) {
            return user.getTimerDuration();
        }

        Exercise exercise = lastActionedSet.getSetGroup().getExercise();

        return (ExerciseSetTag.isWarmUp(lastActionedSet))
                ? exercise.getWarmupTimerDuration()
                : exercise.getTimerDuration();
    }

    public static boolean restTimerExerciseWasDeleted(ExerciseSet currentExerciseSet, ExerciseSet previousLastCompletedSet) {
        // True only when a previous completed set exists and either is no longer a valid Realm
        // object or has the same id as the current set; a null previous set always gives false.
        return previousLastCompletedSet != null && (!previousLastCompletedSet.isValid() || currentExerciseSet.getId().equals(previousLastCompletedSet.getId()));
    }
}
