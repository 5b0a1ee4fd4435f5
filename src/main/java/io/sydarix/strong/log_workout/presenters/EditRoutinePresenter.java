/*
 * Edits an existing routine template: initUI loads it by combined id, records its summaries as a
 * baseline and fills the list, or reports an error and closes if nothing is found. Both back press
 * and finish pass through the inherited handleRoutineChanges before the view closes or is told the
 * edit finished. Checkbox clicks and click feedback are turned off and a lock icon is shown.
 */
package io.sydarix.strong.log_workout.presenters;

import android.view.View;

import io.sentry.Sentry;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.RoutineChangedStatus;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.log_workout.LogWorkoutContract;
import io.sydarix.strong.util.helpers.UniquenessHelper;

public final class EditRoutinePresenter extends LogWorkoutPresenter {

    public EditRoutinePresenter(LogWorkoutContract.View view, LogWorkoutContract.Repository repository, String workoutCombinedId, LogWorkoutState state) {
        super(view, repository, workoutCombinedId, state);
    }

    @Override
    public void onBackPressed() {
        // Runs before the view closes, so leaving with back processes routine changes the same way
        // finishing does.
        handleRoutineChanges();
        view.closeWithSlideAnimation();
    }

    @Override
    public void initUI() {
        if (user.isNeverSleep()) {
            view.initNeverSleep();
        }
        view.initRecyclerView(state, user, selectedSetGroups);
        // Both summaries are taken right after loading and before any edit, so they serve as the
        // baseline for later comparison.
        this.workout = repository.getWorkoutTemplate(workoutCombinedId);
        this.initialWorkoutSummary = getWorkoutSummary();
        this.initialExerciseSetSummary = getExerciseSetsSummary();

        // Returns before the toolbar and list setup below, because those read the workout's name
        // and contents.
        if (workout == null) {
            Sentry.captureException(new RuntimeException("No workout found in state " + state.name() + " with id " + workoutCombinedId));
            view.showError(new DefaultErrorWrapper(unnamed.ErrorCode.WORKOUT_NOT_FOUND));
            view.closeNormal();
            return;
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
        view.setTitle(workout.getName());
        view.setToolbarTitle(R.string.edit_routine__title);
    }

    @Override
    public void dispatchFinishWorkout() {
        // A fresh status is passed on unchanged; this presenter never compares the template
        // against anything itself.
        RoutineChangedStatus routineChangedStatus = new RoutineChangedStatus();
        Sentry.addBreadcrumb("Finished editing routine with combinedId: " + UniquenessHelper.getCombinedIdForWorkout(workout));
        handleRoutineChanges();
        view.onFinishWorkout(workout, state, routineChangedStatus);
        super.dispatchFinishWorkout();
    }

    @Override
    public void onShowWorkoutMenuClicked(View view) {
        this.view.showWorkoutMenu(R.menu.workout_menu_routine, view);
    }

    @Override
    public void onShowAdjustWorkoutTimeDialogClicked() {
        // no time dialog for edit routine
    }

    /**
     * Returning false here and in the two click-attempt methods below makes set rows inert while
     * editing a routine.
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
