/*
 * Defines the model-view-presenter contract for logging a workout. The Presenter takes user
 * actions and lifecycle calls. The View renders LogWorkoutData, shows prompts and menus, and
 * reports list changes. The Repository reads and changes the workout, exercise, set-group, set and
 * note models from the realm package. Apart from four default methods there is no logic here. The
 * shared constants are request codes, string keys and an intent action, which implementations use
 * to route activity results and extras between the three roles.
 */
package io.sydarix.strong.log_workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.common.enums.DistanceUnit;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.PersonalRecordType;
import io.sydarix.strong.common.enums.RoutineChangedStatus;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.common.error.ErrorHandler;
import io.sydarix.strong.common.keyboard.module.plate_calculator.PlateCollection;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.PersistentNote;
import io.sydarix.strong.data.models.realm.Plate;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.log_workout.data.ExerciseSetItem;
import io.sydarix.strong.log_workout.data.LogWorkoutData;
import io.sydarix.strong.log_workout.data.Note;
import io.sydarix.strong.log_workout.data.SetGroupItem;
import io.sydarix.strong.log_workout.warm_up.WarmUpData;
import io.sydarix.strong.ui.popup.SetGroupPopup;

import java.util.Date;
import java.util.List;

/**
 * Holds the three role interfaces plus constants. Nested members of an interface are implicitly
 * public and static, and the constant fields are also final.
 */
public interface LogWorkoutContract {

    /**
     * Request codes for activity results. They are distinct from each other and from the 110–112
     * group below, so onActivityResult can branch on requestCode without ambiguity.
     */
    int REQUEST_CODE_LOG_WORKOUT = 2000;
    int REQUEST_CODE_ADD_WARM_UP_SETS = 3000;
    int REQUEST_CODE_UPGRADE_ACTIVITY = 4000;
    /**
     * The string value does not match the constant's name, so readers and writers of this extra
     * should both use the constant rather than a literal.
     */
    String KEY_WORKOUT_COMBINED_ID = "key_routine_unique_id";
    /**
     * Each key string is unique, so extras stored under these keys cannot overwrite one another in
     * the same Bundle or Intent.
     */
    String KEY_STATE_VALUE = "key_state_value";
    String KEY_IN_ERROR_MODE = "key_in_error_mode";
    String KEY_SET_GROUP_UNIQUE_ID = "key_setGroup_uniqueId";
    /**
     * The action is prefixed with the package path, following the Android convention for keeping
     * custom actions distinct from those of other apps.
     */
    String ACTION_FINISH = "io.sydarix.strong.log_workout.ACTION_FINISH";

    /**
     * A second set of request codes. Their values (110–112) do not collide with 2000/3000/4000
     * above.
     */
    int EXERCISES_REQUEST_CODE = 110;
    int SWAP_EXERCISES_REQUEST_CODE = 111;
    int POPUP_MENU_REQUEST_CODE = 112;

    /**
     * Receives calls from the View and returns state the View needs for rendering, such as the
     * flags, menu data, plate collection and current workout.
     */
    interface Presenter {

        void initUI();
        void subscribe();
        void unsubscribe();
        void onResume();
        void setHasAddedPaddingTop();
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void initWorkoutTimeField();
        void stopWorkoutTimer();
        void finishWorkout();
        boolean isNewRoutine();
        boolean isLoaded();
        boolean isReorderEnabled();
        boolean isHighlightOnClickAttempt();
        boolean isOscillateOnClickAttempt();
        boolean isCheckboxClickEnabled();
        boolean isBypassLongPressListener();

