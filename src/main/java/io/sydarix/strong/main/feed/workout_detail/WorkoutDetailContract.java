/*
 * Defines the three roles of the workout detail screen. View renders the screen and navigates,
 * Presenter holds the loaded workout and decides what happens on each user action, and Repository
 * wraps local database reads and writes. The activity calls Presenter methods, the presenter reads
 * and writes through Repository, and it answers through View.
 */
package io.sydarix.strong.main.feed.workout_detail;

import io.sydarix.strong.common.error.ErrorHandler;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.share.ShareSheet;

import rx.Subscription;
import rx.functions.Action1;

public interface WorkoutDetailContract {
    /**
     * Extends ErrorHandler so the presenter can report failures, such as a refused routine
     * creation, through the same view.
     */
    interface View extends ErrorHandler {

        void editWorkout(Workout workout);

        void deleteWorkoutSession(Workout workout);

        void showSaveAsRoutineDialog(String workoutName);

        void initWorkout(Workout workout, User user);

        void startUploadingPRs();

        void promptUserAboutWorkoutAlreadyInProgress();

        void showShareSheet(Workout workoutSorted, User user);

        void startLogWorkout();
    }

    interface Presenter {
        void subscribe();

        void unsubscribe();

        void initWorkout(String combinedID);

        void onPerformAgainButtonClicked();

        void onCancelWorkoutInProgressConfirmed();

        void saveWorkout(Workout workout, ShareSheet.SaveWorkoutCallback callback);

        void onSaveAsRoutineConfirmed(String routineName);

        void onSaveAsRoutineClicked();

        void onDeleteWorkoutConfirmed();

        void onEditWorkoutClicked();

        void onShareWorkoutClicked();
    }

    interface Repository {

        /**
         * Returns a Subscription that the caller keeps and must unsubscribe. Until then
         * onNewChange receives each notification for the listed model classes.
         */
        Subscription subscribeForDBChanges(
                Class[] changesToFollow, Action1<DBNotification> onNewChange
        );

        User getUser();

        Workout getWorkout(String combinedI);

        Workout getWorkoutInProgress();

        boolean canCreateNewRoutine();

        void deleteWorkoutInProgress();

        void createRoutineFromWorkout(Workout workout, String name);

        void deleteWorkout(Workout workout);

    }
}
