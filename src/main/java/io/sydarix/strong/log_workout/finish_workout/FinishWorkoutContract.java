/*
 * Defines the three roles of the finish-workout screen. A Repository supplies the user, the
 * workout, weekly stats and saving. A Presenter is fed the workout id, state and routine status by
 * the activity before initUI. A View is what the presenter calls back to render and prompt. Saving
 * crosses the layers through two callback types: ShareSheet.SaveWorkoutCallback toward the view
 * and FinishWorkoutRepository.SaveWorkoutCallback2 toward the repository.
 */
package io.sydarix.strong.log_workout.finish_workout;

import androidx.collection.SimpleArrayMap;

import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.RoutineChangedStatus;
import io.sydarix.strong.common.error.ErrorHandler;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.share.ShareSheet;
import io.sydarix.strong.sound.FinishWorkoutSound;

import java.util.List;

import rx.functions.Action1;

public interface FinishWorkoutContract {

    interface Repository {
        User getUser();
        Workout getWorkout(String combinedId);
        SimpleArrayMap<String, List<Workout>> getWorkoutsCompletedOnWeek(int year, int week);
        int countCompletedWorkouts();
        boolean isSavingWorkout();
        void saveWorkout(Workout workout, FinishWorkoutRepository.SaveWorkoutCallback2 saveWorkoutCallback);
        boolean canCreateNewRoutine();
        void updateRoutine(Workout workout, boolean updateValuesOnly);
        void createRoutineFromWorkout(Workout workout, String routineName);
    }

    /**
     * FinishWorkoutActivity calls setWorkout, setWorkoutState and setRoutineStatus, then
     * saveWorkout, then initUI. If setWorkout returns false, it stops after the three setters.
     */
    interface Presenter {

        /**
         * Set workout with combinedId
         * @param combinedId the unique combined Id of the workout
         * @return true if workout was set, false if no workout found
         */
        boolean setWorkout(String combinedId);

        String getWorkoutCombinedId();

        void setWorkoutState(LogWorkoutState state);
        void setRoutineStatus(RoutineChangedStatus routineStatus);

        void initUI();

        void prepareFinishView();

        /**
         * onCreate calls the overload without a workout after setWorkout. The share sheet calls
         * the other overload with the workout it was given.
         */
        void saveWorkout(ShareSheet.SaveWorkoutCallback saveWorkoutCallback);

        void onShareWorkoutClicked();

        void saveWorkout(Workout workout, ShareSheet.SaveWorkoutCallback saveWorkoutCallback);

        void updateValues(RoutineChangedStatus routineChangedStatus);

        void updateRoutine(RoutineChangedStatus routineChangedStatus);

        void onSaveAsRoutineConfirmed(String routineName);
    }

    /**
     * finish and getString(int, Object...) match methods the activity already inherits from
     * Android, so implementing them needs no extra code.
     */
    interface View extends ErrorHandler {
        void setSubtitle(String subtitle);

        void promptUpdateRoutine(RoutineChangedStatus routineChangedStatus, Runnable updateAll, Runnable updateValuesOnly);
        void promptCreateRoutine(String dialogTitle, Runnable onConfirm);
        void showSaveAsRoutineDialog(String dialogTitle, Action1<String> onConfirm);


        void showShareSheet(User user, Workout workout);

        void initToolbar();

        void initWorkoutCard(Workout workout, User user);

        void finish();

        String getString(int resId, Object... formatArgs);

        void updateLastSync();

        void showToastShort(int message);

        void initTitle(int mostWeeklyWorkouts, int workoutsPerWeekGoal, SimpleArrayMap<String, List<Workout>> workoutsCompletedOnWeek, int totalWorkouts);

        void playSuccessSound(FinishWorkoutSound sucessfulWorkoutSound);
    }
}