        /**
         * Called once a drag gesture ends. onItemDragged, further down, takes the two set groups
         * involved in a move.
         */
        void onDragFinished(RecyclerView.ViewHolder viewHolder);
        void dispatchUpdateSetNumbers(SetGroup setGroup);
        void dispatchNoteInFocus(int duration);
        void dispatchUpdatePinnedNote(SetGroup setGroup, String note, int index);
        void dispatchUpdateRegularNote(SetGroup setGroup, String note, int index);
        void dispatchAddSet(SetGroupItem setGroupItem);
        void dispatchAddNote(SetGroup setGroup);
        void dispatchWarmUpSetsClicked(SetGroup setGroup);
        /**
         * This is the only note operation that returns a value: the PersistentNote produced by
         * pinning the note at the given position.
         */
        PersistentNote dispatchPinNote(SetGroup setGroup, int position);
        void dispatchUnPinNote(SetGroup setGroup, String note, int position);
        void dispatchDeleteNote(Note note);
        void dispatchDeleteSetGroup(SetGroup setGroup);
        void dispatchDeleteExerciseSet(ExerciseSet exerciseSet);
        void dispatchFinishWorkout();
        /**
         * Supplies the data that SetGroupPopup needs to build the per-set-group overflow menu.
         */
        SetGroupPopup.Data getMoreMenuData(SetGroup setGroup);
        void dispatchWarmUpSetsAdded(double totalOneRepMax);
        void onWorkoutNotesChanged(String text);
        void onShowAdjustWorkoutTimeDialogClicked();

        boolean isCollapsedMode();
        void onMakeSuperSetClicked(List<SetGroup> selectedItems);
        /**
         * minPosition is a boxed Integer, so implementations must allow for null before unboxing
         * it.
         */
        void onUnlinkSuperSetClicked(Integer minPosition, List<SetGroup> selectedItems);
        boolean shouldShowUnlinkSuperSetButton(List<SetGroup> selectedItems);

        PlateCollection getPlateCollection(ExerciseSet exerciseSet);
        Workout getWorkout();

        /**
         * The parameter is named isSecond even though the method switches collapsed mode.
         */
        void setCollapsedMode(boolean isSecond);
        void finishCollapsedMode(int fromPosition, int toPosition);
        void finishSupersetMode();

        void onWorkoutNameChanged(String text);

        void closeKeyboardIfNoteIsInFocus(int position);
        boolean inEditWorkoutOrNewRoutineState();

        void onCancelWorkoutConfirmed();
        void swapExercises(String fromExerciseId, String toExerciseId);
        /**
         * Marked deprecated, so callers get a compiler warning. Its signature stays part of the
         * contract, and every Presenter must still implement it.
         */
        @Deprecated
        void changeExercisePreferredPRType(String exerciseId, PersonalRecordType newPreferredPRType, int position);

        /**
         * The unit-change methods take the current LogWorkoutData along with the exercise, so an
         * implementation can change the unit and the displayed data together.
         */
        void changeExerciseWeightUnitValue(LogWorkoutData logWorkoutData, Exercise exercise, WeightUnit newWeightUnit);
        void changeExerciseDistanceUnitValue(LogWorkoutData logWorkoutData, Exercise exercise, DistanceUnit newDistanceUnit);

        void changeExerciseTimerDuration(Exercise exercise, int duration);
        void changeExerciseWarmupTimerDuration(Exercise exercise, int value);

        /**
         * This method and the next take the same ExerciseSet and TextFieldView pair. TextFieldView
         * is unqualified and not imported, so it resolves from this package.
         */
        boolean[] checkIfExerciseSetValuesHasChanged(ExerciseSet exerciseSet, TextFieldView textFieldView);
        boolean shouldCheckIfExerciseSetValuesHaveChanged(ExerciseSet exerciseSet, TextFieldView textFieldView);

        void onRpeChosen(float value, TextFieldView textFieldView);
        void transferPreviousValuesToValues(ExerciseSet from, ExerciseSet to);
        void transferPreviousValuesToExpectedValues(ExerciseSet from, ExerciseSet to);
        /**
         * The parameter is fully qualified because the nested interface View below shadows
         * android.view.View inside this contract.
         */
        void onShowWorkoutMenuClicked(android.view.View view);
        void onCancelNewRoutine();

