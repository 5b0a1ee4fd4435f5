/*
 * Drives the settings screen. onCreate loads the logged-in User, fills every View field through
 * initUI, then subscribes to User and Workout database changes so that syncs and edits repaint the
 * screen. Clicks open pickers preset from the cached User, and picker results are written through
 * the Repository. Log out, export, mail and Google Fit actions go through the Repository, helper
 * classes and View prompts. The cached user, context and syncStats are shared by all handlers, so
 * onCreate must come before them, and onDestroy ends the subscription.
 */
package io.sydarix.strong.main.settings;

import android.content.Context;
import android.content.Intent;

import com.parse.LogOutCallback;
import com.parse.ParseUser;

import io.realm.RealmResults;
import io.realm.Sort;
import io.sentry.Sentry;
import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.common.google_fit.GoogleFitHelper;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.log_workout.rest_timer.RestTimerService;
import io.sydarix.strong.sound.TimerSound;
import io.sydarix.strong.util.ExportCSV;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.FileHelper;
import io.sydarix.strong.util.helpers.RestTimerHelper;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class SettingsPresenter implements SettingsContract.Presenter {

    private final SettingsContract.View view;
    private final SettingsContract.Repository repository;
    /**
     * Null until onCreate; the click handlers that call context methods rely on it having been
     * set.
     */
    private Context context;
    /**
     * Read in onCreate and replaced by the subscription whenever the repository returns a non-null
     * User; handlers pass this instance to the Repository and helpers.
     */
    private User user;
    private final String appVersionString;

    /**
     * Refreshed on SYNC and Workout notifications and turned into the status text by
     * FormatterHelper.getAppStatusString.
     */
    private int[] syncStats;
    /**
     * Checked in subscribeForChanges, so repeated calls do not add a second listener while one is
     * active.
     */
    private Subscription dbChangedSubscription;

    @Inject
    public SettingsPresenter(SettingsContract.View view, SettingsContract.Repository repository) {
        this.view = view;
        this.repository = repository;
        // Read once here so the first initUI already has statistics before any notification
        // arrives.
        this.syncStats = repository.getSyncStats();
        // Fixed version label sent with the sync status in every setAppStatus call.
        appVersionString = "2.7.10 (265)";
    }

    private void subscribeForChanges(final Context context) {
        // Subscribes only when there is no live subscription; once it has been unsubscribed, a
        // later call creates a new one.
        if (dbChangedSubscription == null || dbChangedSubscription.isUnsubscribed()) {
            //noinspection unchecked
            dbChangedSubscription = repository.subscribeForDBChanges(new Class[]{User.class, Workout.class}, new Action1<DBNotification>() {
                @Override
                public void call(DBNotification dbNotification) {
                    // SYNC is checked before the class, so a sync of either class rebuilds the
                    // whole screen, while a non-sync Workout change refreshes only the status
                    // line.
                    if (dbNotification.dbOperationType == DBOperationType.SYNC) {
                        @Nullable User user = repository.getUser();
                        // A null result keeps the previously cached User instead of clearing it.
                        if (user != null) {
                            SettingsPresenter.this.user = user;
                        }

                        syncStats = repository.getSyncStats();
                        initUI(context);
                    } else if (dbNotification.clazz.equals(Workout.class)) {
                        syncStats = repository.getSyncStats();
                        view.setAppStatus(appVersionString, FormatterHelper.getAppStatusString(context, syncStats));
                    } else if (dbNotification.clazz.equals(User.class)) {
                        // A non-sync User change repaints only when a User is found; with null
                        // nothing is redrawn.
                        @Nullable User user = repository.getUser();
                        if (user != null) {
                            SettingsPresenter.this.user = user;
                            initUI(context);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Stops the callback from touching the View after onDestroy; the field is kept, so
        // subscribeForChanges can later detect that it is unsubscribed.
        if (dbChangedSubscription != null) dbChangedSubscription.unsubscribe();
    }

    @Override
    public void onCreate(final Context context) {
        // Init User
        user = repository.getUser();

        // context is stored before anything else because later handlers use this field, and initUI
        // paints once before subscribing, so the first display does not wait for a notification.
        this.context = context;
        initUI(context);
        subscribeForChanges(context);
    }

    private void initUI(Context context) {
        // Throws when the User is null or no longer valid, which lets every user access below
        // assume a live object.
        if (!repository.isLoggedIn(user)) {
            throw new IllegalStateException("Could not find any logged user.");
        }

        String weightSettingString = UnitHelper.getWeightSettingString(context, user.getWeightUnitValue());
        view.setChosenWeightUnitText(weightSettingString);

        String distanceSettingString = UnitHelper.getDistanceSettingString(context, user.getDistanceUnitValue());
        view.setChosenDistanceUnitText(distanceSettingString);

        String sizeSettingString = UnitHelper.getSizeSettingString(context, user.getSizeUnitValue());
        view.setChosenSizeUnitText(sizeSettingString);

        String firstWeekdayString = FormatterHelper.getNameOfWeekday(context, user.getFirstWeekday());
        view.setChosenFirstWeekdayText(firstWeekdayString);

        // Set rest timer settings in UI
        view.setAutoFullScreenSwitch(user.isAutoTimerFullScreen());
        view.setVibrateUponFinishSwitch(user.isTimerVibrate());
        // The increment is shown in seconds with an s suffix: a value of 30 becomes "30s".
        view.setChosenTimerIncrementValue(String.format(Locale.getDefault(), "%ds", user.getTimerIncrementValue()));
        // The stored sound value is mapped to a TimerSound, then to its display string resource.
        view.setChosenTimerSoundField(context.getString(TimerSound.valueOf(user.getRestTimerSound()).getNameResource()));
        boolean soundEffects = user.soundEffects();
        view.setSoundEffectSwitch(soundEffects);

        boolean neverSleep = user.isNeverSleep();
        view.setDisableScreenSwitch(neverSleep);

        boolean previousSetFromSameRoutine = user.getPreviousSetFromSameRoutine();
        String previousSetText = FormatterHelper.getPreviousSetText(context, previousSetFromSameRoutine);
        view.setChosenPreviousSetText(previousSetText);

        view.setConnectedToGoogleFitSwitch(user.isConnectedToGoogleFit());

        view.setAppStatus(appVersionString, FormatterHelper.getAppStatusString(context, syncStats));

        view.setChosenLanguage(SharedPreferencesHelper.getLanguage(context));

        view.setShowUpdateRoutine(SharedPreferencesHelper.isShowUpdateRoutineDialog(context));

        view.setStatisticsDate(user.getStatisticsDate());
    }

    @Override
    public void languageSettingsClicked() {
        view.showLanguagePicker(SharedPreferencesHelper.getLanguage(context));
    }

    @Override
    public void weightSettingsClicked() {
        view.showWeightUnitPickerDialog(user.getWeightUnitValue());
    }

    @Override
    public void weightUnitChosen(int which) {
        repository.setWeightUnitValue(user, which);
    }

    @Override
    public void sizeUnitChosen(int which) {
        repository.setSizeUnitValue(user, which);
    }

    @Override
    public void distanceSettingsClicked() {
        view.showDistanceUnitPickerDialog(user.getDistanceUnitValue());
    }

    @Override
    public void sizeSettingsClicked() {
        view.showSizeUnitPickerDialog(user.getSizeUnitValue());
    }

    @Override
    public void firstWeekDaySettingsClicked() {
        view.showFirstWeekDayPickerDialog(user.getFirstWeekday());
    }

    @Override
    public void firstWeekDayChosen(int which) {
        // Logs the chosen index as a Sentry breadcrumb before saving, for example "Set first day
        // of week in Settings to 1".
        Sentry.addBreadcrumb("Set first day of week in Settings to " + which);
        repository.setFirstWeekday(user, which);
    }

    @Override
    public void distanceUnitChosen(int which) {
        repository.setDistanceUnitValue(user, which);
    }

    @Override
    public void onCancelWorkoutConfirmed() {
        repository.deleteWorkoutInProgress();

        // The in-progress workout is deleted first, then the rest timer service is stopped through
        // the stored context.
        context.stopService(new Intent(context, RestTimerService.class));
    }

    @Override
    public void editProfileClicked() {
        view.startEditProfile();
    }

    @Override
    public void onLogOutClicked(LogOutCallback callback) {
        RealmResults<Workout> syncableWorkouts = repository.getSyncableWorkouts();
        Workout workoutInProgress = repository.getWorkoutInProgress();

        // Unsynced workouts take precedence: with 3 syncable workouts the not-synced dialog shows
        // 3 even if a workout is also in progress, and the log out proceeds without a dialog only
        // when there are neither.
        if (syncableWorkouts.size() > 0) {
            view.showWorkoutsNotSyncedDialog(syncableWorkouts.size());
        } else if (workoutInProgress != null) {
            view.showWorkoutInProgressDialog();
        } else {
            onLogOutConfirmed(callback);
        }
    }

    @Override
    public void onLogOutConfirmed(LogOutCallback callback) {
        // Reset time stamp
        SharedPreferencesHelper.resetLastSyncTimestamp(context);

        // Clears the last sync timestamp, then starts the background log out. The button is
        // disabled right after that, so it cannot be pressed again while the callback is pending.
        Analytics.logLogout();
        ParseUser.logOutInBackground(callback);
        view.enableLogOutButton(false);
    }

    @Override
    public void onVibrateChanged(boolean isChecked) {
        // Rest timer settings go through RestTimerHelper with the cached User rather than through
        // the Repository.
        RestTimerHelper.onRestTimerVibrateSettingChanged(user, isChecked);
    }

    @Override
    public void onIncrementValueChanged(int value) {
        RestTimerHelper.onRestTimerIncrementSettingChanged(user, value);
    }

    @Override
    public void onIncrementValueClicked() {
        view.showIncrementValuePickerDialog(user.getTimerIncrementValue());
    }

    @Override
    public void onAutoFullScreenChanged(boolean isChecked) {
        RestTimerHelper.onRestTimerAutoFullScreenSettingChanged(user, isChecked);
    }

    @Override
    public void onSoundEffectsChanged(boolean checked) {
        repository.setSoundEffects(user, checked);
    }

    @Override
    public void onShowUpdateRoutine(boolean checked) {
        SharedPreferencesHelper.setShowUpdateRoutineDialog(context, checked);
    }

    @Override
    public void onTimerSoundEffectsClicked() {
        // The dialog preselects sound.getPosition(), so the order of this array has to match the
        // positions TimerSound assigns; NONE is listed last.
        String[] effects = {
                context.getString(TimerSound.BOXING_BELL.getNameResource()),
                context.getString(TimerSound.RADAR.getNameResource()),
                context.getString(TimerSound.DELIGHTFUL.getNameResource()),
                context.getString(TimerSound.CHIME.getNameResource()),
                context.getString(TimerSound.SHORT_BELL.getNameResource()),
                context.getString(TimerSound.TRI_TONE.getNameResource()),
                context.getString(TimerSound.NONE.getNameResource())
        };

        TimerSound sound = TimerSound.valueOf(user.getRestTimerSound());
        view.showTimerSoundEffectsDialog(effects, sound.getPosition());
    }

    @Override
    public void onTimerSoundEffectsChanged(int position) {
        // Turns the picked index back into a TimerSound, stores its value, and updates the label
        // here directly instead of waiting for a repaint.
        TimerSound sound = TimerSound.fromPosition(position);
        repository.setRestTimerSound(user, sound.getValue());

        view.setChosenTimerSoundField(context.getString(sound.getNameResource()));
    }

    @Override
    public void onNeverSleepChanged(boolean neverSleep) {
        repository.setNeverSleep(user, neverSleep);
    }

    @Override
    public void onPreviousSetClicked() {
        boolean previousSetFromSameRoutine = user.getPreviousSetFromSameRoutine();
        // Maps the stored boolean to a picker index: true preselects 1 and false preselects 0,
        // which matches the repository storing true only for 1.
        view.showPreviousSetPickerDialog(previousSetFromSameRoutine ? 1 : 0);
    }

    @Override
    public void previousSetChosen(int which) {
        repository.setPreviousSetFromSameRoutine(user, which);
    }

    @Override
    public void onSendMailClicked(String appStatus, String userInfo) {
        // Reads the User and sync statistics fresh from the Repository instead of using the cached
        // fields.
        view.startMailApp(context, appStatus, userInfo, repository.getUser(), repository.getSyncStats());
    }

    @Override
    public void onExportDataClicked() {
        // Completed workouts, sorted oldest day first, become CSV text together with the User; the
        // text is saved to a file, and the file is handed to the View.
        List<Workout> workouts = repository.getCompletedWorkoutsSortedByDay(Sort.ASCENDING);
        String csv = ExportCSV.exportData(context, user, workouts);
        File file = FileHelper.saveCSVFile(csv);
        view.startExportFile(file);
    }

    @Override
    public void saveConnectedToGoogleFit(boolean isChecked) {
        repository.saveConnectedToGoogleFit(isChecked);
    }

    @Override
    public void dispatchConnectGoogleFit(final SettingsActivity activity, boolean isChecked) {
        // Turning the switch on only asks the View to authorize; nothing is saved here.
        if (isChecked) {
            view.authorizeGoogleFit();
        } else {
            // Turning it off nests two prompts: once the disconnect prompt runs its runnable, a
            // second prompt asks whether to remove the workouts. Declining calls
            // disableFromGoogleFit at once. Accepting shows progress and calls it only from the
            // Repository's success callback, while the error path clears the progress flag without
            // calling it.
            view.promptDisconnectFromGoogleFit(() -> view.promptRemoveGoogleFitWorkouts(removeWorkouts -> {

                if (removeWorkouts) {
                    view.setRemovingWorkoutsFromGF(true);
                    repository.removeGoogleFitWorkouts(activity, () -> {
                        view.setRemovingWorkoutsFromGF(false);
                        GoogleFitHelper.disableFromGoogleFit(activity);
                    }, error -> {
                        view.setRemovingWorkoutsFromGF(false);
                        if (error != null) error.printStackTrace();
                    });
                } else {
                    GoogleFitHelper.disableFromGoogleFit(activity);
                }
            }));
        }
    }

    @Override
    public void onGoogleFitAuthorized() {
        // Completes authentication first, then starts a full sync through GoogleFitHelper using
        // the stored context.
        GoogleFitHelper.authenticationCompleted(context);
        GoogleFitHelper.syncAllData(context);
    }
}
