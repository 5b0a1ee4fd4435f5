/*
 * Splits the settings screen into three roles. The Presenter receives screen events from the View,
 * reads and writes the User and workouts through the Repository, and pushes formatted text, switch
 * states and dialogs back to the View. The Repository also delivers database change notifications
 * through subscribeForDBChanges, which lets the presenter repaint when data changes. Picker
 * choices travel as int indexes: the Presenter passes the current index into a show...PickerDialog
 * call, and the choice comes back as a which argument.
 */
package io.sydarix.strong.main.settings;

import android.content.Context;

import com.parse.LogOutCallback;

import io.realm.RealmResults;
import io.realm.Sort;
import io.sydarix.strong.common.Language;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

import rx.Subscription;
import rx.functions.Action1;

public interface SettingsContract {

    /**
     * Storage side of the screen: it reads the User, sync statistics and workouts, and applies
     * each setting change to the User instance it is given.
     */
    interface Repository {

        User getUser();

        int[] getSyncStats();

        /**
         * The returned Subscription is the caller's handle for stopping notifications; the action
         * receives one DBNotification per change to the listed classes.
         */
        Subscription subscribeForDBChanges(Class[] clazzes, Action1<DBNotification> action);

        void setWeightUnitValue(User user, int value);

        void setSizeUnitValue(User user, int value);

        void setDistanceUnitValue(User user, int distance);

        void setFirstWeekday(User user, int firstWeekday);

        void deleteWorkoutInProgress();

        RealmResults<Workout> getSyncableWorkouts();

        Workout getWorkoutInProgress();

        void setSoundEffects(User user, boolean position);

        void setRestTimerSound(User user, int position);

        void setNeverSleep(User user, boolean neverSleep);

        /**
         * position is the index from the previous-set picker; SettingsRepository stores true only
         * when it is 1.
         */
        void setPreviousSetFromSameRoutine(User user, int position);

        List<Workout> getCompletedWorkoutsSortedByDay(Sort ascending);

        /**
         * Gates the whole screen: the presenter's initUI throws when this returns false.
         */
        boolean isLoggedIn(User user);

        void saveConnectedToGoogleFit(boolean connected);

        /**
         * Works asynchronously: onSuccess runs once the sessions are removed, and onError receives
         * the failure.
         */
        void removeGoogleFitWorkouts(SettingsActivity activity, Runnable onSuccess, Action1<Throwable> onError);
    }

    /**
     * Called by the View for screen events; onCreate has to run first because it loads the User
     * and Context that the other handlers use, and onDestroy ends the change subscription.
     */
    interface Presenter {

        void onCreate(Context context);

        void onDestroy();

        void weightSettingsClicked();

        void weightUnitChosen(int which);

        void distanceUnitChosen(int which);

        void firstWeekDayChosen(int which);

        void distanceSettingsClicked();

        void firstWeekDaySettingsClicked();

        void onCancelWorkoutConfirmed();

        void editProfileClicked();

        /**
         * May stop at a warning dialog; onLogOutConfirmed performs the actual log out with the
         * same callback.
         */
        void onLogOutClicked(LogOutCallback callback);

        void onLogOutConfirmed(LogOutCallback callback);

        void onVibrateChanged(boolean isChecked);

        void onIncrementValueChanged(int position);

        void onIncrementValueClicked();

        void onAutoFullScreenChanged(boolean isChecked);

        void onSoundEffectsChanged(boolean checked);

        void onShowUpdateRoutine(boolean checked);

        void onTimerSoundEffectsClicked();

        void onTimerSoundEffectsChanged(int position);

        void languageSettingsClicked();

        void sizeUnitChosen(int which);

        void sizeSettingsClicked();

        void onNeverSleepChanged(boolean neverSleep);

        void onPreviousSetClicked();

        void previousSetChosen(int which);

        void onSendMailClicked(String appStatus, String userInfo);

        void onExportDataClicked();

        void saveConnectedToGoogleFit(boolean isChecked);

        /**
         * true starts authorization; false runs a chain of View prompts before disconnecting.
         */
        void dispatchConnectGoogleFit(SettingsActivity activity, boolean isChecked);

        void onGoogleFitAuthorized();
    }

    /**
     * Rendering side: each set... call shows a value that is already formatted, and each
     * show...Dialog call takes the index to preselect.
     */
    interface View {

        void setChosenWeightUnitText(String settingString);

        void setChosenDistanceUnitText(String settingString);

        void setChosenFirstWeekdayText(String settingString);

        void showWeightUnitPickerDialog(int position);

        void showDistanceUnitPickerDialog(int position);

        void showFirstWeekDayPickerDialog(int position);

        void enableLogOutButton(boolean enabled);

        void showWorkoutInProgressDialog();

        void startEditProfile();

        void setVibrateUponFinishSwitch(boolean isVibrateUponFinish);

        void setAutoFullScreenSwitch(boolean isTimerFullScreen);

        void setSoundEffectSwitch(boolean isSoundEffectSettings);

        void setShowUpdateRoutine(boolean showUpdateRoutineDialog);

        void setDisableScreenSwitch(boolean isNeverSleep);

        void setChosenLanguage(Language language);

        void setChosenTimerIncrementValue(String val);

        void showIncrementValuePickerDialog(int currentValue);

        void setChosenTimerSoundField(String string);

        void showTimerSoundEffectsDialog(String[] effects, int currentSound);

        void showLanguagePicker(@Nullable Language currentLanguage);

        void showSizeUnitPickerDialog(int position);

        void setChosenSizeUnitText(String settingString);

        void showPreviousSetPickerDialog(int position);

        void setChosenPreviousSetText(String setText);

        void setStatisticsDate(Date statisticsDate);

        /**
         * syncStats is the array returned by Repository.getSyncStats, passed through unchanged.
         */
        void startMailApp(Context context, String appStatus, String userInfo, User user, int[] syncStats);

        void startExportFile(File file);

        void setConnectedToGoogleFitSwitch(boolean connected);

        void authorizeGoogleFit();

        /**
         * The presenter continues its disconnect flow inside the given runnable.
         */
        void promptDisconnectFromGoogleFit(Runnable runnable);

        void setAppStatus(String versionString, String statusString);

        void showWorkoutsNotSyncedDialog(int unsyncedWorkouts);

        /**
         * The listener receives the user's yes or no answer about also deleting the workouts
         * stored in Google Fit.
         */
        void promptRemoveGoogleFitWorkouts(Action1<Boolean> onAnswerListener);

        void setRemovingWorkoutsFromGF(boolean removingWorkoutsFromGF);
    }
}
