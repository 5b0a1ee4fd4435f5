/*
 * Drives the workout-logging screen in the modes that LogWorkoutState selects: a free workout, one
 * started from a routine, a recovered workout, editing a performed workout, a new routine and
 * editing a routine. The constructor loads or creates the Workout and builds the first UI.
 * onResume and onPause then acquire and release the keyboard and sound-effect bus subscriptions,
 * the sound players and the one-second elapsed-time ticker, so the two must be called in pairs.
 * View callbacks and keyboard events change Realm objects inside transactions. On finish or back,
 * string snapshots taken at load are compared with fresh ones to decide whether to post change
 * events, sync, or recompute personal records.
 */
package io.sydarix.strong.log_workout;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.util.ArraySet;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.sydarix.strong.R;
import io.sydarix.strong.billing.SaasHelper;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.LogWorkoutToolbar;
import io.sydarix.strong.common.NotificationInfo;
import io.sydarix.strong.common.SoundEffectsBus;
import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.RoutineChangedStatus;
import io.sydarix.strong.common.enums.SoundEffectEvent;
import io.sydarix.strong.common.enums.TimerSound;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.common.google_fit.GoogleFitHelper;
import io.sydarix.strong.common.keyboard.CustomKeyboardBus;
import io.sydarix.strong.common.keyboard.CustomKeyboardEvent;
import io.sydarix.strong.common.keyboard.plate_calculator.PlateCalculator;
import io.sydarix.strong.common.keyboard.plate_calculator.PlateCollection;
import io.sydarix.strong.common.services.UpdatePersonalRecordsService;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.PersistentNote;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.sync.SyncHelper;
import io.sydarix.strong.log_workout.ViewHolders.ExerciseSetViewHolder;
import io.sydarix.strong.log_workout.data.LogWorkoutData;
import io.sydarix.strong.log_workout.data.Note;
import io.sydarix.strong.log_workout.rest_timer.RestTimerBus;
import io.sydarix.strong.log_workout.rest_timer.RestTimerEvent;
import io.sydarix.strong.log_workout.warm_up.WarmUpData;
import io.sydarix.strong.util.MediaPlayerUtil;
import io.sydarix.strong.util.formatters.DurationFormatter;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.formatters.WeightFormatter;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.MixpanelHelper;
import io.sydarix.strong.util.helpers.PersonalRecordHelper;
import io.sydarix.strong.util.helpers.RestTimerHelper;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;
import io.sydarix.strong.util.helpers.UnitHelper;
import io.sydarix.strong.util.helpers.WorkoutHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter behind LogWorkoutContract.View. It holds the Workout being logged or edited, plus the
 * keyboard focus and rest-timer state, which live only while the presenter does.
 */
public class LogWorkoutPresenter implements LogWorkoutContract.Presenter {

    public static boolean KEYBOARD_WAS_OPEN = false;
    public static boolean ON_RESUME = false;
    /**
     * Focus key built as the focused set's id followed by whether it is the left field. For
     * example, id "abc" on the left field gives "abctrue". It is set to an empty string when the
     * keyboard hides.
     */
    public static String CURRENT_TEXT_FIELD_ID;
    /**
     * Project database wrapper, used for queries and helper operations. The realm field below is
     * the raw instance that this class opens its own transactions on.
     */
    private final RealmDB realmDB;
    private final Realm realm;
    private LogWorkoutContract.View view;
    private LogWorkoutToolbar appBarLayout;
    private MediaPlayerUtil addSound;
    private MediaPlayerUtil checkboxSound;
    private MediaPlayerUtil removeSound;
    private final Context context;
    private User user;
    private Workout workout;
    private LogWorkoutState state;
    /**
     * Built by onWarmUpSetsClicked and read by onWarmUpSetsAdded, so the dialog flow must start
     * with the click.
     */
    private WarmUpData warmUpData;
    /**
     * Set group whose warm-up dialog was opened last. New work sets are added to it when none
     * exists.
     */
    private SetGroup lastSetGroupInteraction;
    /**
     * Snapshot from getWorkoutSummary taken at load in the edit and new-routine modes. Comparing
     * it with a fresh summary is how workout-level and routine-level edits are detected.
     */
    private String initialWorkoutSummary;
    /**
     * Snapshot from getExerciseSetsSummary taken at load when editing a performed workout or a
     * routine. Change detection compares it with a freshly built string.
     */
    private String initialExerciseSetSummary;
    /**
     * Previous sets per exercise, keyed by exercise objectId. It is rebuilt in full by
     * updateMapOfPreviousExerciseSets.
     */
    private Map<String, List<ExerciseSet>> lastExerciseSets;
    /**
     * Adapter position of the note row that last took focus, or -1 when no note is focused. The
     * SHOW keyboard event reads it once and then resets it.
     */
    private int currentNoteAdapterPosition;
    /**
     * Non-null only while the elapsed-time ticker is scheduled. onPause clears it, which lets
     * initTimeElapsedHandler create a new one on resume.
     */
    private Handler timeElapsedHandler;
    /**
     * Field currently receiving custom-keyboard input. previousTextField holds the one focused
     * before it, so that field can be told to lose focus.
     */
    private TextFieldView currentTextField;
    private TextFieldView previousTextField;
    /**
     * Makes sure the empty placeholder fades in only the first time it is shown by this presenter.
     * Later empty states show it without the animation.
     */
    private boolean animatedStartDone;
    private Subscription customKeyboardSubscription;
    private Subscription soundEffectSubscription;

    public LogWorkoutPresenter(Context context,
                               LogWorkoutContract.View view,
                               LogWorkoutToolbar appBarLayout,
                               Realm realm,
                               RealmDB realmDB,
                               String id,
                               LogWorkoutState state) {

        this.context = context;
        this.view = view;
        this.appBarLayout = appBarLayout;
        this.realm = realm;
        this.realmDB = realmDB;
        this.state = state;

        this.lastExerciseSets = new HashMap<>();
        this.user = realmDB.getUser();
        this.currentNoteAdapterPosition = -1;

        // Runs last because it depends on user, lastExerciseSets and state, which are all assigned
        // above.
        getRoutineAndInitUI(id);
    }

