/*
 * Defines the three roles of the routine preview screen. View is implemented by the activity,
 * Presenter holds the loaded routine and decides what each action does, and Repository wraps the
 * Realm database. User events flow from View to Presenter, reads and writes from Presenter to
 * Repository, and display calls from Presenter back to View. View extends ErrorHandler so the
 * presenter can report failures, such as a refused duplicate, through showError.
 */
package io.sydarix.strong.main.routines.preview;

import android.content.Context;

import io.sydarix.strong.common.error.ErrorHandler;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.models.strong.StrongRoutine;
import io.sydarix.strong.data.models.strong.StrongSetGroup;
import io.sydarix.strong.data.models.strong.StrongWorkout;
import io.sydarix.strong.share.ShareSheet;

import java.util.List;

import rx.functions.Action1;

public interface WorkoutPreviewContract {
    interface View extends ErrorHandler {
        void setTitle(CharSequence title);
        void showList(List<StrongSetGroup> data, String lastPerformed);
        void showEditRoutine(StrongWorkout workout);
        void showShareSheet(StrongRoutine routine, String name, String setGroupSummary);
        void showDeleteRoutine(StrongRoutine routine);
        /**
         * newName is called with the text the user confirms and is not called on cancel.
         */
        void onRenameRoutine(String currentName, Action1<String> newName);
        void onStartRoutine(StrongRoutine routine);
        /**
         * onDelete runs only if the user agrees to discard the workout currently in progress.
         */
        void promptUserAboutWorkoutAlreadyInProgress(Runnable onDelete);
        Context getContext();
        String getString(int resId);
    }
    interface Presenter {
        void initUI(String routineCid);
        boolean shouldShowMenu();
        Routine getRoutine(StrongRoutine routine);
        String getLastPerformedString(StrongRoutine routine);
        void saveWorkout(Workout workout, ShareSheet.SaveWorkoutCallback callback);
        void onRenameRoutineClicked();
        void onDeleteRoutine(StrongRoutine routine);
        void onEditRoutineClicked();
        void onDuplicateRoutineClicked();
        void onArchiveRoutineClicked();
        void onShareRoutineClicked();
        void onDeleteRoutineClicked();
        void onStartRoutineClicked();
        /**
         * Discards the in-progress workout before handing the routine to the view to start.
         */
        void startLogWorkout();
    }
    interface Repository {
        Routine getRealmRoutine(StrongRoutine routine);
        StrongRoutine getRoutine(String routineCid);
        String getLastPerformedString(Context context, StrongRoutine routine);
        void deleteRoutine(StrongRoutine routine);
        void duplicateRoutine(StrongRoutine routine);
        void saveRoutine(StrongRoutine routine);
        void deleteWorkoutInProgress();
        boolean canCreateNewRoutine();
        void renameRoutine(Routine routine, String newName);
    }
}
