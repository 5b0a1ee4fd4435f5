/*
 * Defines the three roles of the received-workout screen. The Presenter takes the id to load and
 * the user's actions. The Repository queries shared workouts, handles a workout in progress and
 * saves routines. The View displays progress, content and dialogs and ends the screen. View also
 * extends ErrorHandler, so any implementation must provide those methods as well.
 */
package io.sydarix.strong.share;

import com.parse.FindCallback;

import io.sydarix.strong.common.error.ErrorHandler;
import io.sydarix.strong.data.models.parse.ParseWorkout;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;

public interface ReceivedWorkoutContract {
  interface View extends ErrorHandler {
    void showRoutineNameDialog(String workoutName);
    void onSaveAsRoutineDone();
    void showCouldNotFindWorkoutDialog();
    void promptUserAboutWorkoutAlreadyInProgress(Runnable logWorkout);
    void initWorkout(Workout workout, User user);
    void initRoutine(Workout workout, User user);
    void startLogWorkout(Workout workout);
    void showDownloadProgress(String message);
    void hideDownloadProgress();
  }

  interface Repository {
    boolean canCreateNewRoutine();
    void saveSharedWorkoutAsRoutine(Workout workout, String routineName);
    /**
     * Takes both ids and reports its result through a Parse FindCallback rather than a return
     * value.
     */
    void queryWorkout(String workoutObjectId, String workoutUniqueId, FindCallback<ParseWorkout> callback);
    Workout getWorkoutInProgress();
    void prepareShareWorkoutForLogging(User user, Workout workout);
    void deleteWorkoutInProgress();
    Workout createTempWorkout(ParseWorkout parseWorkout);
    User getUser();
    void deleteWorkoutHard(Workout workout);
  }

  interface Presenter {
    void initSharedWorkoutByObjectId(String workoutObjectId);
    void initSharedWorkoutByUniqueId(String workoutUniqueId);
    void onSaveAsRoutineClicked();
    void onStartWorkoutClicked();
    void onRoutineNameSet(String routineName);
    void onBackPressed();
  }

}