    @Override
    public void onResume() {
        ON_RESUME = true;

        setToolbarTitles();
        removeRestTimerProgressBarIfNeeded();
        setRestTimerButton();
        showSetGroupsOrPlaceholder();
        scrollToPositionIfNeeded();
        initTimeElapsedHandler();

        if (!view.isRestTimerRunning()) {
            view.hideFullScreenRestTimer();
        }

        // The players are created fresh on every resume because onPause releases them. onPause
        // therefore assumes onResume ran first.
        addSound = new MediaPlayerUtil(context, R.raw.tap_muted, realmDB);
        removeSound = new MediaPlayerUtil(context, R.raw.slide_scissors, realmDB);
        checkboxSound = new MediaPlayerUtil(context, R.raw.skip, realmDB);

        // subscribe for sound effect events
        soundEffectSubscription = SoundEffectsBus.getInstance().subscribeForEvents(new Action1<SoundEffectEvent>() {
            @Override
            public void call(SoundEffectEvent soundEffectEvent) {
                // Maps bus events to sounds. Additions and deletions play without the flag that
                // the checkbox sound passes as true. Events with no case here make no sound.
                switch (soundEffectEvent) {
                    case SET_ADDED:
                        addSound.play(false);
                        break;
                    case SET_DELETED:
                    case SET_GROUP_DELETED:
                        removeSound.play(false);
                        break;
                    case CHECKBOX_CHECKED:
                        checkboxSound.play(true);
                        break;
                }
            }
        });

        // subscribe for custom keyboard events
        customKeyboardSubscription = CustomKeyboardBus.getInstance().subscribeForEvents(new Action1<CustomKeyboardEvent>() {
            @Override
            public void call(CustomKeyboardEvent event) {
                // Events that carry a text field move focus tracking forward: the old current
                // field becomes previous, and the focus key is rebuilt from the new one.
                TextFieldView textFieldView = event.getTextFieldView();
                if (textFieldView != null) {
                    previousTextField = currentTextField;
                    currentTextField = textFieldView;
                    CURRENT_TEXT_FIELD_ID =
                            currentTextField.getExerciseSet().getId() + currentTextField.isLeftField();
                }

                switch (event.getType()) {
                    case SHOW:
                        // Only the previously focused field is told to lose focus here. The new
                        // field is expected to show its own focus.
                        if (previousTextField != null) {
                            previousTextField.loseFocus();
                        }
                        // A note row that took focus before this SHOW means the keyboard is
                        // replacing the note's keyboard. The position is read once and then reset
                        // to -1.
                        boolean isNoteRow = currentNoteAdapterPosition != -1;

                        view.showCustomKeyboard(
                                isNoteRow,
                                ExerciseTypeHelper.plateCalculatorEnabled(currentTextField.getExerciseSet()));
                        currentNoteAdapterPosition = -1;
                        break;
                    case HIDE:
                        // Clearing the key and both field references means a later NEXT, INPUT or
                        // DELETE without a new field is ignored.
                        CURRENT_TEXT_FIELD_ID = "";
                        if (currentTextField != null) {
                            currentTextField.loseFocus();
                            currentTextField = null;
                        }
                        previousTextField = null;
                        view.hideCustomKeyboard();
                        break;
                    case REST_TIMER:
                        // The keyboard's timer key is forwarded as a TOGGLE event.
                        // onRestTimerEvent then decides whether to start or stop the timer.
                        RestTimerBus.getInstance().postRestTimerEvent(RestTimerEvent.createToggleEvent());
                        break;
                    case NEXT:
                        // Returning here leaves the whole event handler, which also skips moving
                        // to the next field.
                        if(currentTextField == null) {
                            return;
                        }

                        ExerciseSet exerciseSet = currentTextField.getExerciseSet();
                        // The set is only checked or filled when it is unchecked and the field has
                        // text or a hint. At most one of the three results is acted on, in the
                        // order check-off, left text, right text.
                        if (shouldCheckIfExerciseSetValuesHaveChanged(exerciseSet, currentTextField)) {
                            boolean[] hasChanged = checkIfExerciseSetValuesHasChanged(exerciseSet);
                            if(hasChanged[0]) {
                                view.checkOffCheckbox(exerciseSet);
                            } else if(hasChanged[1]) {
                                view.updateLeftText(exerciseSet);
                            } else if(hasChanged[2]) {
                                view.updateRightText(exerciseSet);
                            }
                        }
                        // From a left field, focus stays on the same set. From a right field it
                        // moves to the next set, and the keyboard is hidden when WorkoutHelper
                        // finds no next set.
                        if (currentTextField.isLeftField()) {
                            view.onNextTextField(exerciseSet);
                        } else {
                            ExerciseSet nextExerciseSet = WorkoutHelper.getNextExerciseSet(exerciseSet);
                            if (nextExerciseSet == null) {
                                CustomKeyboardBus.getInstance().postEvent(new CustomKeyboardEvent(CustomKeyboardEvent.Type.HIDE));
                            } else {
                                view.onNextTextField(nextExerciseSet);
                            }
                        }
                        break;
                    case INPUT:
                        if (currentTextField != null) {
                            currentTextField.append(event.getInput());
                        }
                        break;
                    case DELETE:
                        if (currentTextField != null) {
                            currentTextField.erase();
                        }
                        break;
                    case TAG:
                        if (currentTextField != null) {
                            view.showExerciseSetTagMenu(currentTextField.getExerciseSet());
                        }
                        break;
                    case NEW_EXERCISE_SET:
                        if (previousTextField != null) {
                            previousTextField.loseFocus();
                        }
                        if (currentTextField != null) {
                            currentTextField.takeFocus();
                        }
                        break;
                    case PLATE_CALCULATOR:
                        // Subscription-gated. The weight shown is the logged or expected kilograms
                        // converted to the exercise's preferred unit, or 0 when neither exists.
                        // PlateCalculator then fits that weight onto the exercise's bar with the
                        // active plates of that unit.
                        if (SaasHelper.canUsePlateCalculator(user)) {
                            ExerciseSet exerciseSet1 = currentTextField.getExerciseSet();
                            Exercise exercise = exerciseSet1.getSetGroup().getExercise();
                            Bar bar = realmDB.getExerciseOrDefaultBar(exercise);
                            WeightUnit weightUnit = WeightUnit.valueOf(UnitHelper.getPreferredWeightUnitValue(user, exercise));
                            Double kilogramsOrExpectedKilograms = exerciseSet1.getKilogramsOrExpectedKilograms();
                            double kg = kilogramsOrExpectedKilograms != null ?
                                    WeightFormatter.getInstance().valueFromKilograms(kilogramsOrExpectedKilograms, weightUnit.getValue()) : 0;
                            PlateCollection plateCollection = PlateCalculator.getPlateCollection(bar, realmDB.getActivePlates(weightUnit), weightUnit, kg);
                            view.showPlateCalculator(plateCollection);
                        } else {
                            view.showError(new DefaultErrorWrapper(RequestType.SAAS_SHOW_PLATE_CALCULATOR));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Subscription-gated entry to the warm-up dialog. It records the set group and builds
     * warmUpData from the first non-warm-up set and the bar weight. It reads the group's first
     * exercise set, so the group must hold at least one set.
     */
    @Override
    public void onWarmUpSetsClicked(SetGroup setGroup) {
        if (SaasHelper.canUseWarmUpCalculator(user)) {
            lastSetGroupInteraction = setGroup;

            Exercise exercise = setGroup.getExercise();
            WeightUnit weightUnit = WeightUnit.valueOf(UnitHelper.getPreferredWeightUnitValue(user, exercise));
            ExerciseSet workSet = setGroup.getFirstNonWarmUpSet();
            double workSetValue = getWorkSet(workSet);
            warmUpData = new WarmUpData();
            warmUpData.setGroup = lastSetGroupInteraction;
            warmUpData.workSetExerciseSet = workSet;
            warmUpData.workSet = workSetValue;
            warmUpData.weightUnit = weightUnit;
            warmUpData.barWeight = getBarWeight(weightUnit, exercise, setGroup.getExerciseSets().get(0));

            view.showWarmUpSetsDialog(setGroup.hasWarmUpSets(), workSetValue, warmUpData.barWeight, weightUnit.getValue());
        } else {
            view.showError(new DefaultErrorWrapper(RequestType.SAAS_SHOW_WARM_UP_CALCULATOR));
        }
    }

    /**
     * Returns -1 when there is no work set or it has neither logged nor expected kilograms, so the
     * dialog gets a marker for no value instead of 0.
     */
    private double getWorkSet(ExerciseSet exerciseSet) {
        return exerciseSet == null ? -1 :
                exerciseSet.getKilogramsOrExpectedKilograms() == null ? -1 :
                        exerciseSet.getKilogramsOrExpectedKilograms();
    }

    /**
     * The bar counts only when the plate calculator is enabled for the group's first row.
     * Otherwise, or when no bar is found, the bar weight is 0.
     */
    private double getBarWeight(WeightUnit weightUnit, Exercise exercise, ExerciseSet firstRowSet) {
        Bar bar = ExerciseTypeHelper.plateCalculatorEnabled(firstRowSet) ? realmDB.getExerciseOrDefaultBar(exercise) : null;
        return bar == null ? 0 : bar.getWeight(weightUnit);
    }

    /**
     * Expects onWarmUpSetsClicked to have filled warmUpData. Warm-up sets are always regenerated
     * from formulas, but the work set is written only when the dialog value differs from the
     * stored one.
     */
    @Override
    public void onWarmUpSetsAdded(final double workSet) {
        if (warmUpData.workSet != workSet) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // A null work set means the group had no non-warm-up set. In that case a new
                    // set numbered 1 carries the value; otherwise the existing set gets it as
                    // expected kilograms and its logged kilograms are cleared.
                    boolean inEditMode = warmUpData.workSetExerciseSet == null;
                    if (inEditMode) {
                        ExerciseSet workSetExerciseSet = ExerciseSet.createExerciseSet(realm, lastSetGroupInteraction, 1);
                        workSetExerciseSet.setExpectedKilograms(workSet);
                        lastSetGroupInteraction.getExerciseSets().add(workSetExerciseSet);
                        view.showMessage(context.getString(R.string.message_created_work_set), Snackbar.LENGTH_SHORT);
                    } else {
                        warmUpData.workSetExerciseSet.setExpectedKilograms(workSet);
                        warmUpData.workSetExerciseSet.setKilograms(null);
                        view.showMessage(context.getString(R.string.message_updated_work_set), Snackbar.LENGTH_SHORT);
                    }
                }
            });
            // Storing the new value means a second confirmation with the same number skips the
            // transaction.
            warmUpData.workSet = workSet;
        }
        realmDB.createWarmUpSetsFromFormulas(warmUpData);
    }

    /**
     * The set must be unchecked, and the field must hold text or show a hint, before pressing NEXT
     * may check it off or copy expected values.
     */
    private boolean shouldCheckIfExerciseSetValuesHaveChanged(ExerciseSet exerciseSet, TextFieldView textFieldView) {
        return !exerciseSet.isChecked() && (!textFieldView.isEmpty() || textFieldView.hasHint());
    }

    /**
     * Returns three flags: index 0 means the set was checked off, index 1 means expected values
     * were copied into the first field, and index 2 means they were copied into the second field.
     * It uses its own default Realm instance, closed before returning. For example, an empty first
     * field with an expected value gets that value copied; if the set is still invalid afterwards,
     * only index 1 is true.
     */
    private boolean[] checkIfExerciseSetValuesHasChanged(final ExerciseSet exerciseSet) {
        final boolean[] changes = new boolean[]{false, false, false};

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A set that is already valid is just checked off. Expected values are copied only
                // into the empty field that currently has focus.
                if (!ExerciseTypeHelper.isInvalid(exerciseSet) && !exerciseSet.isChecked()) {
                    exerciseSet.setChecked(true);
                    changes[0] = true;
                } else if (shouldTransferExpectedValuesForFirstInputField(currentTextField)) {
                    ExerciseTypeHelper.transferExpectedValuesToValuesForFirstInputField(exerciseSet);
                    if (!ExerciseTypeHelper.isInvalid(exerciseSet)) {
                        exerciseSet.setChecked(true);
                        changes[0] = true;
                    } else {
                        changes[1] = true;
                    }
                } else if (shouldTransferExpectedValuesForSecondInputField(currentTextField)) {
                    ExerciseTypeHelper.transferExpectedValuesToValuesForSecondInputField(exerciseSet);
                    if (!ExerciseTypeHelper.isInvalid(exerciseSet)) {
                        exerciseSet.setChecked(true);
                        changes[0] = true;
                    } else {
                        changes[2] = true;
                    }
                }
            }
        });
        realm.close();
        return changes;
    }

    /**
     * Requires a focused field. When moving to another row, a left-field cursor or a disabled
     * first field lands on the row's second field; otherwise it lands on the first field. The
     * plate-calculator key is then refreshed for the new set.
     */
    @Override
    public void setCurrentExerciseSetData(ExerciseSet exerciseSet, ExerciseSetViewHolder viewHolder) {
        previousTextField = currentTextField;
        currentTextField.loseFocus();
        if (currentTextField.isLeftField() || !viewHolder.getFirstInputField().isEnabled()) {
            currentTextField = viewHolder.getSecondInputField();
        } else {
            currentTextField = viewHolder.getFirstInputField();
        }
        currentTextField.takeFocus();
        CURRENT_TEXT_FIELD_ID =
                currentTextField.getExerciseSet().getId() + currentTextField.isLeftField();

        view.updatePlateCalculatorKey(ExerciseTypeHelper.plateCalculatorEnabled(currentTextField.getExerciseSet()));
    }

    private void scrollToPositionIfNeeded() {
        // Only a recovered workout restores scroll. The two saved ints are passed to the view as a
        // position pair.
        if (state == LogWorkoutState.RECOVERED_WORKOUT) {
            int[] positions = SharedPreferencesHelper.getScrollPositionForWorkoutInProgress(context);
            view.scrollToPosition(positions[0], positions[1]);
        }
    }

    private void setRestTimerButton() {
        if (view.isRestTimerRunning()) {
            view.setRestTimerButton(true);
        } else {
            view.setRestTimerButton(false);
        }
    }

    /**
     * Outside of logging, the progress bar is removed for good. While logging, it is only hidden
     * when no rest timer runs, so a running timer keeps its bar after resume.
     */
    private void removeRestTimerProgressBarIfNeeded() {
        if (!state.isLoggingWorkout()) {
            appBarLayout.removeTimerProgressBar();
        } else if (!view.isRestTimerRunning()) {
            appBarLayout.hideTimerProgressBar();
        }
    }

    /**
     * True only for the first input field when it is empty and its set has an expected value for
     * that field. The second-field check below mirrors this for the second input.
     */
    private boolean shouldTransferExpectedValuesForFirstInputField(TextFieldView textFieldView) {
        return textFieldView.getId() == R.id.first_input_value
                && ExerciseTypeHelper.firstInputFieldHasExpectedValue(currentTextField.getExerciseSet())
                && textFieldView.getText().length() == 0;
    }

    private boolean shouldTransferExpectedValuesForSecondInputField(TextFieldView textFieldView) {
        return textFieldView.getId() == R.id.second_input_value
                && ExerciseTypeHelper.secondInputFieldHasExpectedValue(currentTextField.getExerciseSet())
                && textFieldView.getText().length() == 0;
    }

    @Override
    public boolean inEditWorkoutOrNewRoutineState() {
        return !state.isLoggingWorkout();
    }

    @Override
    public boolean isNewRoutine() {
        return state == LogWorkoutState.NEW_ROUTINE;
    }

    /**
     * Back press saves quietly for an edited performed workout, but cleanup runs before the change
     * check, so any cleanup it does counts as a change. A new routine may prompt. Logging states
     * do nothing here.
     */
    @Override
    public void onBackPressed() {
        if (state == LogWorkoutState.EDIT_PERFORMED_WORKOUT) {
            cleanUpSetsBeforeFinish();
            handleWorkoutChanges();
        } else if (state == LogWorkoutState.NEW_ROUTINE) {
            onCancelNewRoutineClicked();
        } else if (state == LogWorkoutState.EDIT_ROUTINE) {
            handleRoutineChanges();
        }
    }

    @Override
    public void onPause() {
        // Undoes what onResume set up: bus subscriptions, the elapsed-time ticker and the three
        // sound players. Nulling the handler lets the next resume start a new ticker.
        if (customKeyboardSubscription != null) customKeyboardSubscription.unsubscribe();
        if (soundEffectSubscription != null) soundEffectSubscription.unsubscribe();

        if (timeElapsedHandler != null) {
            timeElapsedHandler.removeCallbacksAndMessages(null);
            timeElapsedHandler = null;
        }

        addSound.release();
        removeSound.release();
        checkboxSound.release();
    }

    /**
     * Builds the empty recycler, placeholder and button first, then loads or creates the Workout
     * for the state. The edit and new-routine states also take the snapshots that change detection
     * needs later.
     */
    private void getRoutineAndInitUI(String id) {
        if (user.isNeverSleep()) {
            view.initNeverSleep();
        }

        view.initRecyclerView(state, user, new ArrayList<>());
        initEmptyScreenPlaceholder();
        view.initFab();

        switch (state) {
            case NEW_FREE_WORKOUT:
                workout = realmDB.getWorkoutInProgress();
                if (workout == null) {
                    // A free workout resumes any workout already in progress, and only creates a
                    // new one if none exists.
                    workout = realmDB.createWorkout(context);
                }
                break;
            case NEW_WORKOUT_FROM_ROUTINE:
                workout = realmDB.duplicateWorkoutFromRoutine(id);
                break;
            case RECOVERED_WORKOUT:
                workout = realmDB.getWorkout(id);
                break;
            case EDIT_PERFORMED_WORKOUT:
                workout = realmDB.getWorkout(id);
                initialWorkoutSummary = getWorkoutSummary();
                initialExerciseSetSummary = getExerciseSetsSummary();
                break;
            case NEW_ROUTINE:
                workout = realmDB.createRoutineInProgress(context);
                initialWorkoutSummary = getWorkoutSummary();
                break;
            case EDIT_ROUTINE:
                workout = realmDB.getWorkoutTemplate(id);
                initialWorkoutSummary = getWorkoutSummary();
                initialExerciseSetSummary = getExerciseSetsSummary();
                break;
        }

        if (workout != null) {
            // The shared id buffer is reset to this workout. updateMapOfPreviousExerciseSets then
            // appends comma-separated ids, giving for example "w1,w7".
            BaseActivity.EDITING_WORKOUT_UNIQUE_ID.setLength(0);
            BaseActivity.EDITING_WORKOUT_UNIQUE_ID.append(workout.getUniqueId());
        }

        setToolbarTitles();

        updateMapOfPreviousExerciseSets(user.getPreviousSetFromSameRoutine());
    }

    /**
     * Set-level edits take precedence. For the latest workout, personal records are recomputed and
     * workouts uploaded inside the change-event callback; for older workouts the records service
     * is started instead. Edits to the workout alone trigger an upload, a GoogleFitHelper session
     * update and a change event with an empty callback.
     */
    private void handleWorkoutChanges() {
        if (exerciseSetsHasChanged()) {
            if (WorkoutHelper.isLatestWorkout(realmDB, workout)) {
                realmDB.postDBChangedEvent(Workout.class, new Action0() {
                    @Override
                    public void call() {
                        // add possible personal records of edits
                        PersonalRecordHelper.addPersonalRecordIfBetterThanPreviousSet(
                                realmDB, workout.getSetGroupsNotHidden());

                        // start uploading workouts
                        SyncHelper syncHelper = new SyncHelper(context);
                        syncHelper.uploadWorkouts();
                    }
                }, DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForWorkout(workout));
            } else {
                context.startService(new Intent(context, UpdatePersonalRecordsService.class));
            }
        } else if (workoutHasChanged()) {
            SyncHelper syncHelper = new SyncHelper(context);
            syncHelper.uploadWorkouts();
            GoogleFitHelper.updateWorkoutSession(context, workout);

            realmDB.postDBChangedEvent(Workout.class, new Action0() {
                @Override
                public void call() {
                    //do nothing
                }
            }, DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForWorkout(workout));
        }
    }

    /**
     * A change event is posted when either snapshot differs, but an upload starts only for
     * set-level changes. Each exerciseSetsHasChanged call rebuilds the summary string.
     */
    private void handleRoutineChanges() {
        if (routineHasChanged() || exerciseSetsHasChanged()) {
            realmDB.postDBChangedEvent(Routine.class, new Action0() {
                @Override
                public void call() {
                    //do nothing
                }
            }, DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForWorkout(workout));
        }
        if (exerciseSetsHasChanged()) {
            SyncHelper syncHelper = new SyncHelper(context);
            syncHelper.uploadWorkouts();
        }
    }

    /**
     * Change-detection key built from the name, dates and notes, plus each sorted set group's id,
     * notes, superset order and type. Any field left out here will not count as a workout change.
     */
    private String getWorkoutSummary() {
        if (workout == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        builder.append(workout.getName());
        if (workout.getCompletionDate() != null) {
            builder.append(workout.getCompletionDate().toString());
        }
        if (workout.getStartDate() != null) {
            builder.append(workout.getStartDate().toString());
        }
        builder.append(workout.getNotes());

        for (SetGroup setGroup : workout.getSortedSetGroups()) {
            builder.append(setGroup.getUniqueId());
            builder.append(setGroup.getNotesAsOneString());
            builder.append(setGroup.getSuperSetOrder());
            builder.append(setGroup.getType());
        }

        return builder.toString();
    }

    /**
     * Concatenates each set's toString in sorted group and set order. Set changes are detected
     * only for the fields that toString includes.
     */
    private String getExerciseSetsSummary() {
        if (workout == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        for (SetGroup setGroup : workout.getSortedSetGroups()) {
            for (ExerciseSet exerciseSet : setGroup.getSortedExerciseSets()) {
                builder.append(exerciseSet.toString());
            }
        }

        return builder.toString();
    }

    private boolean routineHasChanged() {
        return !initialWorkoutSummary.equals(getWorkoutSummary());
    }

    private boolean workoutHasChanged() {
        return !initialWorkoutSummary.equals(getWorkoutSummary());
    }

    private boolean exerciseSetsHasChanged() {
        return !initialExerciseSetSummary.equals(getExerciseSetsSummary());
    }

    /**
     * Logging states show the workout name and start the elapsed-time ticker. Editing a performed
     * workout shows its date range, and the routine modes show a fixed title without a subtitle.
     */
    private void setToolbarTitles() {
        switch (state) {
            case NEW_FREE_WORKOUT:
            case NEW_WORKOUT_FROM_ROUTINE:
            case RECOVERED_WORKOUT:
                appBarLayout.setTitle(workout.getName());
                // start counting time elapsed
                initTimeElapsedHandler();
                break;
            case EDIT_PERFORMED_WORKOUT:
                appBarLayout.setTitle(workout.getName());
                appBarLayout.setSubTitle(FormatterHelper.getEditWorkoutSubTitle(context, workout.getStartDate(), workout.getCompletionDate()));
                break;
            case NEW_ROUTINE:
                appBarLayout.setTitle(context.getString(R.string.new_routine));
                appBarLayout.hideSubTitle();
                break;
            case EDIT_ROUTINE:
                appBarLayout.setTitle(context.getString(R.string.edit_routine, workout.getName()));
                appBarLayout.hideSubTitle();
                break;
        }
    }

    /**
     * While the view reports a running rest timer the subtitle is not written. The ticker keeps
     * rescheduling, so elapsed time reappears once the timer stops.
     */
    private void setTimeElapsedSubtitle(String timeElapsedSubtitle) {
        if (!view.isRestTimerRunning()) {
            appBarLayout.setSubTitle(timeElapsedSubtitle);
        }
    }


    private void initEmptyScreenPlaceholder() {
        if (state == LogWorkoutState.NEW_ROUTINE) {
            view.initEmptyScreenPlaceholder(context.getString(R.string.no_exercises_placeholder_header_routine));
        } else {
            view.initEmptyScreenPlaceholder(context.getString(R.string.no_exercises_placeholder_header_workout));
        }
    }

    /**
     * An empty workout shows the placeholder, faded in only the first time. Otherwise the list is
     * rebuilt from a new LogWorkoutData, including the activity's current edit-mode flag.
     */
    private void showSetGroupsOrPlaceholder() {
        if (workout.getSetGroupsNotHidden().isEmpty()) {
            // only animate once
            if (animatedStartDone) {
                view.showEmptyScreenPlaceholder();
            } else {
                animatedStartDone = true;
                view.fadeInEmptyScreenPlaceholder();
            }
        } else {
            view.setData(new LogWorkoutData(context, state, user, workout, realmDB, LogWorkoutActivity.inEditMode));
        }
    }

    /**
     * Creates one main-thread ticker that rewrites the elapsed-time subtitle every 1000 ms until
     * the workout is deleted or invalid, or the handler is cleared. The second block refreshes the
     * subtitle right away, so repeat calls from setToolbarTitles and onResume update the text
     * without scheduling twice.
     */
    private void initTimeElapsedHandler() {
        if (state.isLoggingWorkout() && timeElapsedHandler == null) {
            timeElapsedHandler = new Handler();
            timeElapsedHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!workoutIsCanceled() && timeElapsedHandler != null) {
                        String timeElapsed = DurationFormatter.timeElapsedWithLeadingZero(workout.getStartDate(), new Date());
                        setTimeElapsedSubtitle(timeElapsed);
                        timeElapsedHandler.postDelayed(this, 1000);
                    }
                }
            });
        }
        if (state.isLoggingWorkout() && !workoutIsCanceled() && timeElapsedHandler != null) {
            String timeElapsed = DurationFormatter.timeElapsedWithLeadingZero(workout.getStartDate(), new Date());
            setTimeElapsedSubtitle(timeElapsed);
        }
    }

    /**
     * A deleted workout shows up as an invalid Realm object, which stops the ticker and skips
     * toolbar updates.
     */
    private boolean workoutIsCanceled() {
        return workout == null || !workout.isValid();
    }

    /**
     * Builds one OR query of uniqueId-and-objectId pairs. Realm may return matches in a different
     * order, so each exercise is placed back at its position in the selection. Example: with 3
     * existing groups and selection [A, B] returned as B, A, B goes to index 4 (slot 1) and A to
     * index 3 (slot 0).
     */
    @Override
    public void onExercisesChosen(@NonNull ArrayList<String> combinedIds) {
        RealmQuery<Exercise> realmQuery = realm.where(Exercise.class);
        if (combinedIds.size() == 0) {
            return;
        }

        int counter = 0;
        for (String combinedId : combinedIds) {
            String[] ids = UniquenessHelper.splitCombinedId(combinedId);
            String uniqueId = ids[0];
            String objectId = ids[1];

            // Every pair after the first is joined with or(), so the query matches any of the
            // selected exercises.
            if (counter++ > 0) {
                realmQuery = realmQuery.or();
            }
            realmQuery = realmQuery.equalTo("uniqueId", uniqueId).equalTo("objectId", objectId);
        }
        RealmResults<Exercise> exercises = realmQuery.findAll();

        // New groups go after the existing ones. The offset is subtracted again to index the array
        // by selection position.
        int offset = workout.getSortedSetGroups().size();
        SetGroup[] chosenSetGroups = new SetGroup[combinedIds.size()];
        // add setgroups to workout based on sorted list of chosen exercises
        for (int i = 0; i < exercises.size(); i++) {
            // Ids that matched no exercise leave their slot null. If an id is repeated, getIndex
            // picks its last position, so earlier copies also stay null.
            Exercise exercise = exercises.get(i);
            String combinedId = UniquenessHelper.getCombinedIdForExercise(exercise);
            final int index = getIndex(offset, combinedId, combinedIds);
            chosenSetGroups[index - offset] = SetGroup.createSetGroup(state, user, realm, workout, exercise);
        }
        // The workout's list order is the set groups' order, so they are added in selection order.
        for (SetGroup setGroup : chosenSetGroups) {
            // Null slots are skipped, so only exercises that were found are added, in the order
            // they were picked.
            if (setGroup != null) {
                workout.addSetGroupAndSetAsEdited(realm, setGroup);
            }
        }

        // update selected exercises with their previous values
        updateMapOfPreviousExerciseSets(user.getPreviousSetFromSameRoutine());

        // One result names the exercise, and any other count uses the plural string with the
        // number, including 0 when nothing matched.
        String message;
        if (exercises.size() == 1) {
            message = context.getString(R.string.exercise_added, exercises.get(0).getName());
        } else {
            message = context.getString(R.string.exercises_added, exercises.size());
        }
        view.showMessage(message, Snackbar.LENGTH_LONG);

        view.setData(new LogWorkoutData(context, state, user, workout, realmDB, LogWorkoutActivity.inEditMode));
    }

    /**
     * A group that has any valid set asks for confirmation first, because swapping replaces its
     * sets with empty ones.
     */
    @Override
    public void onSwapExercisesClicked(String setGroupUniqueId) {
        SetGroup setGroup = workout.getSetGroups().where().equalTo("uniqueId", setGroupUniqueId).findFirst();

        if (setGroup.hasAnyValidExerciseSets()) {
            view.promptUserBeforeSwappingExercises(setGroupUniqueId);
        } else {
            // show swap exercise view
            view.startSwapExercisesView(setGroupUniqueId);
        }
    }

    /**
     * Replaces a set group with one for another exercise. Position, superset order, notes and
     * dates are kept, and each old set becomes a new blank set with a fresh id, the same set
     * number and only its warm-up or normal tag. The old group is read fully before it is deleted,
     * since a deleted Realm object can no longer be read.
     */
    @Override
    public void swapExercises(String exerciseUniqueId, final String setGroupUniqueId) {
        final Exercise newExercise = realmDB.getExercise(exerciseUniqueId);
        final SetGroup oldSetGroup = workout.getSetGroups().where().equalTo("uniqueId", setGroupUniqueId).findFirst();

        final String oldExerciseName = oldSetGroup.getExercise().getName();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final SetGroup newSetGroup = SetGroup.create(user, workout, newExercise);
                newSetGroup.setIndex(oldSetGroup.getIndex());
                newSetGroup.setSuperSetOrder(oldSetGroup.getSuperSetOrder());
                newSetGroup.setNotes(oldSetGroup.getNotes());
                newSetGroup.setStartDate(oldSetGroup.getStartDate());
                newSetGroup.setCompletionDate(oldSetGroup.getCompletionDate());

                RealmList<ExerciseSet> newExerciseSets = new RealmList<>();
                for (ExerciseSet exerciseSet : oldSetGroup.getExerciseSets()) {
                    ExerciseSet newExerciseSet = new ExerciseSet();
                    newExerciseSet.setId(UUID.randomUUID().toString());
                    newExerciseSet.setTagsValue(ExerciseSetTag.isWarmUp(exerciseSet) ? ExerciseSetTag.WARM_UP.getValue() : ExerciseSetTag.NORMAL.getValue());
                    newExerciseSet.setSetGroup(newSetGroup);
                    newExerciseSet.setSetNumber(exerciseSet.getSetNumber());
                    newExerciseSet.setExerciseTypeValue(newExercise.getExerciseTypeValue());
                    newExerciseSets.add(newExerciseSet);
                }
                newSetGroup.setExerciseSets(newExerciseSets);
                // The group is built unmanaged and then copied into Realm. The managed copy is the
                // one linked to the workout and the exercise.
                final SetGroup newSetGroupRealmObject = realm.copyToRealm(newSetGroup);

                oldSetGroup.delete();
                workout.getSetGroups().add(newSetGroupRealmObject);
                newSetGroupRealmObject.getExercise().getSetGroups().add(newSetGroupRealmObject);
                workout.setHasLocalChanges(true);
            }
        });

        // update selected exercises with their previous values
        updateMapOfPreviousExerciseSets(user.getPreviousSetFromSameRoutine());

        String message = context.getString(R.string.exercise_added, newExercise.getName());
        view.showMessage(message, Snackbar.LENGTH_LONG);

        view.setData(new LogWorkoutData(context, state, user, workout, realmDB, LogWorkoutActivity.inEditMode));
    }

    /**
     * Returns the offset plus the last position whose id equals combinedId. If nothing matches it
     * returns offset + 0, for example 5 with offset 5.
     */
    private int getIndex(int offset, String combinedId, List<String> combinedIds) {
        int index = 0;
        for (int i = 0; i < combinedIds.size(); i++) {
            if (combinedIds.get(i).equals(combinedId)) {
                index = i;
            }
        }
        return offset + index;
    }

    /**
     * Updates the map cache of previous exercise sets for exercises in the current workout
     * and appends the unique ids of the workouts they come from to the editing workout ids.
     */
    private void updateMapOfPreviousExerciseSets(boolean inSameFolder) {
        // The ArraySet keeps each source workout id once per call. If two groups share an
        // exercise, the later group's entry replaces the earlier one in the map, since both have
        // the same objectId key.
        Set<String> workoutsUniqueIds = new ArraySet<>();
        lastExerciseSets.clear();

        for (SetGroup setGroup : workout.getSetGroupsNotHidden()) {
            Exercise exercise = setGroup.getExercise();
            List<ExerciseSet> lastExerciseSetsOfExercise = realmDB.getLastExerciseSetsOfExercise(exercise, setGroup, inSameFolder);
            this.lastExerciseSets.put(exercise.getObjectId(), lastExerciseSetsOfExercise);
            if (lastExerciseSetsOfExercise.size() > 0) {
                workoutsUniqueIds.add(lastExerciseSetsOfExercise.get(0).getSetGroup().getWorkout().getUniqueId());
            }
        }

        for (String id : workoutsUniqueIds) {
            BaseActivity.EDITING_WORKOUT_UNIQUE_ID.append(",").append(id);
        }
    }

    /**
     * An unchanged new routine is deleted without asking. Otherwise the view asks before
     * discarding it.
     */
    private void onCancelNewRoutineClicked() {
        if (!routineHasChanged()) {
            onCancelRoutineConfirmed();
        } else {
            view.promptUserBeforeCancelRoutine();
        }
    }

    /**
     * Hard-deletes the unsaved routine's workout and closes the screen.
     */
    @Override
    public void onCancelRoutineConfirmed() {
        realmDB.deleteWorkoutHard(workout);
        view.closeNewRoutine();
    }

    /**
     * Deletes the in-progress workout and stops the rest timer before the view closes, so no timer
     * outlives the workout.
     */
    @Override
    public void onCancelWorkoutConfirmed() {
        MixpanelHelper.eventWorkoutCancelled(context);
        realmDB.deleteWorkoutInProgress();
        view.stopRestTimer();
        view.cancelLogWorkout();
    }

    /**
     * Logging states and a new routine show finish, while the edit states show details.
     */
    @Override
    public String getFinishButtonTitle() {
        return state.isLoggingWorkout() || state == LogWorkoutState.NEW_ROUTINE
                ? context.getString(R.string.finish)
                : context.getString(R.string.details);
    }

    /**
     * Decides whether finishing needs a prompt. No groups gives an error; edit and routine modes
     * finish at once; logging with some invalid sets or with only valid sets asks first, with
     * different text; logging with nothing valid gives an error.
     */
    @Override
    public void onFinishWorkoutClicked() {
        if (workout.getSortedSetGroups().size() == 0) {
            // no exercises chosen
            view.showMessage(context.getString(R.string.error_finish_with_no_setgroups), Snackbar.LENGTH_SHORT);
        } else if (!state.isLoggingWorkout()) {
            // not during workout (routine or performed workout)
            onFinishWorkoutConfirmed();
        } else if (workout.hasInvalidExerciseSets() && workout.hasAnyValidExerciseSets()) {
            // during workout with some invalid exercisesets
            String alertTitle = context.getString(R.string.are_you_finished_with_workout);
            // The invalid-sets warning goes with this prompt, which is shown only when some sets
            // are valid too.
            String alertMsg = context.getString(R.string.finish_workout_message_invalid);
            String positiveButton = context.getString(R.string.finish_workout);
            String negativeButton = context.getString(R.string.cancel);
            view.promptUserBeforeSave(alertTitle, alertMsg, positiveButton, negativeButton);
        } else if (workout.hasAnyValidExerciseSets()) {
            // during workout with all valid exercise sets
            String alertTitle = "";
            // An empty title is passed, so this prompt shows only the message.
            String alertMsg = context.getString(R.string.finish_workout_message_valid);
            String positiveButton = context.getString(R.string.finish);
            String negativeButton = context.getString(R.string.cancel);
            view.promptUserBeforeSave(alertTitle, alertMsg, positiveButton, negativeButton);
        } else {
            // during workout with no valid exercisesets
            view.showMessage(context.getString(R.string.error_finish_with_nothing_completed), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void onFinishWorkoutConfirmed() {
        // Stays NONE unless a workout started from a routine turns out to differ from that
        // routine.
        RoutineChangedStatus routineChangedStatus = RoutineChangedStatus.NONE;
        if (state.isLoggingWorkout()) {
            // finish the workout synchronously using a transaction
            Crashlytics.log("Finished logging workout with combinedId: " + UniquenessHelper.getCombinedIdForWorkout(workout));
            // Invalid data is deleted before the transaction opens. Inside it,
            // clearInvalidSupersets takes its in-transaction path, every remaining set is checked
            // and renumbered 1..n in sorted order (for example numbers 1, 3, 4 become 1, 2, 3),
            // and personal records are computed.
            workout.deleteInvalidData();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Date date = new Date();
                    workout.setCompletionDate(date);
                    RealmList<SetGroup> setGroups = workout.getSetGroupsNotHidden();
                    clearInvalidSupersets(setGroups);
                    for (SetGroup setGroup : setGroups) {
                        if (state != LogWorkoutState.EDIT_PERFORMED_WORKOUT &&
                                !setGroup.isHidden()) {
                            setGroup.setCompletionDate(date);
                        }
                        RealmList<ExerciseSet> exerciseSets = setGroup.getSortedExerciseSets();
                        for (int i = 0; i < exerciseSets.size(); i++) {
                            ExerciseSet exerciseSet = exerciseSets.get(i);
                            exerciseSet.setChecked(true);
                            exerciseSet.setSetNumber(i + 1);
                        }
                    }

                    // save potential personal records
                    PersonalRecordHelper.addPersonalRecordIfBetterThanPreviousSet(
                            realmDB, setGroups);

                    // connect the last body weight measurement before the workout start to the workout
                    double bodyWeightKilograms = realmDB.getLastBodyWeightBeforeDate(workout.getStartDate());
                    // Links the last body weight recorded before the start time, then marks the
                    // workout finished.
                    workout.setBodyWeightKilograms(bodyWeightKilograms);
                    workout.setInProgress(false);

                    MixpanelHelper.eventWorkoutSaved(context, workout);
                    MixpanelHelper.updateWorkoutSpesificEvents(context);
                }
            });

            if (state == LogWorkoutState.NEW_WORKOUT_FROM_ROUTINE) {
                // Runs after the transaction has committed, so the comparison sees the finished
                // workout.
                routineChangedStatus = workout.differFromItsOriginRoutine();
            }
        } else if (state == LogWorkoutState.EDIT_PERFORMED_WORKOUT) {
            Crashlytics.log("Finished editing workout with combinedId: " + UniquenessHelper.getCombinedIdForWorkout(workout));
            // An edited performed workout is cleaned up first, and then personal records are
            // recomputed in their own transaction.
            cleanUpSetsBeforeFinish();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // save potential personal records
                    PersonalRecordHelper.addPersonalRecordIfBetterThanPreviousSet(
                            realmDB, workout.getSetGroupsNotHidden());
                }
            });
        } else if (state == LogWorkoutState.NEW_ROUTINE) {
            MixpanelHelper.eventNewRoutine(context, "Custom Routine");
            Crashlytics.log("Finished creating routine with combinedId: " + UniquenessHelper.getCombinedIdForWorkout(workout));
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The workout and its routine both leave the in-progress state, which is what
                    // saves the new routine.
                    workout.setInProgress(false);
                    workout.getRoutine().setInProgress(false);
                }
            });
        } else if (state == LogWorkoutState.EDIT_ROUTINE) {
            Crashlytics.log("Finished editing routine with combinedId: " + UniquenessHelper.getCombinedIdForWorkout(workout));
            handleRoutineChanges();
        }

        Crashlytics.log("Finishing LogWorkout");

        // let the view show the finish workout view
        view.showFinishWorkoutView(workout, state, routineChangedStatus);

        // Every state ends by handing the workout and routine status to the view's finish screen.
        Crashlytics.log("Finished LogWorkout");
    }

    /**
     * Each step runs outside a transaction; only clearInvalidSupersets opens one when needed.
     */
    private void cleanUpSetsBeforeFinish() {
        workout.deleteInvalidData();
        clearInvalidSupersets(workout.getSetGroupsNotHidden());
        workout.checkOffAllValidExerciseSets();
    }

    /**
     * Also called from inside the finish transaction. Realm forbids nested transactions, so it
     * opens one only when none is active.
     */
    private void clearInvalidSupersets(final RealmList<SetGroup> setGroups) {
        if (realm.isInTransaction()) {
            Set<Integer> superSetOrders = getSuperSetOrders(setGroups);
            workout.clearSuperSetsIfNeeded(superSetOrders);
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Set<Integer> superSetOrders = getSuperSetOrders(setGroups);
                    workout.clearSuperSetsIfNeeded(superSetOrders);
                }
            });
        }
    }

    @Override
    public void transferPreviousValuesToExpectedValues(ExerciseSet exerciseSet, ExerciseSet previousExerciseSet) {
        realmDB.transferPreviousValuesToExpectedValues(exerciseSet, previousExerciseSet);
    }

    @Override
    public void transferPreviousValuesToValues(ExerciseSet exerciseSet, ExerciseSet previousExerciseSet) {
        realmDB.transferPreviousValuesToValues(exerciseSet, previousExerciseSet);
    }

    /**
     * The group's superset order is read and then removed from it before clearSuperSetIfNeeded, so
     * the group being deleted no longer carries that order when the workout checks it. Indexes are
     * compacted in a separate transaction, and an emptied workout hides the keyboard and shows the
     * placeholder.
     */
    @Override
    public void deleteSetGroup(final SetGroup setGroup) {
        // delete the setGroup
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Integer superSetOrder = setGroup.getSuperSetOrder();
                setGroup.setSuperSetOrder(null);
                workout.clearSuperSetIfNeeded(superSetOrder);
                setGroup.delete();
            }
        });

        updateSetGroupIndexes();

        if (workout.getSetGroupsNotHidden().isEmpty()) {
            CustomKeyboardBus.getInstance().postEvent(new CustomKeyboardEvent(CustomKeyboardEvent.Type.HIDE));
            view.showEmptyScreenPlaceholder();
        }
    }

    @Override
    public void onDeleteExerciseSet(final ExerciseSet exerciseSet) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The workout is marked edited first, because the set cannot be read once
                // deleteFromRealm has run.
                exerciseSet.setWorkoutAsEdited();
                exerciseSet.deleteFromRealm();
            }
        });
    }

    @Override
    public void onDeleteNote(Note note) {
        // Pinned notes are removed through the exercise's id, which covers every group of that
        // exercise. Regular notes are removed from this set group only.
        if (note.isPinned) {
            realmDB.deletePersistentNote(note.setGroupItem.setGroup.getExercise().getUniqueIdOrObjectId(), note.index);
        } else {
            realmDB.deleteRegularNote(note.setGroupItem.setGroup, note.index);
        }
    }

    @Override
    public void onAddNote(SetGroup setGroup) {
        realmDB.addRegularNote(setGroup);
    }

    /**
     * Hides the custom keyboard and records the note's position, so a later SHOW knows it came
     * from a note row.
     */
    @Override
    public void noteInFocus(int adapterPosition) {
        CustomKeyboardBus.getInstance().postEvent(new CustomKeyboardEvent(CustomKeyboardEvent.Type.HIDE));

        currentNoteAdapterPosition = adapterPosition;
    }

    @Override
    public PersistentNote pinNote(SetGroup setGroup, int index) {
        return realmDB.pinNote(setGroup, index);
    }

    @Override
    public void unPinNote(SetGroup setGroup, String title, int index) {
        realmDB.unPinNote(setGroup, title, index);
    }

    @Override
    public void updateRegularNote(SetGroup setGroup, String text, int position) {
        realmDB.updateRegularNote(setGroup, text, position);
    }

    @Override
    public void updatePinnedNote(Exercise exercise, String text, int position) {
        realmDB.updatePinnedNote(exercise, text, position);
    }

    @Override
    public void closeKeyboardIfNoteIsInFocus(int adapterPosition) {
        // Only the note row recorded by noteInFocus can close the system keyboard. The position is
        // then reset to -1.
        if (adapterPosition != -1 && adapterPosition == currentNoteAdapterPosition) {
            view.hideOriginalKeyboard();
            currentNoteAdapterPosition = -1;
        }
    }

    /**
     * Renumbers sets 1..n in sorted order, for example after a deletion leaves gaps.
     */
    @Override
    public void updateSetNumbers(SetGroup setGroup) {
        final RealmList<ExerciseSet> exerciseSets = setGroup.getSortedExerciseSets();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < exerciseSets.size(); i++) {
                    exerciseSets.get(i).setSetNumber(i + 1);
                }
            }
        });
    }

    @Override
    public void updateSetGroupIndexes() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                workout.updateSetGroupIndexes();
            }
        });
    }

    /**
     * A deleted set that owns the running timer stops it before the edit-state guard, so this also
     * happens while editing. Otherwise only logging states handle START, TOGGLE, STOP and UPDATE.
     */
    @Override
    public void onRestTimerEvent(RestTimerEvent event) {
        if (event.signal == RestTimerEvent.Signal.EXERCISE_SET_DELETED) {
            if (RestTimerHelper.restTimerExerciseWasDeleted(event.exerciseSet)) {
                view.stopRestTimer();
            }
        }

        // do not handle events while in edit state
        if (inEditWorkoutOrNewRoutineState()) {
            view.setRestTimerButton(false);
            return;
        }

        if (event.signal == RestTimerEvent.Signal.START) {
            RestTimerHelper.setRestTimerExerciseSet(event.exerciseSet);
            // only start if autostart is enabled or the event
            // was not fired from clicking the checkbox
            boolean shouldStart =
                    event.source != RestTimerEvent.Source.CHECKBOX
                            || user.isAutoTimer();
            // A checkbox-triggered START only starts the timer when auto-start is on. Starts from
            // any other source always run.
            if (shouldStart) {
                startRestTimer(user, RestTimerHelper.getRestTimerExerciseSet(), workout);
                view.setRestTimerButton(true);
                appBarLayout.showRestTimerToolbar(
                        context.getString(R.string.log_workout_rest_title, DurationFormatter.stringFromSeconds(RestTimerHelper.getStartDuration(user))),
                        context.getString(R.string.tap_to_edit_rest_timer));
            }
        } else if (event.signal == RestTimerEvent.Signal.TOGGLE) {
            if (view.isRestTimerRunning()) {
                view.stopRestTimer();
            } else {
                // Toggling on ties the timer to the set of the focused field.
                RestTimerHelper.setRestTimerExerciseSet(currentTextField.getExerciseSet());
                startRestTimer(user, RestTimerHelper.getRestTimerExerciseSet(), workout);
                appBarLayout.showRestTimerToolbar(
                        context.getString(R.string.log_workout_rest_title, DurationFormatter.stringFromSeconds(RestTimerHelper.getStartDuration(user))),
                        context.getString(R.string.tap_to_edit_rest_timer));
                view.setRestTimerButton(true);
            }
        } else if (event.signal == RestTimerEvent.Signal.STOP) {
            view.hideFullScreenRestTimer();
            view.hideRestTimerNotification();
            view.setRestTimerButton(false);
            // A cancelled workout is no longer valid, so the toolbar is restored only while the
            // workout still exists.
            if (!workoutIsCanceled()) {
                appBarLayout.hideTimerProgressBar();
                setToolbarTitles();
            }
        } else if (event.signal == RestTimerEvent.Signal.UPDATE) {
            // Each tick records its set and pushes the spent and start seconds to the toolbar bar
            // and the full-screen view.
            RestTimerHelper.setRestTimerExerciseSet(event.exerciseSet);
            appBarLayout.setRestTimerProgress(event.secondsSpent, event.secondsStart);
            view.setFullscreenRestTimerProgress(event.secondsSpent, event.secondsStart);
        }
    }

    /**
     * Reads duration, sound, vibration and notification text from the user, then starts the view's
     * timer. The full-screen timer opens only when that setting is on.
     */
    private void startRestTimer(User user, ExerciseSet exerciseSet, Workout workout) {
        Realm realm = Realm.getDefaultInstance();

        int startDurationInSeconds = RestTimerHelper.getStartDuration(user);
        NotificationInfo notificationInfo = RestTimerHelper.getNotificationStrings(user, workout);
        TimerSound timerSound = TimerSound.valueOf(user.getRestTimerSound());
        view.startRestTimer(exerciseSet, workout, startDurationInSeconds, user.isTimerVibrate(), timerSound, notificationInfo);
        if (user.isAutoTimerFullScreen()) {
            view.showFullScreenRestTimer(
                    RestTimerHelper.getRestTimerTitle(user, workout),
                    startDurationInSeconds,
                    user.getTimerIncrementValue());
        }
        realm.close();
    }

    @Override
    public void onRestTimerIncrementSettingChanged(int timerIncrementValue) {
        RestTimerHelper.onRestTimerIncrementSettingChanged(user, timerIncrementValue);
    }

    @Override
    public void onRestTimerAutoFullScreenSettingChanged(boolean autoTimerFullScreen) {
        RestTimerHelper.onRestTimerAutoFullScreenSettingChanged(user, autoTimerFullScreen);
    }

    @Override
    public void onRestTimerAutoStartSettingChanged(boolean autoTimer) {
        RestTimerHelper.onRestTimerAutoStartSettingChanged(user, autoTimer);
    }

    @Override
    public void onRestTimerVibrateUponFinishSettingChanged(boolean vibrateUponFinish) {
        RestTimerHelper.onRestTimerVibrateSettingChanged(user, vibrateUponFinish);
    }

    /**
     * Restores the rest-timer toolbar and both progress displays from values the view already
     * holds.
     */
    @Override
    public void showRestTimerToolbar(String title, String subTitle, int secondsSpent, int secondsStart) {
        appBarLayout.showRestTimerToolbar(title, subTitle);
        appBarLayout.setRestTimerProgress(secondsSpent, secondsStart);
        view.setFullscreenRestTimerProgress(secondsSpent, secondsStart);
    }

    /**
     * Clears any supersets the selected groups already belong to, then gives them all the first
     * free order. When getFirstAvailableSuperSetOrder returns -1, order 0 is used. For example,
     * groups in superset 2 are cleared from it and, if order 1 is free, all of them get 1.
     */
    @Override
    public void onMakeSuperSetClicked(final List<SetGroup> selectedSetGroups) {
        Answers.getInstance().logCustom(new CustomEvent("LogWorkout").putCustomAttribute("SuperSet", "Button click"));

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                workout.clearSuperSets(getSuperSetOrders(selectedSetGroups));
                int minimumSuperSetOrder = workout.getFirstAvailableSuperSetOrder();
                if (minimumSuperSetOrder == -1) {
                    for (SetGroup setGroup : selectedSetGroups) {
                        setGroup.setSuperSetOrder(0);
                    }
                } else {
                    for (SetGroup setGroup : selectedSetGroups) {
                        setGroup.setSuperSetOrder(minimumSuperSetOrder);
                    }
                }
                view.onSupersetLinkingChanged();
            }
        });
    }

    /**
     * Collects distinct non-null superset orders. Groups that are not in a superset are skipped.
     */
    private Set<Integer> getSuperSetOrders(List<SetGroup> selectedSetGroups) {
        Set<Integer> superSetOrders = new HashSet<>();
        for (SetGroup setGroup : selectedSetGroups) {
            Integer superSetOrder = setGroup.getSuperSetOrder();
            if (superSetOrder != null) {
                superSetOrders.add(superSetOrder);
            }
        }
        return superSetOrders;
    }

    /**
     * Orders are collected before deletion, because a deleted group's order cannot be read. The
     * groups are deleted from last to first, and any superset that may now be broken is cleared
     * afterwards.
     */
    @Override
    public void onDeleteSelectedSetGroups(final List<SetGroup> selectedSetGroups) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Set<Integer> superSetOrders = getSuperSetOrders(selectedSetGroups);
                for (int i = selectedSetGroups.size() - 1; i >= 0; i--) {
                    selectedSetGroups.get(i).delete();
                }
                workout.clearSuperSetsIfNeeded(superSetOrders);
            }
        });

        if (workout.getSetGroupsNotHidden().isEmpty()) {
            view.showEmptyScreenPlaceholder();
        }
    }

    /**
     * True only when the selection is non-empty and every group has the same non-null order. For
     * example, [2, 2] gives true, while [2, null] and [2, 3] give false.
     */
    @Override
    public boolean shouldShowUnlinkSuperSetButton(List<SetGroup> selectedSetGroups) {
        if (selectedSetGroups.size() < 1) {
            return false;
        }

        Integer previousSuperSetOrder = selectedSetGroups.get(0).getSuperSetOrder();
        if (previousSuperSetOrder == null) {
            return false;
        }
        for (int i = 1; i < selectedSetGroups.size(); i++) {
            Integer newSuperSetOrder = selectedSetGroups.get(i).getSuperSetOrder();
            if (newSuperSetOrder == null || !newSuperSetOrder.equals(previousSuperSetOrder)) {
                return false;
            }
            previousSuperSetOrder = newSuperSetOrder;
        }

        return true;
    }

    /**
     * Does nothing for an empty list or a null order. Only groups carrying the given order lose
     * it, and then the workout checks that superset again.
     */
    @Override
    public void onUnlinkSuperSetClicked(final Integer superSetOrder, final List<SetGroup> setGroups) {
        if (setGroups.size() == 0 || superSetOrder == null) {
            return;
        }

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SetGroup setGroup : setGroups) {
                    if (setGroup.getSuperSetOrder() != null && setGroup.getSuperSetOrder().equals(superSetOrder)) {
                        setGroup.setSuperSetOrder(null);
                    }
                }
                workout.clearSuperSetIfNeeded(superSetOrder);
            }
        });

        view.onSupersetLinkingChanged();
    }

    /**
     * Adds the user's increment, for example 90 + 30 = 120 seconds. The new duration is saved and
     * pushed to the toolbar and the view.
     */
    @Override
    public void onIncreaseRestTimer(int currentSeconds) {
        int increment = user.getTimerIncrementValue();
        int newDuration = currentSeconds + increment;
        RestTimerHelper.saveRestTimerDuration(newDuration);
        appBarLayout.increaseDuration(newDuration);
        view.increaseRestTimer(newDuration);
    }

    /**
     * Results that are not strictly positive are ignored, for example 30 - 30 = 0, so the timer
     * never drops to zero or below. The same increaseDuration calls apply the shorter value.
     */
    @Override
    public void onDecreaseRestTimer(int currentSeconds) {
        int increment = user.getTimerIncrementValue();
        int newDuration = currentSeconds - increment;
        if (newDuration > 0) {
            RestTimerHelper.saveRestTimerDuration(newDuration);
            appBarLayout.increaseDuration(newDuration);
            view.increaseRestTimer(newDuration);
        }
    }

    /**
     * Tapping the toolbar opens the full-screen timer with the saved start duration, whatever the
     * auto full-screen setting is.
     */
    @Override
    public void onToolbarClicked() {
        view.showFullScreenRestTimer(
                RestTimerHelper.getRestTimerTitle(user, workout),
                RestTimerHelper.getStartDuration(user),
                user.getTimerIncrementValue());
    }

    @Override
    public void onRestTimerSettingsClicked() {
        int timerIncrement = user.getTimerIncrementValue();
        boolean timerFullScreen = user.isAutoTimerFullScreen();
        boolean timerAutoStart = user.isAutoTimer();
        boolean timerVibrateUponFinish = user.isTimerVibrate();
        view.showRestTimerSettingsDialog(timerIncrement, timerFullScreen, timerAutoStart, timerVibrateUponFinish);
    }

    /**
     * New routines may prompt before discarding, and edited routines propagate changes before
     * closing. Edited performed workouts reuse the back-press save before closing; logging states
     * always ask before cancelling.
     */
    @Override
    public void onHomeButtonPressed() {
        if (state == LogWorkoutState.NEW_ROUTINE) {
            onCancelNewRoutineClicked();
        } else if (state == LogWorkoutState.EDIT_ROUTINE) {
            handleRoutineChanges();
            view.closeEditRoutine();
        } else if (state == LogWorkoutState.EDIT_PERFORMED_WORKOUT) {
            // handle possible changes of the workout, then close the edit workout view
            onBackPressed();
            view.closeEditWorkout();
        } else {
            view.promptUserBeforeCancelWorkout();
        }
    }

    /**
     * The flag lives on the activity, and LogWorkoutData reads it when the list is rebuilt here.
     */
    @Override
    public void toggleEditMode() {
        LogWorkoutActivity.inEditMode = !LogWorkoutActivity.inEditMode;
        showSetGroupsOrPlaceholder();
    }


}
