/*
 * Drives the finish-workout screen: it loads a workout by combined id from the repository, decides
 * which prompts the view shows, and sends the user's choices back to the repository. Callers set
 * the workout, the LogWorkoutState and, for routine-based workouts, the RoutineChangedStatus
 * before calling prepareFinishView, which switches on the state and reads the status. initUI reads
 * the held workout and user. Every method shares the held workout, and a successful save replaces
 * it with the server's copy.
 */
package io.sydarix.strong.log_workout.finish_workout;

import android.content.Context;

import io.sydarix.strong.R;
import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.RoutineChangedStatus;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.ErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.UserGoalHelper;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.share.ShareSheet;
import io.sydarix.strong.sound.FinishWorkoutSound;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import javax.inject.Inject;

public class FinishWorkoutPresenter implements FinishWorkoutContract.Presenter {

    private final FinishWorkoutContract.View view;
    private final FinishWorkoutContract.Repository repository;
    private final User user;
    private final boolean showUpdateDialog;

    private Workout workout;
    private LogWorkoutState state;
    private RoutineChangedStatus status;

    @Inject
    public FinishWorkoutPresenter(Context context,
                                  FinishWorkoutContract.View view,
                                  FinishWorkoutContract.Repository repository) {
        this.view = view;
        this.repository = repository;
        this.user = repository.getUser();

        // Read only here, so changing the preference after construction does not affect
        // prepareFinishView.
        this.showUpdateDialog = SharedPreferencesHelper.isShowUpdateRoutineDialog(context);
    }

    @Override
    public boolean setWorkout(String workoutCombinedId) {
        workout = repository.getWorkout(workoutCombinedId);

        // The field is overwritten either way, so a failed lookup also drops any workout loaded
        // earlier.
        return workout != null;
    }

    @Override
    public void setWorkoutState(LogWorkoutState state) {
        this.state = state;
    }

    @Override
    public void setRoutineStatus(RoutineChangedStatus status) { this.status = status; }

    @Override
    public String getWorkoutCombinedId() {
        return UniquenessHelper.getCombinedIdForWorkout(workout);
    }

    @Override
    public void saveWorkout(ShareSheet.SaveWorkoutCallback callback) {
        saveWorkout(workout, callback);
    }

    @Override
    public void saveWorkout(Workout workout, ShareSheet.SaveWorkoutCallback callback) {
        // While the repository reports a save in flight, the callback gets an error and no second
        // request starts.
        if (repository.isSavingWorkout()) {
            callback.onError(new DefaultErrorWrapper(RequestType.SAVE_WORKOUT_BEFORE_SHARE_ALREADY_SAVING));
            return;
        }

        view.updateLastSync();
        repository.saveWorkout(workout, new FinishWorkoutRepository.SaveWorkoutCallback2() {
            @Override
            public void onSuccess(Workout workout) {
                // Later calls such as getWorkoutCombinedId and initUI then use the saved copy, not
                // the one passed in.
                FinishWorkoutPresenter.this.workout = workout;
                callback.onSuccess();
            }

            @Override
            public void onError(ErrorWrapper error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void prepareFinishView() {
        // A null state throws NullPointerException here, since the switch has to read the enum.
        switch (state) {
            case RECOVERED_WORKOUT_FROM_ROUTINE:
            case NEW_WORKOUT_FROM_ROUTINE:
                // The prompt appears only when the status reports changes and the preference
                // allows it; otherwise the screen just closes. The prompt's first action updates
                // the origin routine with updateValues false, and its second uses true.
                if (status.hasChanges() && showUpdateDialog) {
                    view.promptUpdateRoutine(status,
                            () -> {
                                updateRoutine(status);
                                view.finish();
                            },
                            () -> {
                                updateValues(status);
                                view.finish();
                            });
                } else {
                    view.finish();
                }
                break;
            case RECOVERED_FREE_WORKOUT:
            case NEW_FREE_WORKOUT:
                // The name dialog opens only if the repository allows another routine, and this
                // branch closes the screen only after a name is confirmed.
                view.promptCreateRoutine(workout.getName(), () -> {
                    if (repository.canCreateNewRoutine()) {
                        view.showSaveAsRoutineDialog(workout.getName(), name -> {
                            onSaveAsRoutineConfirmed(name);
                            view.showToastShort(R.string.all__workout_saved_as_routine);
                            view.finish();
                        });
                    } else {
                        view.showError(new DefaultErrorWrapper(RequestType.SAAS_CREATE_ROUTINE));
                    }
                });
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + state);
        }
    }

    @Override
    public void updateRoutine(RoutineChangedStatus status) {
        repository.updateRoutine(workout, false);
    }

    @Override
    public void updateValues(RoutineChangedStatus status) {
        repository.updateRoutine(workout, true);
    }

    @Override
    public void onSaveAsRoutineConfirmed(String routineName) {
        repository.createRoutineFromWorkout(workout, routineName);
        Analytics.logNewRoutine("Save as Routine");
    }

    @Override
    public void initUI() {
        view.initToolbar();
        view.initWorkoutCard(workout, user);

        if (user.soundEffects()) {
            view.playSuccessSound(getSound());
        }

        // The title gets the weekly goal, the first weekday, the completed-workouts map for week
        // offset 0 and the total count of completed workouts.
        view.initTitle(
                UserGoalHelper.getWorkoutsPerWeek(user),
                user.getFirstWeekday(),
                repository.getWorkoutsCompletedOnWeek(user.getFirstWeekday(), 0),
                repository.countCompletedWorkouts()
        );
    }

    private FinishWorkoutSound getSound() {
        // Any personal record picks the PR sound: for example, 2 records give PR and 0 give
        // REGULAR.
        if (workout.getNumberOfPersonalRecords() > 0) {
            return FinishWorkoutSound.PR;
        } else {
            return FinishWorkoutSound.REGULAR;
        }
    }

    @Override
    public void onShareWorkoutClicked() {
        view.showShareSheet(user, workout);
    }

}
