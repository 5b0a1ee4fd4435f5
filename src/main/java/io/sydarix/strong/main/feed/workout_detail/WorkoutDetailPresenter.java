/*
 * Holds the workout loaded by combined id and coordinates the detail screen. Reads and local
 * writes go to the repository, uploads go to SyncHelper or Server, and outcomes go back to the
 * view. The workout field is set only in initWorkout, so every action handler depends on it having
 * run first; the activity does this in onResume. Between subscribe and unsubscribe, a database
 * subscription redraws the view on Workout updates.
 */
package io.sydarix.strong.main.feed.workout_detail;

import com.parse.ParseException;

import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.ParseErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.Server;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.sync.SyncHelper;
import io.sydarix.strong.share.ShareSheet;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class WorkoutDetailPresenter implements WorkoutDetailContract.Presenter {
    private final WorkoutDetailContract.Repository repository;
    private final SyncHelper syncHelper;
    private final WorkoutDetailContract.View view;
    private Subscription dbChangeSubscription;
    /**
     * Stays null until initWorkout runs, and it can still be null if the repository finds no
     * workout for the id.
     */
    private Workout workout;

    @Inject
    public WorkoutDetailPresenter(
            final WorkoutDetailContract.View view,
            final WorkoutDetailContract.Repository repository,
            final SyncHelper syncHelper

    ) {
        this.view = view;
        this.repository = repository;
        this.syncHelper = syncHelper;
    }

    @Override
    public void subscribe() {
        // Only a live subscription blocks this. One that has already been unsubscribed is
        // replaced, so calling subscribe again after unsubscribe works.
        if (dbChangeSubscription != null && !dbChangeSubscription.isUnsubscribed()) {
            throw new IllegalStateException("Cannot subscribe() if already subscribed");
        }

        dbChangeSubscription = repository.subscribeForDBChanges(
                new Class[] {Workout.class}, new Action1<DBNotification>() {
                    @Override
                    public void call(DBNotification dbNotification) {
                        // Only UPDATE and UPDATE_ALL redraw, and they reuse the workout already
                        // held instead of fetching it again. Other operation types, including the
                        // DELETE this screen posts, are ignored.
                        switch (dbNotification.dbOperationType) {
                            case UPDATE:
                            case UPDATE_ALL:
                                view.initWorkout(workout, repository.getUser());
                                break;
                        }
                    }
                }
        );
    }

    @Override
    public void unsubscribe() {
        dbChangeSubscription.unsubscribe();
    }

    @Override
    public void initWorkout(String combinedId) {
        workout = repository.getWorkout(combinedId);
        // The view is called even when the workout is null, and the view then closes the screen.
        view.initWorkout(workout, repository.getUser());
    }

    @Override
    public void onShareWorkoutClicked() {
        view.showShareSheet(workout, repository.getUser());
    }

    @Override
    public void onEditWorkoutClicked() {
        view.editWorkout(workout);
    }

    @Override
    public void onDeleteWorkoutConfirmed() {
        // The record count is read before the delete so it comes from the workout while it still
        // exists.
        final boolean containsPRs =
                workout.getNumberOfPersonalRecords() > 0 ? true : false;
        view.deleteWorkoutSession(workout);
        repository.deleteWorkout(workout);

        // A workout with personal records, for example 2, makes the view schedule the records
        // worker. With 0 records, SyncHelper uploads workouts directly instead.
        if (containsPRs) {
            view.startUploadingPRs();
        } else {
            syncHelper.uploadWorkouts();
        }
    }

    @Override
    public void onSaveAsRoutineClicked() {
        if (!repository.canCreateNewRoutine()) {
            // When the routine limit is reached, the view shows an error tagged
            // SAAS_CREATE_ROUTINE and no name dialog opens.
            view.showError(new DefaultErrorWrapper(RequestType.SAAS_CREATE_ROUTINE));
        } else {
            view.showSaveAsRoutineDialog(workout.getName());
        }
    }

    @Override
    public void onPerformAgainButtonClicked() {
        // Logging starts right away only when no workout is in progress. Otherwise the user is
        // asked to discard the current one first.
        if (repository.getWorkoutInProgress() == null) {
            view.startLogWorkout();
        } else {
            view.promptUserAboutWorkoutAlreadyInProgress();
        }
    }

    @Override public void onCancelWorkoutInProgressConfirmed() {
        // Deletes the in-progress workout before telling the view to start logging, so the new
        // session does not collide with it.
        repository.deleteWorkoutInProgress();
        view.startLogWorkout();
    }

    /**
     * Saves the workout passed in, which hides the field of the same name. The callback is checked
     * for null on both paths, so a caller may pass none.
     */
    @Override public void saveWorkout(
            Workout workout, final ShareSheet.SaveWorkoutCallback saveWorkoutCallback
    ) {
        Server.saveWorkout(workout, new Server.ServerCallback<Workout>() {
            @Override
            public void onSuccess(Workout workout) {
                if(saveWorkoutCallback != null) {
                    saveWorkoutCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(ParseException error) {
                if(saveWorkoutCallback != null) {
                    saveWorkoutCallback.onError(
                            new ParseErrorWrapper(
                                    RequestType.SAVE_WORKOUT_BEFORE_SHARE,
                                    error
                            )
                    );
                }
            }
        });

    }

    @Override
    public void onSaveAsRoutineConfirmed(String routineName) {
        repository.createRoutineFromWorkout(workout, routineName);
        // Records the new routine for analytics after it has been created.
        Analytics.logNewRoutine("Save as Routine");
    }
}
