/*
 * Loads one routine by combined id, keeps it as a StrongRoutine, and handles every screen action
 * against that held copy. initUI must run first, because most methods read the routine field
 * without a null check. Local changes go through the repository. The save-before-share step calls
 * the Server directly and reports back through a ShareSheet callback.
 */
package io.sydarix.strong.main.routines.preview;

import com.parse.ParseException;

import io.sydarix.strong.R;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.ParseErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.Server;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.models.strong.StrongRoutine;
import io.sydarix.strong.data.models.strong.StrongWorkout;
import io.sydarix.strong.share.ShareSheet;

import javax.inject.Inject;

public class WorkoutPreviewPresenter implements WorkoutPreviewContract.Presenter {
    private final WorkoutPreviewContract.View view;
    private final WorkoutPreviewContract.Repository repository;
    /**
     * Null until initUI and replaced by each later initUI call, which the activity makes in every
     * onResume.
     */
    private StrongRoutine routine;

    @Inject
    public WorkoutPreviewPresenter(WorkoutPreviewContract.View view, WorkoutPreviewContract.Repository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void initUI(String routineCid) {
        this.routine = repository.getRoutine(routineCid);
        StrongWorkout template = routine.getTemplateWorkout();
        view.setTitle(template.getName());
        // The last-performed text is computed from the freshly loaded routine before the list is
        // shown.
        showList(template, getLastPerformedString(routine));
    }

    private void showList(StrongWorkout workout, String lastPerformed) {
        view.showList(workout.getSetGroups(), lastPerformed);
    }

    @Override
    public boolean shouldShowMenu() {
        // Both flags must be false. For example, a user routine that is archived gets no menu, and
        // so does any global routine.
        return !routine.isGlobal() && !routine.isArchived();
    }

    @Override
    public Routine getRoutine(StrongRoutine routine) {
        // The parameter shadows the field, so this looks up the Realm routine for whatever
        // StrongRoutine is passed, not necessarily the held one.
        return repository.getRealmRoutine(routine);
    }

    @Override
    public String getLastPerformedString(StrongRoutine routine) {
        return repository.getLastPerformedString(view.getContext(), routine);
    }

    @Override
    public void saveWorkout(Workout workout, ShareSheet.SaveWorkoutCallback saveWorkoutCallback) {
        // A null callback is allowed, and the outcome is then ignored. A failure is wrapped with
        // SAVE_WORKOUT_BEFORE_SHARE so that the activity's error breadcrumb names this step.
        Server.saveWorkout(workout, new Server.ServerCallback<Workout>() {
            @Override
            public void onSuccess(Workout data) {
                if (saveWorkoutCallback != null) {
                    saveWorkoutCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(ParseException e) {
                if (saveWorkoutCallback != null) {
                    saveWorkoutCallback.onError(
                            new ParseErrorWrapper(RequestType.SAVE_WORKOUT_BEFORE_SHARE, e));
                }
            }
        });
    }

    @Override
    public void onRenameRoutineClicked() {
        // The lambda runs only after the user confirms. It looks up the Realm routine again at
        // that moment, renames its template, and then updates the on-screen title to the new name.
        view.onRenameRoutine(routine.getTemplateWorkout().getName(), name -> {
            repository.renameRoutine(repository.getRealmRoutine(routine), name);
            view.setTitle(name);
        });
    }

    @Override
    public void onDeleteRoutine(StrongRoutine routine) {
        repository.deleteRoutine(routine);
    }

    @Override
    public void onEditRoutineClicked() {
        view.showEditRoutine(routine.getTemplateWorkout());
    }

    @Override
    public void onDuplicateRoutineClicked() {
        // When the plan limit refuses a new routine, a SAAS_CREATE_ROUTINE error is shown and
        // nothing is copied. The activity still finishes after this call either way.
        boolean canCreateNewRoutine = repository.canCreateNewRoutine();
        if (!canCreateNewRoutine) {
            view.showError(new DefaultErrorWrapper(RequestType.SAAS_CREATE_ROUTINE));
            return;
        }
        repository.duplicateRoutine(routine);
    }

    @Override
    public void onArchiveRoutineClicked() {
        // Flips the archived flag on the held routine and saves it. An unarchived routine becomes
        // archived and an archived one becomes unarchived.
        routine.setArchived(!routine.isArchived());
        repository.saveRoutine(routine);
    }

    @Override
    public void onShareRoutineClicked() {
        StrongWorkout template = routine.getTemplateWorkout();
        String setGroupSummary = template.getSetGroupSummary();
        // A template with no set groups yields an empty summary, which is replaced by the
        // no-exercises string before the share sheet is requested.
        if (setGroupSummary.isEmpty()) {
            setGroupSummary = view.getString(R.string.all_no_exercises);
        }
        view.showShareSheet(routine, template.name, setGroupSummary);
    }

    @Override
    public void onDeleteRoutineClicked() {
        view.showDeleteRoutine(routine);
    }

    @Override
    public void onStartRoutineClicked() {
        // Checks the RealmDB singleton directly rather than going through the repository.
        boolean workoutInProgress = RealmDB.getInstance().getWorkoutInProgress() != null;
        if (!workoutInProgress) {
            view.onStartRoutine(routine);
        } else {
            // With a workout already in progress, starting waits for the user's confirmation, and
            // startLogWorkout runs only then.
            view.promptUserAboutWorkoutAlreadyInProgress(this::startLogWorkout);
        }
    }

    @Override
    public void startLogWorkout() {
        // The old workout is deleted before the routine is handed back, so the in-progress workout
        // is gone before the new one is requested.
        repository.deleteWorkoutInProgress();
        view.onStartRoutine(routine);
    }
}
