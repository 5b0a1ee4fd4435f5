/*
 * Drives the live workout logging screen and also serves as the rest timer's presenter. initUI
 * creates or recovers the in-progress workout according to state and hands it to the rest-timer
 * service when one is bound. onResume revalidates the Realm object and syncs the timer UI.
 * onVisibilityChanged switches between the on-screen timer and a notification. onRestTimerEvent
 * routes start, stop and update signals from checkboxes or the timer. Finishing stamps a
 * completion date if none is set, clears the in-progress flag, cleans the workout, updates records
 * and body weight, and reports any difference from the origin routine.
 */
package io.sydarix.strong.log_workout.presenters;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.sentry.Sentry;
import io.sydarix.strong.R;
import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.RoutineChangedStatus;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.log_workout.LogWorkoutContract;
import io.sydarix.strong.log_workout.rest_timer.RestTimerContract;
import io.sydarix.strong.log_workout.rest_timer.RestTimerEvent;
import io.sydarix.strong.util.helpers.PersonalRecordHelper;
import io.sydarix.strong.util.helpers.RestTimerHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;
import io.sydarix.strong.util.helpers.WorkoutHelper;

import java.util.Date;

public class LogWorkoutPresenterImpl extends LogWorkoutPresenter implements RestTimerContract.Presenter {

    /**
     * The timer's view and, through getService, its background service; read by almost every
     * method below.
     */
    private RestTimerContract.View restTimer;
    /**
     * Cleared by stopWorkoutTimer and, for a finite timer, by onAutomaticTimerConfirmed.
     */
    private Handler timeElapsedHandler;

    public LogWorkoutPresenterImpl(LogWorkoutContract.View view, RestTimerContract.View restTimer, LogWorkoutContract.Repository repository, String workoutCombinedId, LogWorkoutState state) {
        super(view, repository, workoutCombinedId, state);
        this.restTimer = restTimer;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A workout that cannot be revalidated detaches and closes the screen; otherwise idle
        // timer views are hidden, the time field is refreshed and visibility handling runs.
        if (!checkValidWorkout()) {
            view.detachFromActivity();
            view.closeNormal();
        } else {
            checkRestTimerBar();
            checkRestTimerView();
            initWorkoutTimeField();

            // the view reports its state as an int; 4 is compared as in the original code
            onVisibilityChanged(view.getState() != 4);
        }
    }

    void checkRestTimerView() {
        // A rest timer that is not running should not stay on screen after resuming.
        if (!restTimer.isRestTimerRunning()) {
            restTimer.hideRestTimer();
        }
    }

