/*
 * Defines the three roles behind the new-exercise screen. View is driven by the presenter and can
 * also take errors through ErrorHandler. Presenter receives the screen's actions and returns the
 * saved exercise. Repository supplies the user and exercises and carries out save, merge, hide and
 * restore. The activity here talks only to the presenter, which sits between the screen and the
 * repository.
 */
package io.sydarix.strong.main.exercises.new_exercise;

import android.content.Context;

import io.sydarix.strong.common.error.ErrorHandler;
import io.sydarix.strong.common.error.MergeException;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.User;

import rx.functions.Action1;

public interface NewExerciseContract {

  /**
   * Extends ErrorHandler so the presenter can route failures to the same screen.
   */
  interface View extends ErrorHandler {

    void initToolbar(int homeAsUpIndicator);

    void lockCategory();

    void lockName();

    void lockBodyPart();

    void setLockedExerciseFieldsText(String text);

    void showHideButton(boolean show);

    void showRestoreButton(boolean show);

    void showSaveButton();

    void hideSaveButton();

    void hideKeyboard();

    void setToolbarTitle(int titleResId);

    void setExerciseName(String name, boolean setCursorToEnd);

    void setChosenBodyPartText(String text);

    void setChosenCategoryText(String text);

    void showBodyPartsDialog(String[] items, boolean[] itemChecked);

    void showCategoryDialog(String[] items, int checkedItem);

    void setNameError(boolean error);

    void showCategoryError();

    void setMergeExercisesButtonVisibility(boolean show);

    void startExerciseScreenForTransferExerciseData(Exercise mergeExercise);

    void showConfirmTransferDialog(String startExerciseCombinedId,
        int startCount, String endExerciseCombinedId, int endCount, int startPRCount, int endPRCount,
        String startExerciseName);

    void showConfirmHideExerciseDialog(String exerciseName);

    /**
     * Has the same signature as Android's Context.getString, so an Activity fulfils it without
     * extra code, and the presenter can format resource strings through it.
     */
    String getString(int resId, Object... formatArgs);
  }

  interface Presenter {

    /**
     * For a new exercise the id may be empty, and the name may be null.
     */
    void initUI(Context context, String exerciseUniqueId, String exerciseName);

    void onExerciseNameChanged(String name);

    boolean isValid();

    void onBodyPartClicked();

    void onCategoryClicked();

    void onBodyPartsChosen(boolean[] selectedBodyParts);

    void onCategoryChosen(int selectedCategory);

    /**
     * The activity calls this only after isValid returns true; the exercise returned supplies the
     * combined id sent back to the caller.
     */
    Exercise saveExercise(Context context);

    void onTransferExerciseDataClicked();

    void onHideExerciseClicked();

    void onRestoreExerciseClicked();

    /**
     * Receives the string the merge dialog passes back on confirmation.
     */
    void onTransferExerciseDataConfirmed(String exerciseUniqueId);

    void onTargetExerciseSelected(String exerciseUniqueId, Context context);

    void dispatchHideExercise();
  }

  interface Repository {

    User getUser();

    /**
     * Exercises here are unmanaged Realm objects, changed in memory and written back with
     * saveUnmanagedExercise.
     */
    Exercise getUnmanagedExercise(String cid);

    Exercise createUnmanagedExercise(User user);

    void saveUnmanagedExercise(Exercise exercise);

    /**
     * Failures are delivered to the error callback as a MergeException rather than thrown to the
     * caller.
     */
    void mergeExercises(Exercise mergeExercise, Exercise retainedExercise, Action1<MergeException> error);

    void dispatchHideExercise(Exercise exercise);

    void dispatchRestoreExercise(Exercise exercise);
  }
}