        void onSupersetChosen(List<String> positions);
        /**
         * The last two parameters match the arguments of android.os.CountDownTimer's constructor:
         * total duration and tick interval, in milliseconds.
         */
        void onAutomaticTimerConfirmed(boolean automaticTimerOn, long millisInFuture, long countDownInterval);
        void setSupersetData(int position, float restTime);

        void changeBar(Exercise exercise, Bar newBar);

        /**
         * Defaults to false, so only implementations that override it report that a lock icon
         * should be shown.
         */
        default boolean isShowLockIcon() {
            return false;
        }
        void onBackPressed();
        void onHomeButtonPressed();
        void onSwapExercisesClicked(String exerciseId);
        void onExercisesChosen(List<String> list);
        /**
         * Takes the two set groups involved in a drag move. Compare swapSetGroups in the
         * Repository, which also takes a pair.
         */
        void onItemDragged(SetGroup setGroup, SetGroup setGroup1);

        void setBypassLongPressListener(boolean value);
        /**
         * A no-op by default, so implementers may ignore visibility changes.
         */
        default void onVisibilityChanged(boolean isReady) {}

        /**
         * Start and end times arrive as separate callbacks, each carrying a java.util.Date. The
         * Repository mirrors them with setWorkoutStartDate and setWorkoutEndDate.
         */
        void onStartTimeChanged(Date timeInDate);

        void onEndTimeChanged(Date timeInDate);

        void onSaveInstanceState(Bundle bundle);
    }

    /**
     * Extends ErrorHandler, so the Presenter can report errors through the same View reference it
     * uses for rendering.
     */
    interface View extends ErrorHandler {
        Context getContext();
        /**
         * The isRestored flag lets the view tell restored data apart from a fresh load.
         */
        void setData(LogWorkoutData logWorkoutData, boolean isRestored);
        void onDataChanged();
        void promptCancelNewRoutine();
        void promptCancelWorkout();
        /**
         * Unlike the other prompts, this one takes a Runnable for the caller's follow-up action
         * after confirmation.
         */
        void promptDeleteWorkout(Runnable onConfirmed);
        void promptSwapExercises(String exerciseId);
        void startSwapExercisesView(String exerciseId);
        void promptFinishWorkout(String message, String positiveButton, String negativeButton, String neutralButton);
        /**
         * weightUnit is a boxed Double and may be null, while weight and reps are primitives.
         */
        void promptWarmupCalculatorDialog(boolean isUseOneRepMax, Double weightUnit, double weight, int reps);
        void showMessage(String message, int duration);
        void updatePersonalRecords(boolean isUserViewingPRs);
        void onNavigablePopupMenuClosed();
        void onReplacedSetGroups(int fromPosition, int toPosition, SetGroup setGroup);
        void hideOriginalKeyboard();
        void deletedSetGroup(SetGroup replacedSetGroup);
        void onFinishWorkout(Workout workout, LogWorkoutState logWorkoutState, RoutineChangedStatus changedStatus);
        void deleteWorkoutGoogleFit(Workout workout);
        /**
         * Varargs, so one call can announce several set groups; Java also permits calling it with
         * none.
         */
        void onAddedSetGroup(SetGroup... setGroups);
        void onAddedExerciseSet(ExerciseSetItem exerciseSetItem);
        void checkOffCheckbox(ExerciseSet completedExerciseSet);
        /**
         * Overloaded: one form takes no arguments and the other takes an explicit Workout.
         */
        void saveWorkoutGoogleFit();
        void saveWorkoutGoogleFit(Workout workout);
        /**
         * These three list notifications share the shape of set group, its adapter position and a
         * count.
         */
        void onChangedExerciseSets(SetGroup setGroup, int setGroupPosition, int size);
        void onRemovedExerciseSets(SetGroup setGroup, int setGroupPosition, int size);
        void onAddedExerciseSets(SetGroup setGroup, int setGroupPosition, int size);
        /**
         * android.view.View is fully qualified here for the same reason as in the Presenter: the
         * enclosing interface is itself named View.
         */
        void showWorkoutMenu(int menuType, android.view.View view);
        void hideCustomKeyboard();
        void setToolbarTitle(int titleResId);
        void updateRightText(ExerciseSet exerciseSet);
        void updateLeftText(ExerciseSet exerciseSet);
        void scrollToPosition(int position, int y);
        int getState();
        void onNextTextField(TextFieldView textFieldView, ExerciseSet exerciseSet);
        void closeNormal();
        void setWorkoutNotes(String notes);
        void showDialog(DialogFragment fragment, String tag);
        /**
         * Both methods default to no-ops, so only implementations that need them override them.
         */
        default void setSoftInputMode(int softInputMode) {}
        default void detachFromActivity() {}