    /**
     * Fallback chain: the held object if still valid, else a reload by combined id, else whatever
     * workout the repository has in progress. The result is true only if one of the three is
     * valid.
     */
    boolean checkValidWorkout() {
        if (!RealmObject.isValid(workout)) {
            workout = repository.getWorkout(workoutCombinedId);
        }

        if (!RealmObject.isValid(workout)) {
            workout = repository.getWorkoutInProgress();
        }
        return RealmObject.isValid(workout);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Coming into view, the list is redrawn once if the timer changed data while hidden, the
        // notification is hidden and the window resizes for the keyboard. Going out of view, an
        // in-progress workout is handed to the service and shown in a notification; otherwise the
        // service is unbound and stopped.
        if (isVisible) {
            if (restTimer.isChanged()) {
                restTimer.setChanged(false);
                showSetGroupsOrPlaceholder(false);
                view.onDataChanged();
            }
            restTimer.hideRestTimerNotification();
            view.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            if (workoutIsNotCanceled()) {
                if (restTimer.getService() != null) {
                    restTimer.getService().setWorkout(workout);
                }
                restTimer.showRestTimerNotification();
            } else {
                restTimer.unbindService();
                restTimer.stopService();
            }
            view.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Unsubscribing is treated as the screen being hidden, so the notification or service
        // shutdown logic runs.
        onVisibilityChanged(false);
    }

    void checkRestTimerBar() {
//          Timer Bar is only visible when rest timer is running
        if (!restTimer.isRestTimerRunning()) {
            restTimer.hideRestTimerButton();
        }
    }

    @Override
    public void initWorkoutTimeField() {
        view.setWorkoutTimeField(workout);
    }

    @Override
    public void stopWorkoutTimer() {
        if (timeElapsedHandler != null) {
            // A null token removes every pending callback and message, so no elapsed-time update
            // fires after stopping.
            timeElapsedHandler.removeCallbacksAndMessages(null);
            timeElapsedHandler = null;
        }
    }

    boolean workoutIsNotCanceled() {
        // The null check comes first so isValid and isInProgress are never called on null; a
        // deleted or finished workout counts as canceled.
        return workout != null && workout.isValid() && workout.isInProgress();
    }

    @Override
    public void onAutomaticTimerConfirmed(boolean isInfiniteTimer, long startTimeWorkout, long endTimeWorkout) {
        super.onAutomaticTimerConfirmed(isInfiniteTimer, startTimeWorkout, endTimeWorkout);

        // A finite timer drops an existing handler and returns; a finite timer with no handler
        // does nothing more, and an infinite timer refreshes the time field.
        if (!isInfiniteTimer) {
            if (timeElapsedHandler != null) {
                timeElapsedHandler.removeCallbacks(null);
                timeElapsedHandler = null;
                return;
            }
        }
        if (isInfiniteTimer) {
            initWorkoutTimeField();
        }
    }

    @Override
    public void onCancelWorkoutConfirmed() {
        Analytics.logWorkoutCancel();
        // The in-progress workout is deleted and the rest-timer service unbound and stopped before
        // the screen closes.
        repository.deleteWorkoutInProgress();
        restTimer.unbindService();
        restTimer.stopService();
        view.closeNormal();
    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen; nothing here finishes the workout or changes its
        // in-progress flag.
        view.closeNormal();
    }

    @Override
    public void initUI() {
        if (user.isNeverSleep()) {
            view.initNeverSleep();
        }
        view.initRecyclerView(state, user, selectedSetGroups);

        // New free workouts are named from a time-of-day string for now, routine workouts are
        // copied from the routine by combined id, and both recovered states reload whatever
        // workout is in progress.
        switch (state) {
            case NEW_FREE_WORKOUT:
                workout = repository.createWorkout(view.getString(WorkoutHelper.getWorkoutTimeString(new Date())));
                break;
            case NEW_WORKOUT_FROM_ROUTINE:
                workout = repository.duplicateWorkoutFromRoutine(workoutCombinedId);
                break;
            case RECOVERED_FREE_WORKOUT:
            case RECOVERED_WORKOUT_FROM_ROUTINE:
                workout = repository.getWorkoutInProgress();
                break;
        }

        if (workout == null) {
            Sentry.captureException(new RuntimeException("No workout found in state " + state.name() + " with id " + workoutCombinedId));
            view.showError(new DefaultErrorWrapper(unnamed.ErrorCode.WORKOUT_NOT_FOUND));
            view.closeNormal();
            return;
        }
        // The service may not be bound yet; if it is null it is skipped here, and
        // onVisibilityChanged sets the workout later when the screen hides.
        if (restTimer.getService() != null) {
            restTimer.getService().setWorkout(workout);
        }

        setToolbarTitles();
        updateMapOfPreviousExerciseSets(user.getPreviousSetFromSameRoutine());
        showSetGroupsOrPlaceholder(false);
        view.onDataChanged();

        Sentry.addBreadcrumb("LogWorkout in state: " + state);

        super.initUI();
    }

    @Override
    void setToolbarTitles() {
        view.setTitle(workout.getName());
        // Besides the title, the time field and the workout notes are refreshed here, so every
        // caller of this method updates all three.
        initWorkoutTimeField();
        view.setWorkoutNotes(workout.getNotes());
    }

    @Override
    public void onShowWorkoutMenuClicked(View view) {
        this.view.showWorkoutMenu(R.menu.workout_menu_workout, view);
    }

    @Override
    public void onShowAdjustWorkoutTimeDialogClicked() {
        view.showAdjustWorkoutTimeDialog(
                workout.getStartDate().getTime(),
                workout.getCompletionDate() == null ? -1 : workout.getCompletionDate().getTime()
        );
    }

    @Override
    public void dispatchFinishWorkout() {
        RoutineChangedStatus routineChangedStatus = new RoutineChangedStatus();
        // Decides how records are updated: a workout that gets its completion date now adds its
        // own records, while one that already had a date recalculates records over the whole
        // database.
        boolean completionDateWasAdded = false;
        if (workout.getCompletionDate() == null) {
            repository.setWorkoutEndDate(workout, new Date());
            completionDateWasAdded = true;
        }
        // The in-progress flag is cleared before cleanup, so workoutIsNotCanceled is false from
        // here on.
        repository.setWorkoutInProgress(workout, false);
        repository.deleteInvalidExerciseSets(workout);
        repository.deleteInvalidSetGroups(workout);
        repository.deleteInvalidSuperSets(workout);
        repository.cleanSetGroupsReindexSets(workout);
        if (completionDateWasAdded) {
            repository.addPersonalRecords(workout);
        } else {
            PersonalRecordHelper.updatePersonalRecords(RealmDB.getInstance());
        }
        repository.setWorkoutBodyWeight(workout, repository.getBodyWeightBeforeDate(workout.getCompletionDate()));
        Analytics.logWorkoutSaved(workout);
        // Only workouts started from a routine are compared with it; free workouts report the
        // fresh, unchanged status.
        if (state == LogWorkoutState.NEW_WORKOUT_FROM_ROUTINE || state == LogWorkoutState.RECOVERED_WORKOUT_FROM_ROUTINE) {
            routineChangedStatus = workout.differFromItsOriginRoutine();
        }
        if (user.isConnectedToGoogleFit()) {
            view.saveWorkoutGoogleFit();
        }
        view.onFinishWorkout(workout, state, routineChangedStatus);
        super.dispatchFinishWorkout();
        Sentry.addBreadcrumb("Finished logging workout with combinedId: " + UniquenessHelper.getCombinedIdForWorkout(workout));
    }

    @Override
    public void increaseRestTimer(int startSeconds) {
        int speedUpIncrement = user.getTimerIncrementValue();
        // Example: a 90 second timer with a user increment of 15 is set to 105 seconds.
        int incremented = startSeconds + speedUpIncrement;
        restTimer.setRestTimerDuration(incremented);
    }

    @Override
    public void decreaseRestTimer(int startSeconds) {
        int speedUpIncrement = user.getTimerIncrementValue();
        int decrement = startSeconds - speedUpIncrement;
        // The new duration is applied only if positive: with an increment of 15, 30 becomes 15,
        // while 15 would become 0 and is ignored.
        if (decrement > 0) {
            restTimer.setRestTimerDuration(decrement);
        }
    }

    @Override
    public int getIncrementValue() {
        return user.getTimerIncrementValue();
    }

    @Override
    public void onRestTimerEvent(RestTimerEvent restTimerStatus) {

        // The deleted-set check runs in every state, ahead of the early return below.
        if (restTimerStatus.signal == RestTimerEvent.Signal.EXERCISE_SET_DELETED) {
            if (RestTimerHelper.restTimerExerciseWasDeleted(restTimerStatus.exerciseSet, view.getCurrentExerciseSet())) {
                restTimer.stopRestTimer();
            }
        }
        // In edit-workout or new-routine states nothing beyond the deletion check reacts to timer
        // events.
        if (inEditWorkoutOrNewRoutineState()) {
            return;
        }
        if (restTimerStatus.signal == RestTimerEvent.Signal.START) {
            if (!RealmObject.isValid(restTimerStatus.exerciseSet)) {
                Sentry.captureException(new IllegalStateException("Invalid exerciseSet"));
                return;
            }
            if (restTimer.getService() == null) {
                Sentry.captureException(new NullPointerException("restTimer.getService() must not be null"));
                return;
            }
            // A checkbox start with a positive duration for that set starts the timer on it; any
            // other start only points the service at the following set without starting anything.
            if (restTimerStatus.source == RestTimerEvent.Source.CHECKBOX && RestTimerHelper.getStartDuration(user, restTimerStatus.exerciseSet) > 0) {
                restTimer.getService().setCurrentExerciseSet(restTimerStatus.exerciseSet);
                startRestTimer();
            } else {
                restTimer.getService().setCurrentExerciseSet(WorkoutHelper.getNextExerciseSet(restTimerStatus.exerciseSet));
            }
        } else if (restTimerStatus.signal == RestTimerEvent.Signal.STOP) {
            if (restTimerStatus.source == RestTimerEvent.Source.CHECKBOX) {
                if (!RealmObject.isValid(restTimerStatus.exerciseSet)) {
                    Sentry.captureException(new IllegalStateException("Invalid exerciseSet"));
                    return;
                }
                if (restTimer.getService() == null) {
                    Sentry.captureException(new NullPointerException("restTimer.getService() must not be null"));
                    return;
                }
                if (restTimer.getService().isTimerRunning()) {
                    // A checkbox stop halts the timer only when the unchecked set is the one the
                    // running timer belongs to, compared by id.
                    if (restTimerStatus.exerciseSet.getId().equals(restTimer.getService().getCurrentExerciseSet().getId())) {
                        restTimer.getService().stopTimer();
                        restTimer.getService().setCurrentExerciseSet(null);
                    }
                }
            } else {
                // A stop from any other source hides the full timer and, while the workout is
                // still in progress, also the timer button, and refreshes the time field.
                restTimer.hideRestTimer();
                if (workoutIsNotCanceled()) {
                    restTimer.hideRestTimerButton();
                    initWorkoutTimeField();
                }
            }
        } else if (restTimerStatus.signal == RestTimerEvent.Signal.UPDATE) {
            // Progress is redrawn on every update, and the start and end times are copied from the
            // service only when one is bound.
            restTimer.setRestTimerProgress(restTimerStatus.secondsSpent, restTimerStatus.secondsStart);

            if (restTimer.getService() != null) {
                restTimer.setStartEndMillis(restTimer.getService().getStartMillis(), restTimer.getService().getEndMillis());
            }
        }
    }

    void startRestTimer() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The duration is computed for the view's current exercise set, not the event's set,
            // and started with the user's increment value.
            final int restart = RestTimerHelper.getStartDuration(user, view.getCurrentExerciseSet());
            restTimer.startRestTimer(restart, user.getTimerIncrementValue(), false);
            // The full-screen timer appears only when the user has enabled it, with the keyboard
            // hidden first so it does not cover the timer.
            if (user.isAutoTimerFullScreen()) {
                view.hideOriginalKeyboard();
                restTimer.showRestTimer();
            }
        }
    }

    /**
     * Returning true here and in the two methods below lets sets be checked off and gives feedback
     * on click attempts.
     */
    @Override
    public boolean isCheckboxClickEnabled() {
        return true;
    }

    @Override
    public boolean isHighlightOnClickAttempt() {
        return true;
    }

    @Override
    public boolean isOscillateOnClickAttempt() {
        return true;
    }
}
