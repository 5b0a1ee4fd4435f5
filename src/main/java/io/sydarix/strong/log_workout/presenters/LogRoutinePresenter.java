/*
 * Builds a new routine. initUI either creates a fresh in-progress routine named from a string
 * resource or, after recovery, reloads the template by combined id, then flags both the workout
 * and its routine as in progress and fills the list. Finishing logs analytics, clears both flags
 * and reports to the view; back press cancels through cancelNewRoutine instead of saving. The
 * title is fixed rather than taken from the workout, and checkbox clicks and click feedback are
 * disabled.
 */
package io.sydarix.strong.log_workout.presenters;

import android.view.View;

import io.sentry.Sentry;
import io.sydarix.strong.R;
import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.RoutineChangedStatus;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.log_workout.LogWorkoutContract;
import io.sydarix.strong.util.helpers.UniquenessHelper;

public final class LogRoutinePresenter extends LogWorkoutPresenter {

    public LogRoutinePresenter(LogWorkoutContract.View view, LogWorkoutContract.Repository repository, String workoutCombinedId, LogWorkoutState state) {
        super(view, repository, workoutCombinedId, state);
    }

    @Override
    public void onBackPressed() {
        // Back never saves: it goes straight to the inherited cancel path for the unfinished
        // routine.
        cancelNewRoutine();
    }

    @Override
    public void initUI() {
        if (user.isNeverSleep()) {
            view.initNeverSleep();
        }
        view.initRecyclerView(state, user, selectedSetGroups);

        // Only these two states assign workout; any other state reaches the null check with the
        // field as it already was. Only the workout summary is captured as a baseline here, not
        // the exercise set summary.
        switch (state) {
            case NEW_ROUTINE:
                workout = repository.createRoutineInProgress(view.getString(R.string.all__new_routine));
                initialWorkoutSummary = getWorkoutSummary();
                break;
            case RECOVERED_NEW_ROUTINE:
                workout = repository.getWorkoutTemplate(workoutCombinedId);
                initialWorkoutSummary = getWorkoutSummary();
                break;
        }

        if (workout == null) {
            Sentry.captureException(new RuntimeException("No workout found in state " + state.name() + " with id " + workoutCombinedId));
            view.showError(new DefaultErrorWrapper(RequestType.WORKOUT_NOT_FOUND));
            view.closeNormal();
            return;
        } else {
            // Both flags are set on every successful start, including recovery, and are cleared
            // together in dispatchFinishWorkout.
            repository.setWorkoutInProgress(workout, true);
            repository.setRoutineInProgress(workout.getRoutine(), true);
        }

        setToolbarTitles();
        updateMapOfPreviousExerciseSets(user.getPreviousSetFromSameRoutine());
        showSetGroupsOrPlaceholder(false);
        view.onDataChanged();

        Sentry.addBreadcrumb("LogWorkout in state: " + state);

        super.initUI();
    }

    @Override
    public void initWorkoutTimeField() {
        view.setWorkoutTimeField(workout);
    }

    @Override
    void setToolbarTitles() {
        // Both titles use the fixed new-routine string, even when a recovered template already
        // carries its own name.
        view.setTitle(view.getString(R.string.all__new_routine));
        view.setToolbarTitle(R.string.all__new_routine);
    }

    @Override
    public void dispatchFinishWorkout() {
        RoutineChangedStatus routineChangedStatus = new RoutineChangedStatus();
        // Every routine finished here is logged under the same constant label.
        Analytics.logNewRoutine("Custom Routine");
        Sentry.addBreadcrumb("Finished creating routine with combinedId: " + UniquenessHelper.getCombinedIdForWorkout(workout));
        // The in-progress flags are cleared before the view learns of the finish, in the reverse
        // of the order they were set in initUI.
        repository.setRoutineInProgress(workout.getRoutine(), false);
        repository.setWorkoutInProgress(workout, false);
        view.onFinishWorkout(workout, state, routineChangedStatus);
        super.dispatchFinishWorkout();
    }

    @Override
    public void onShowWorkoutMenuClicked(View view) {
        this.view.showWorkoutMenu(R.menu.workout_menu_routine, view);
    }

    @Override
    public void onShowAdjustWorkoutTimeDialogClicked() {
        // no time dialog for new routine
    }

    /**
     * Returning false here and in the two click-attempt methods below keeps set rows inert while
     * building a routine.
     */
    @Override
    public boolean isCheckboxClickEnabled() {
        return false;
    }

    @Override
    public boolean isHighlightOnClickAttempt() {
        return false;
    }

    @Override
    public boolean isOscillateOnClickAttempt() {
        return false;
    }

    @Override
    public boolean isShowLockIcon() {
        return true;
    }
}