        void setTitle(String name);
        /**
         * The position lookups return ints computed by the view, which owns the RecyclerView
         * layout.
         */
        int getExpandedPosition(int position);
        int getSetGroupPosition(SetGroup setGroup);

        void initNeverSleep();
        void setWorkoutTimeField(Workout workout);
        /**
         * Takes the state, the user and the initial SetGroupItem list in one call, so the list can
         * be set up from a single snapshot.
         */
        void initRecyclerView(LogWorkoutState mLogWorkoutState, User user, List<SetGroupItem> setGroupItemList);
        int getSetGroupChildCount(SetGroup setGroup);

        void onRpeHelp();
        void saveScrollPosition();
        void restoreScrollPosition();
        void closeWithSlideAnimation();
        void onSupersetLinkingChanged();
        void showAdjustWorkoutTimeDialog(long startDate, long endDate);
        ExerciseSet getCurrentExerciseSet();
        String getString(int string);
    }

    /**
     * The data-access side. Most operations take the Workout, SetGroup, ExerciseSet or Exercise
     * they act on, rather than holding one as state in the interface.
     */
    interface Repository {
        /**
         * Contrast with hideWorkout and deleteWorkoutInProgress further down; these are separate
         * entry points for removing a workout.
         */
        void deleteWorkoutHard(Workout routineInProgress);

        boolean canUsePlateCalculator(User user);
        boolean canUseWarmUpCalculator(User user);

        /**
         * Takes a model class, an operation type and a unique id, which are the inputs of a
         * database-change notification.
         */
        void postDBEmptyEvent(Class<?> clazz1, DBOperationType dbOperationType1, String routineInProgressUniqueId);

        Workout duplicateWorkoutFromRoutine(String routineUniqueId);
        Workout getWorkoutTemplate(String combinedUniqueId);

        DistanceUnit getDistanceUnit(Exercise exercise);
        WeightUnit getWeightUnit(Exercise concretelyTypedExercise);

        Workout getWorkoutInProgress();
        Exercise getExercise(String exerciseId);
        /**
         * Builds the LogWorkoutData that the View receives through setData. It needs a Context
         * alongside the state, user, workout and new-routine flag.
         */
        LogWorkoutData getLogWorkoutData(Context context, LogWorkoutState logWorkoutState, User mUser, Workout routine, boolean isNewRoutine);
        Exercise getExerciseOfSetGroup(Workout workout, String setGroupUniqueId);
        SetGroup replaceExercise(Workout workout, User mUser, SetGroup setGroup, Exercise newExercise);
        SetGroup createSetGroup(LogWorkoutState logWorkoutState, User user, Workout workout, Exercise newExercise);
        void deleteSetGroup(Workout workout, SetGroup setGroup);
        void unlinkSuperSet(Workout workout, List<SetGroup> setGroups, Integer position);
        void swapSetGroups(Workout workout, SetGroup setGroup1, SetGroup setGroup2);
        void addRegularNote(SetGroup setGroup);
        void setExerciseWeightUnit(User user, Exercise exercise, WeightUnit newWeightUnit);
        void setExerciseDistanceUnit(User user, Exercise exercise, DistanceUnit newDistanceUnit);

