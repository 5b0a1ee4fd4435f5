/*
 * Edits an already logged workout loaded by combined id. Back press decides by content: with at
 * least one valid set it finalizes through dispatchFinishWorkout and closes, otherwise it asks to
 * delete the workout. Finishing removes invalid sets, set groups and supersets, reindexes the
 * remaining sets, refreshes personal records and body weight, syncs Google Fit when connected,
 * then reports to the view and the base class. Unlike routine editing, checkbox clicks, click
 * feedback and the workout time dialog are enabled.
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

public class EditWorkoutPresenter extends LogWorkoutPresenter {

    public EditWorkoutPresenter(LogWorkoutContract.View view, LogWorkoutContract.Repository repository, String workoutCombinedId, LogWorkoutState state) {
        super(view, repository, workoutCombinedId, state);
    }

    @Override
    public void onBackPressed() {
        if (workout.hasAnyValidExerciseSets()) {
            dispatchFinishWorkout();
            view.closeNormal();
        } else {
            // The callback runs only if the user confirms; declining leaves the workout and the
            // screen as they are.
            view.promptDeleteWorkout(() -> {
                // The workout is passed to hideWorkout and, for users connected to Google Fit,
                // also removed there before the screen closes.
                repository.hideWorkout(workout);
                if (user.isConnectedToGoogleFit()) {
                    view.deleteWorkoutGoogleFit(workout);
                }
                view.closeWithSlideAnimation();
            });
        }
    }

    @Override
    public void initUI() {
        view.initRecyclerView(state, user, selectedSetGroups);
        this.workout = repository.getWorkout(workoutCombinedId);
        this.initialWorkoutSummary = getWorkoutSummary();
        this.initialExerciseSetSummary = getExerciseSetsSummary();

        // Returns before the steps below, which all read the workout's name, dates or contents.
        if (workout == null) {
            Sentry.captureException(new RuntimeException("No workout found in state " + state.name() + " with id " + workoutCombinedId));
            view.showError(new DefaultErrorWrapper(RequestType.WORKOUT_NOT_FOUND));
            view.closeNormal();
            return;
        }

        updateMapOfPreviousExerciseSets(user.getPreviousSetFromSameRoutine());
        showSetGroupsOrPlaceholder(false);
        view.onDataChanged();

        setToolbarTitles();
        initWorkoutTimeField();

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
        view.setToolbarTitle(R.string.log_workout__toolbar_edit_workout);
    }

    @Override
    public void dispatchFinishWorkout() {
        RoutineChangedStatus routineChangedStatus = new RoutineChangedStatus();
        // The removals run before reindexing, so the new indexes are computed only over the sets
        // that remain.
        repository.deleteInvalidExerciseSets(workout);
        repository.deleteInvalidSetGroups(workout);
        repository.deleteInvalidSuperSets(workout);
        repository.cleanSetGroupsReindexSets(workout);
        view.updatePersonalRecords(true);
        // The stored body weight comes from a lookup keyed by the workout's completion date, so an
        // edited completion time can change which weight is used.
        repository.setWorkoutBodyWeight(workout, repository.getBodyWeightBeforeDate(workout.getCompletionDate()));
        if (user.isConnectedToGoogleFit()) {
            view.saveWorkoutGoogleFit(workout);
        }
        view.onFinishWorkout(workout, state, routineChangedStatus);
        super.dispatchFinishWorkout();
        // Added after the base call, so the breadcrumb is recorded once everything else in
        // finishing has run.
        Sentry.addBreadcrumb("Finished editing workout with combinedId: " + UniquenessHelper.getCombinedIdForWorkout(workout));
    }

    @Override
    public void onShowWorkoutMenuClicked(View view) {
        this.view.showWorkoutMenu(R.menu.workout_menu_workout, view);
    }

    @Override
    public void onShowAdjustWorkoutTimeDialogClicked() {
        // Both dates are dereferenced, so a completion date must be present here, unlike the live
        // logging screen, which sends -1 when it is missing.
        view.showAdjustWorkoutTimeDialog(workout.getStartDate().getTime(), workout.getCompletionDate().getTime());
    }

    /**
     * Returning true here and in the two methods below enables checking sets and the feedback
     * shown on click attempts.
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
