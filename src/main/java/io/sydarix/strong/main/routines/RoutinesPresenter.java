/*
 * Drives the routines list screen: it loads routines from the repository, wraps them into list
 * items and passes them to the view, and turns view events into repository calls or view
 * navigation. The constructor opens a database subscription for Routine changes, and that
 * subscription refreshes the list only while the screen is marked visible. The view must therefore
 * report visibility through onVisibilityChanged and call detach to end the subscription. Creating
 * and duplicating a routine are both gated by the repository's canCreateNewRoutine check.
 */
package io.sydarix.strong.main.routines;

import io.sydarix.strong.R;
import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.share.ShareSheet;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class RoutinesPresenter implements RoutinesContract.Presenter {

    private final RoutinesContract.View view;
    private final RoutinesContract.Repository repository;
    /**
     * Opened in the constructor and kept so detach can unsubscribe it.
     */
    private final Subscription subscription;
    /**
     * Starts false, so Routine changes that arrive before the first onVisibilityChanged(true)
     * don't redraw the list.
     */
    private boolean isVisible;

    @Inject
    public RoutinesPresenter(RoutinesContract.View view, RoutinesContract.Repository repository) {
        this.view = view;
        this.repository = repository;
        // Changes that arrive while the screen is hidden are dropped, and the next
        // onVisibilityChanged(true) reloads the whole list.
        subscription = repository.subscribeForDBChanges(new Class[]{Routine.class}, notification -> {
            if (isVisible) updateUI();
        });
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        this.isVisible = isVisible;
        // A hidden screen still loads once when the view reports it has no data, so the list is
        // filled before it is first shown.
        if (isVisible || view.isUIEmpty()) updateUI();
    }

    private void updateUI() {
        // Each call reads and wraps the full routine list; nothing is diffed here.
        view.setData(repository.wrapRoutines(view.getContext(), repository.getRoutines()));
    }

    @Override
    public void onNewRoutineClick() {
        // The same check guards duplication below; when it fails, the view shows an error for the
        // create-routine request type and nothing is created.
        if (!repository.canCreateNewRoutine()) {
            view.showError(new DefaultErrorWrapper(RequestType.SAAS_CREATE_ROUTINE));
            return;
        }

        view.startCreateNewRoutine();
    }

    @Override
    public void onArchiveRoutineClicked(Routine routine) {
        repository.toggleArchived(routine);
    }

    @Override
    public void detach() {
        subscription.unsubscribe();
    }

    @Override
    public void onDuplicateRoutineClicked(Routine routine) {
        if (!repository.canCreateNewRoutine()) {
            view.showError(new DefaultErrorWrapper(RequestType.SAAS_CREATE_ROUTINE));
            return;
        }

        // The analytics event is logged only after the duplicate call returns.
        repository.duplicateRoutine(routine);
        Analytics.logNewRoutine("Duplicate Routine");
    }

    @Override
    public void onMove(List<RoutineListItem> routines) {
        repository.updateRoutineIndexes(routines);
    }

    @Override
    public void onRoutineClicked(Routine routine) {
        // Empty workout case
        Runnable emptyRoutineSelected = () -> {
            Analytics.logWorkoutStart("Select Routine");
            view.startNewFreeWorkout();
        };

        // A null routine is the empty-workout entry, not a saved routine.
        if (routine == null) {
            if (null != repository.workoutInProgress()) {
                view.promptUserAboutWorkoutAlreadyInProgress(emptyRoutineSelected);
            } else {
                emptyRoutineSelected.run();
            }
            return;
        }

        // A saved routine only opens a preview, keyed by its combined id; no workout starts here.
        view.showWorkoutPreview(UniquenessHelper.getCombinedIdForRoutine(routine));
    }

    @Override
    public void onEditRoutineClicked(Routine routine, RoutinesListAdapter.RoutineViewHolder routineViewHolder) {
        view.startEditRoutine(routine);
    }

    @Override
    public void onShareRoutineClicked(Routine routine) {
        Workout workout = routine.getTemplateWorkout();
        // A routine without a template workout has nothing to share, so the click is ignored.
        if (workout == null) {
            return;
        }
        // A null summary and an empty summary both fall back to the "no exercises" string.
        String subtitle = workout.getSetGroupSummary() == null  || workout.getSetGroupSummary().isEmpty()
                ? view.getString(R.string.all_no_exercises)
                : workout.getSetGroupSummary();

        view.showShareSheet(routine, workout.getName(), subtitle);
    }

    @Override
    public void onDeleteRoutineClicked(Routine routine) {
        view.promptDeleteRoutine(routine);
    }

    @Override
    public void onRenameRoutineClicked(Routine routine) {
        // The rename reaches the repository only when the prompt hands back a new name through
        // this callback.
        view.promptRenameRoutine(routine.getTemplateWorkout().getName(), (newName) -> repository.renameRoutine(routine, newName));
    }

    @Override
    public void deleteRoutine(Routine routine) {
        repository.deleteRoutine(routine);
    }

    @Override
    public void saveWorkout(Workout workout, ShareSheet.SaveWorkoutCallback callback) {
        repository.uploadWorkout(workout, callback);
    }

    @Override
    public String getLastTimePerformedString(Routine routine) {
        return repository.getLastTimePerformedString(view.getContext(), routine);
    }
}