        void addPersonalRecords(Workout workout);
        SetGroup getSetGroup(Workout workout, String setGroupUniqueId);
        void updatePinnedNote(Exercise exercise, String note, int index);
        void updateRegularNote(SetGroup setGroup, String text, int position);
        PersistentNote pinNote(SetGroup setGroup, int position);
        void unPinNote(SetGroup setGroup, String note, int position);
        void deletePersistentNote(String setGroupUniqueId, int setGroupNote);
        void deleteRegularNote(SetGroup setGroup, int setGroupNote);
        void addWorkoutSetGroup(Workout workout, SetGroup setGroup);
        void deleteExerciseSet(ExerciseSet exerciseSet);
        void transferPreviousValuesToExpectedValues(ExerciseSet exerciseSet, ExerciseSet otherExerciseSet);
        void transferPreviousValuesToValues(ExerciseSet exerciseSet, ExerciseSet otherExerciseSet);
        void setExerciseRpe(ExerciseSet exerciseSet, float rpe);
        void updateExerciseSetsIndexes(List<ExerciseSet> list);

        void hideWorkout(Workout workout);
        Workout createRoutineInProgress(String workoutUniqueId);
        void setWorkoutName(Workout workout, String s);
        void setWorkoutDates(Workout workout, Date startDate, Date endDate);
        Workout createWorkout(String workoutUniqueId);
        void createWorkSet(SetGroup setGroup, double finalWeight);
        void updateWorkSet(ExerciseSet exerciseSet, double finalWeight);

        void createWarmUpSets(WarmUpData warmUpData);
        void setExerciseLastAddedDate(Exercise exercise, Date workoutEndTime);

        double getBodyWeightBeforeDate(Date mDate);
        void setWorkoutBodyWeight(Workout workout, double bodyWeight);
        boolean shouldPlaySoundEffects();
        void setWorkoutInProgress(Workout workoutInProgress, boolean isInProgress);
        /**
         * Methods with the Unmanaged suffix return bars and plates, and getExerciseBarUnmanaged
         * follows the same naming.
         */
        List<Bar> getAllBarsUnmanaged();
        List<Plate> getActivePlatesUnmanaged(WeightUnit weightUnit);
        Bar getNoneBar();

        Bar getDefaultBarUnmanaged();
        Bar getExerciseOrDefaultBarUnmanaged(Exercise exercise);
        /**
         * A group of cleanup operations on the workout in progress, covering exercise sets, set
         * groups and super sets.
         */
        void deleteWorkoutInProgress();
        void cleanSetGroupsReindexSets(Workout routineInProgress);
        void deleteInvalidExerciseSets(Workout routineInProgress);
        void deleteInvalidSetGroups(Workout routineInProgress);
        void deleteInvalidSuperSets(Workout routineInProgress);
        void setRoutineInProgress(Routine routine, boolean isRoutine);

        /**
         * useKgs selects the weight unit in which the previous sets are looked up.
         */
        List<ExerciseSet> getLastExerciseSetsOfExercise(Exercise exercise, SetGroup setGroup, boolean useKgs);
        void setSetGroupSuperSetOrder(SetGroup setGroup, int adapterPosition);

        void createSuperSet(Workout workout, List<SetGroup> selectedItems);
        void hideSetGroup(SetGroup setGroup);

        WeightUnit getWeightUnitOrDefault(Exercise exercise);

        /**
         * Resolves exercise ids in bulk, in the same way that onExercisesChosen and
         * onSupersetChosen in the Presenter pass lists of strings.
         */
        List<Exercise> findManagedExercises(List<String> ids);

        Workout getWorkout(String workoutId);

        void setExerciseBar(User user, Exercise exercise, Bar newBar);
        Bar getExerciseBarUnmanaged(Exercise exercise);

        void setExerciseTimer(Exercise exercise, int duration);

        void setExerciseWarmupTimer(Exercise exercise, int value);

        User getUser();

        void setWorkoutNotes(Workout mWorkoutInProgress, String notes);

        void setWorkoutStartDate(Workout workout, Date date);

        /**
         * The end-date setter is separate from setWorkoutDates, which sets both dates in one call.
         */
        void setWorkoutEndDate(Workout workout, Date date);
    }
}
