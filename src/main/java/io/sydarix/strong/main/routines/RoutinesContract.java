/*
 * Declares the view, presenter and repository roles of the routines screen so that each side
 * depends only on these interfaces. The view shows RoutineListItem lists and asks the user for
 * confirmation or input. The presenter receives the screen's events, and the repository reads and
 * changes stored routines and workouts. Several methods take callbacks that receive a later
 * result, such as a new name or the user's choice to start over.
 */
package io.sydarix.strong.main.routines;

import android.content.Context;

import io.sydarix.strong.common.error.ErrorHandler;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.share.ShareSheet;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public interface RoutinesContract {

    interface View extends ErrorHandler {
        void setData(List<RoutineListItem> data);
        /**
         * The runnable starts a new workout if the user chooses to replace the one in progress.
         */
        void promptUserAboutWorkoutAlreadyInProgress(Runnable forceStartNewWorkoutCallback);
        void startCreateNewRoutine();
        void startEditRoutine(Routine routine);
        void showShareSheet(Routine routine, String message, String linkUrl);
        void promptDeleteRoutine(Routine routine);
        /**
         * The callback receives the name the user enters.
         */
        void promptRenameRoutine(String currentValue, Action1<String> renameRoutineCallback);
        void startNewFreeWorkout();
        void showWorkoutPreview(String workoutData);

        String getString(int stringId);
        Context getContext();
        boolean isUIEmpty();
    }

    interface Presenter {
        void deleteRoutine(Routine routine);
        void onRoutineClicked(Routine routine);
        void onNewRoutineClick();
        void detach();
        /**
         * Takes the whole reordered list rather than a from/to pair, the same input as
         * Repository.updateRoutineIndexes.
         */
        void onMove(List<RoutineListItem> listItems);
        void onVisibilityChanged(boolean visible);

        void onArchiveRoutineClicked(Routine routine);
        void onShareRoutineClicked(Routine routine);
        void onDeleteRoutineClicked(Routine routine);
        void onEditRoutineClicked(Routine routine, RoutinesListAdapter.RoutineViewHolder holder);
        void onRenameRoutineClicked(Routine routine);

        void onDuplicateRoutineClicked(Routine routine);
        String getLastTimePerformedString(Routine routine);

        void saveWorkout(Workout workout, ShareSheet.SaveWorkoutCallback callback);
    }

    interface Repository {
        boolean canCreateNewRoutine();
        void updateRoutineIndexes(List<RoutineListItem> listItems);
        List<Routine> getRoutines();
        void uploadWorkout(Workout workout, ShareSheet.SaveWorkoutCallback callback);
        List<RoutineListItem> wrapRoutines(Context context, List<Routine> data);
        void deleteRoutine(Routine routine);
        void renameRoutine(Routine routine, String newName);
        /**
         * Returns an RxJava Subscription, which the caller can unsubscribe to stop receiving
         * notifications for the given model classes.
         */
        Subscription subscribeForDBChanges(Class[] classes, Action1<DBNotification> listener);
        Workout workoutInProgress();
        void deleteWorkoutInProgress();
        void toggleArchived(Routine routine);
        void duplicateRoutine(Routine routine);
        String getLastTimePerformedString(Context context, Routine routine);
    }
}
