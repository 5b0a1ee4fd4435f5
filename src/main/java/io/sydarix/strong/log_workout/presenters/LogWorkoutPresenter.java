package io.sydarix.strong.log_workout.presenters;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.collection.ArraySet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.RealmList;
import io.sentry.Sentry;
import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.SoundEffectsBus;
import io.sydarix.strong.common.enums.DistanceUnit;
import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.PersonalRecordType;
import io.sydarix.strong.common.enums.SoundEffectEvent;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.common.keyboard.CustomKeyboardBus;
import io.sydarix.strong.common.keyboard.CustomKeyboardEvent;
import io.sydarix.strong.common.keyboard.module.plate_calculator.PlateCalculator;
import io.sydarix.strong.common.keyboard.module.plate_calculator.PlateCollection;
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
import io.sydarix.strong.log_workout.LogWorkoutActivity;
import io.sydarix.strong.log_workout.LogWorkoutAdapter;
import io.sydarix.strong.log_workout.LogWorkoutContract;
import io.sydarix.strong.log_workout.TextFieldView;
import io.sydarix.strong.log_workout.ViewHolders.SetGroupViewHolder;
import io.sydarix.strong.log_workout.data.ExerciseSetItem;
import io.sydarix.strong.log_workout.data.LogWorkoutData;
import io.sydarix.strong.log_workout.data.Note;
import io.sydarix.strong.log_workout.data.SetGroupItem;
import io.sydarix.strong.log_workout.warm_up.WarmUpData;
import io.sydarix.strong.sound.EffectSound;
import io.sydarix.strong.ui.popup.SetGroupPopup;
import io.sydarix.strong.util.ListUtil;
import io.sydarix.strong.util.MediaPlayerUtil;
import io.sydarix.strong.util.formatters.WeightFormatter;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import rx.Subscription;
import rx.functions.Action1;

/**
 * This class reads workout but never assigns it, and it never sets the two baseline summaries
 * either, so a concrete presenter must load the workout and record the baselines before any change
 * check or UI call runs. It must also supply the back press and toolbar title behaviour.
 */
public abstract class LogWorkoutPresenter implements LogWorkoutContract.Presenter {
    /**
     * Milliseconds that onDragFinished waits before leaving collapsed mode once a drag has ended.
     */
    private static final int LONG_PRESS_DRAG_START_DELAY_MILLIS = 400;

    /**
     * The screen being driven; each change made through the repository is followed by one or more
     * notify calls on this view.
     */
    final LogWorkoutContract.View view;
    /**
     * Every read and write of persisted workout, exercise, bar and note data goes through this,
     * including permission checks such as canUsePlateCalculator.
     */
    final LogWorkoutContract.Repository repository;

    /**
     * The internal state that indicates what is the current use case of the screen
     */
    LogWorkoutState state;

    /**
     * The Workout displayed in this screen
     */
    Workout workout;

    /**
     * The initial workout summary
     *
     * Stored to detect changes to the workout or routine
     *
     * @see #workoutHasChanged()
     * @see #routineHasChanged()
     */
    String initialWorkoutSummary;

    /**
     * The initial exercise set summary
     *
     * Stored to detect changes in exercise sets.
     * Used to upload workouts if a change has occurred.
     *
     * @see #exerciseSetsHasChanged()
     */
    String initialExerciseSetSummary;

    /**
     * A combined identifier for the workout this presenter is managing.
     *
     * It is saved in the instance state bundle.
     */
    String workoutCombinedId;

    /**
     * The user who is currently using the app
     */
    User user;

    /**
     * A map of last exercise sets corresponding to the last occurrence of each exercise added in
     * the workout. The keys are exercise object IDs.
     */
    private Map<String, List<ExerciseSet>> lastExerciseSets;

    /**
     * The Custom Keyboard event subscription, which is used to hide the system keyboard when the
     * custom keyboard is displayed
     *
     * @see #subscribe()
     * @see #unsubscribe()
     */
    private Subscription customKeyboardSubscription;

    /**
     * The sound effects subscription, used to play sounds when certain UI elements are interacted
     * with
     *
     * @see #subscribe()
     * @see #unsubscribe()
     */
    private Subscription soundEffectSubscription;

    /**
     * The sound effect played when a new set is added in this workout
     *
     * @see #subscribe()
     */
    private MediaPlayerUtil addSound;

    /**
     * The sound effect played when a set or a set group is removed in this workout
     *
     * @see #subscribe()
     */
    private MediaPlayerUtil removeSound;

    /**
     * The sound effect played when the checkbox of a set is checked
     *
     * @see #subscribe()
     */
    private MediaPlayerUtil checkboxSound;

    /**
     * The position of the note view currently in focus
     *
     * It is used whenever we want to close the currently focused note view's keyboard
     */
    private int currentNoteAdapterPosition;

    /**
     * Starts as an empty list in the constructor and is left to concrete presenters to fill and
     * read.
     */
    protected List<SetGroupItem> selectedSetGroups;

    /**
     * Built by dispatchWarmUpSetsClicked and consumed by dispatchWarmUpSetsAdded, so the warm-up
     * dialog result must only be handled after a click has filled this field.
     */
    private WarmUpData warmUpData;

    /**
     * Passed to repository.getLogWorkoutData on every rebuild, so flipping it only affects the
     * list after showSetGroupsOrPlaceholder runs.
     */
    private boolean collapsedMode = false;
    /**
     * Cleared by setSupersetData and restored by finishSupersetMode; while it is false the gesture
     * listener ignores long presses completely.
     */
    private boolean reorderEnabled = true;
    /**
     * Set by the three delete dispatches so that the next long press is swallowed once. The
     * gesture listener resets it to false when it consumes it.
     */
    private boolean bypassLongPressListener = false;
    /**
     * Vertical offset saved by setSupersetData and replayed, truncated to an int, by
     * finishSupersetMode when it scrolls back.
     */
    private float supersetOffset;
    /**
     * Adapter position saved by setSupersetData so finishSupersetMode can scroll back to where the
     * user was.
     */
    private int supersetExpandedPosition;
    /**
     * True when the gesture listener inserted top padding before a drag; finishCollapsedMode then
     * shifts the position back by one and clears the flag.
     */
    private boolean hasAddedPaddingTop;

    /**
     * The set group whose warm-up menu was opened last. It is copied into warmUpData and is also
     * the target when the work set is created or updated.
     */
    private SetGroup lastSetGroupInteraction;

    /**
     * Creates the backing presenter of the screen, with pre-determined initialization information.
     *
     * @see #state
     */
    public LogWorkoutPresenter(LogWorkoutContract.View view,
                               LogWorkoutContract.Repository repository,
                               String workoutCombinedId,
                               LogWorkoutState state) {
        // The constructor only wires fields; the workout itself is not loaded here.
        this.view = view;
        this.repository = repository;
        this.state = state;
        this.workoutCombinedId = workoutCombinedId;
        this.lastExerciseSets = new HashMap<>();
        // The user is fetched once, so later changes to the user's unit or PRO preferences are
        // seen only through this same object.
        this.user = repository.getUser();
        // -1 means no note currently has focus; closeKeyboardIfNoteIsInFocus never matches this
        // value.
        this.currentNoteAdapterPosition = -1;
        this.selectedSetGroups = new ArrayList<>();
    }

    @Override
    public boolean isLoaded() {
        // Loaded requires both a workout id, which a saved instance state can supply, and a view
        // that still has a context.
        return workoutCombinedId != null && view.getContext() != null;
    }

    @Override
    public void subscribe() {
        // The sound preference is read only when the players are created, so a changed preference
        // takes effect only after unsubscribe has released them and subscribe runs again.
        boolean playSoundEffects = repository.shouldPlaySoundEffects();

        // Each player is created only when its field is null, so calling subscribe twice reuses
        // the existing players instead of leaking new ones.
        if (addSound == null) {
            addSound = EffectSound.CLICK.get(view.getContext(), playSoundEffects);
        }

        if (removeSound == null) {
            removeSound = EffectSound.SWIPE_TO_DELETE.get(view.getContext(), playSoundEffects);
        }

        if (checkboxSound == null) {
            checkboxSound = EffectSound.CHECKMARK.get(view.getContext(), playSoundEffects);
        }

        // A new bus subscription is made only when none is live, so repeated subscribe calls do
        // not register duplicate listeners that would play each sound twice.
        if (soundEffectSubscription == null || soundEffectSubscription.isUnsubscribed()) {
            soundEffectSubscription = SoundEffectsBus.getInstance().subscribeForEvents(new Action1<SoundEffectEvent>() {
                @Override
                public void call(SoundEffectEvent soundEffectEvent) {
                    // Events other than the four listed cases fall through the switch and play
                    // nothing; both delete events share the swipe sound.
                    switch (soundEffectEvent) {
                        case CHECKBOX_CHECKED:
                            checkboxSound.play();
                            break;
                        case SET_ADDED:
                            addSound.play();
                            break;
                        case SET_GROUP_DELETED:
                        case SET_DELETED:
                            removeSound.play();
                            break;
                    }
                }
            });
        }

        if (customKeyboardSubscription == null || customKeyboardSubscription.isUnsubscribed()) {
            // Whenever the custom keyboard is shown, the system keyboard is hidden so the two
            // never overlap; HIDE events are ignored here.
            customKeyboardSubscription = CustomKeyboardBus.getInstance().subscribeForEvents(event -> {
                if (event.getType() == CustomKeyboardEvent.Type.SHOW) {
                    view.hideOriginalKeyboard();
                }
            });
        }
    }

    @Override
    public void unsubscribe() {
        // Each resource is released and its field is nulled, so the next subscribe sees null and
        // recreates it; calling unsubscribe twice is harmless.
        if (customKeyboardSubscription != null) {
            customKeyboardSubscription.unsubscribe();
            customKeyboardSubscription = null;
        }

        if (soundEffectSubscription != null) {
            soundEffectSubscription.unsubscribe();
            soundEffectSubscription = null;
        }

        if (addSound != null) {
            addSound.release();
            addSound = null;
        }

        if (removeSound != null) {
            removeSound.release();
            removeSound = null;
        }

        if (checkboxSound != null) {
            checkboxSound.release();
            checkboxSound = null;
        }
    }

    @Override
    public PlateCollection getPlateCollection(ExerciseSet exerciseSet) {
        // Returns null after showing an upgrade error when the user may not use the plate
        // calculator, so callers must handle a null collection.
        if (!repository.canUsePlateCalculator(user)) {
            view.showError(new DefaultErrorWrapper(RequestType.SAAS_SHOW_PLATE_CALCULATOR));
            return null;
        }

        // The exercise is reached through the set's group, so the set must belong to a set group.
        Exercise exercise = exerciseSet.getSetGroup().getExercise();

        Bar defaultBar = repository.getExerciseOrDefaultBarUnmanaged(exercise);
        // The preferred unit name from UnitHelper is turned back into the WeightUnit enum and
        // drives both the bar and plate selection.
        WeightUnit weightUnit = WeightUnit.valueOf(UnitHelper.getPreferredWeightUnitValue(user, exercise));

        // Dumbbell exercises use the repository's none bar so no bar weight is counted; every
        // other type uses the exercise's bar or the default bar.
        Bar bar = (exercise.getExerciseTypeValue() == ExerciseTypeHelper.ExerciseType.DUMBBELL.ordinal())
                ? repository.getNoneBar() : defaultBar;

        // Uses the logged weight or, failing that, the expected weight; when both are absent the
        // target stays 0.0.
        Double expectedKilograms = exerciseSet.getKilogramsOrExpectedKilograms();
        double target = 0.0;
        if (expectedKilograms != null) {
            // The stored weight is in kilograms and is converted to the exercise's unit so that it
            // matches the plates passed to the calculator.
            target = WeightFormatter.getInstance().valueFromKilograms(expectedKilograms, weightUnit.getValue());
        }

        return PlateCalculator.getPlateCollection(bar, repository.getActivePlatesUnmanaged(weightUnit), weightUnit, target);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // A new workout or routine has an id by now, so the state is switched to its recovered
        // counterpart and the combined id is stored; for example NEW_FREE_WORKOUT becomes
        // RECOVERED_FREE_WORKOUT, and recreation then reloads the existing record instead of
        // creating another.
        if (state == LogWorkoutState.NEW_FREE_WORKOUT|| state == LogWorkoutState.NEW_WORKOUT_FROM_ROUTINE) {
            state = state == LogWorkoutState.NEW_FREE_WORKOUT ? LogWorkoutState.RECOVERED_FREE_WORKOUT : LogWorkoutState.RECOVERED_WORKOUT_FROM_ROUTINE;
            workoutCombinedId = UniquenessHelper.getCombinedIdForWorkout(workout);
        } else if (state == LogWorkoutState.NEW_ROUTINE) {
            state = LogWorkoutState.RECOVERED_NEW_ROUTINE;
            workoutCombinedId = UniquenessHelper.getCombinedIdForWorkout(workout);
        }

        // These bundle keys must match the ones read when the screen is recreated; the state is
        // stored by enum name.
        bundle.putString("key_state_value", state.name());
        bundle.putString("key_routine_unique_id", workoutCombinedId);
        // The static error mode flag of the activity is saved as well, so it survives the
        // recreation.
        bundle.putBoolean("key_in_error_mode", LogWorkoutActivity.IN_ERROR_MODE);
    }

    @Override
    public void changeBar(Exercise exercise, Bar bar) {
        // Only persists the bar choice; nothing is redrawn here.
        repository.setExerciseBar(user, exercise, bar);
    }

    @Override
    public void changeExerciseDistanceUnitValue(LogWorkoutData logWorkoutData, Exercise exercise, DistanceUnit distanceUnit) {
        repository.setExerciseDistanceUnit(user, exercise, distanceUnit);
        // The header is invalidated after saving so it is rebuilt using the newly stored distance
        // unit.
        logWorkoutData.invalidateExerciseHeader(exercise, user, view.getContext());
    }

    @Override
    public void changeExerciseWeightUnitValue(LogWorkoutData logWorkoutData, Exercise exercise, WeightUnit weightUnit) {
        repository.setExerciseWeightUnit(user, exercise, weightUnit);
        // As with the distance unit, the header is rebuilt after the weight unit is saved so the
        // displayed values match it.
        logWorkoutData.invalidateExerciseHeader(exercise, user, view.getContext());
    }

    @Override
    public void changeExercisePreferredPRType(String exerciseId, PersonalRecordType preferredPRtype, int position) {
    }

    @Override
    public void changeExerciseTimerDuration(Exercise exercise, int durationInSeconds) {
        repository.setExerciseTimer(exercise, durationInSeconds);
    }

    @Override
    public void changeExerciseWarmupTimerDuration(Exercise exercise, int durationInSeconds) {
        repository.setExerciseWarmupTimer(exercise, durationInSeconds);
    }

    @Override
    public void onAutomaticTimerConfirmed(boolean openEnded, long startTimeMillis, long finishTimeMillis) {
        // A closed interval must not end before it starts; when openEnded is true the finish time
        // is ignored and no check is made.
        if (!openEnded && startTimeMillis > finishTimeMillis) {
            throw new IllegalArgumentException("startTime must be smaller than endTime (starTime=" + startTimeMillis + " endTime=" + finishTimeMillis + ")");
        }

        // An open-ended timer stores a null end date, which leaves the workout without a
        // completion date.
        repository.setWorkoutDates(workout, new Date(startTimeMillis), openEnded ? null : new Date(finishTimeMillis));
        // Refreshes the time field so it shows the dates just written.
        initWorkoutTimeField();
    }

    @Override
    public void onStartTimeChanged(Date startTime){
        Objects.requireNonNull(startTime, "Must provide date if start time has changed");
        repository.setWorkoutStartDate(workout, startTime);
        // For a completed workout whose end now falls before the new start, the end is moved to
        // one hour after the new start. For example, a start of 10:00 gives an end of 11:00.
        if (workout.getCompletionDate() != null && workout.getCompletionDate().before(startTime)) {
            repository.setWorkoutEndDate(workout, new Date(startTime.getTime() + 3600000L));
        }
        initWorkoutTimeField();
    }

    @Override
    public void onEndTimeChanged(Date endTime){
        // If the new end falls before the stored start, the start is moved to one hour before the
        // new end. For example, an end of 09:00 gives a start of 08:00, so the interval stays
        // valid.
        Objects.requireNonNull(endTime, "Must provide date if end time has changed");
        repository.setWorkoutEndDate(workout, endTime);
        if (workout.getCompletionDate().before(workout.getStartDate())) {
            repository.setWorkoutStartDate(workout, new Date(endTime.getTime() - 3600000L));
        }
        initWorkoutTimeField();
    }

    @Override
    public SetGroupPopup.Data getMoreMenuData(SetGroup setGroup) {
        // The warm-up entry is hidden for exercises without the warm-up calculator, shown disabled
        // for users without PRO, and otherwise offered as update or add depending on whether
        // warm-up sets already exist.
        SetGroupPopup.WarmupMode warmupMode = SetGroupPopup.WarmupMode.HIDDEN;
        if (ExerciseTypeHelper.warmUpCalculatorEnabled(setGroup.getExercise())) {
            warmupMode = SetGroupPopup.WarmupMode.DISABLED;
            if (user.hasPRO()) {
                warmupMode = setGroup.hasWarmUpSets() ? SetGroupPopup.WarmupMode.UPDATE : SetGroupPopup.WarmupMode.ADD;
            }
        }
        // Weight wins over distance: only cardio exercises without a weight unit get the distance
        // option, and every other exercise gets no unit choice.
        SetGroupPopup.UnitMode unitMode = SetGroupPopup.UnitMode.NONE;
        if (ExerciseTypeHelper.weightUnitEnabled(setGroup.getExercise())) {
            unitMode = SetGroupPopup.UnitMode.WEIGHT;
        } else if (setGroup.getExercise().getExerciseTypeValue() == ExerciseTypeHelper.ExerciseType.CARDIO.ordinal()) {
            unitMode = SetGroupPopup.UnitMode.DISTANCE;
        }

        // Returns the exercise's own units and bar next to the user's defaults and the default
        // bar, so the popup can show both the current choice and the fallback.
        return new SetGroupPopup.Data(
                setGroup.getExercise(), warmupMode, unitMode,
                ExerciseTypeHelper.barTypeEnabled(setGroup.getExercise()),
                repository.getAllBarsUnmanaged(),
                repository.getExerciseBarUnmanaged(setGroup.getExercise()),
                repository.getDefaultBarUnmanaged(),
                setGroup.getExercise().getTimerDuration(),
                setGroup.getExercise().getWarmupTimerDuration(),
                repository.getWeightUnit(setGroup.getExercise()),
                WeightUnit.valueOf(user.getWeightUnitValue()),
                repository.getDistanceUnit(setGroup.getExercise()),
                DistanceUnit.valueOf(user.getDistanceUnitValue()));
    }

    @Override
    public void dispatchWarmUpSetsClicked(SetGroup setGroup) {
        // Stops with an upgrade error before any state is touched when the user cannot use the
        // warm-up calculator.
        if (!repository.canUseWarmUpCalculator(user)) {
            view.showError(new DefaultErrorWrapper(RequestType.SAAS_SHOW_WARM_UP_CALCULATOR));
            return;
        }

        // Must be assigned before createWarmupData, which copies this field into
        // warmUpData.setGroup instead of using its parameter.
        lastSetGroupInteraction = setGroup;

        Exercise exercise = setGroup.getExercise();
        WeightUnit weightUnit = repository.getWeightUnitOrDefault(exercise);
        // Uses the exercise's weight unit or the default one, and the bar weight is then expressed
        // in that same unit.
        warmUpData = createWarmupData(setGroup, exercise, weightUnit);

        // The scroll position is saved before the dialog opens so it can be restored once the list
        // is rebuilt afterwards.
        view.saveScrollPosition();
        view.promptWarmupCalculatorDialog(setGroup.hasWarmUpSets(),
                warmUpData.workSet,
                warmUpData.barWeight,
                warmUpData.weightUnit.getValue());
    }

    /**
     * Packs what the warm-up dialog and the later warm-up set creation need: the target set group,
     * the first working set with its weight, the unit and the bar weight.
     */
    WarmUpData createWarmupData(SetGroup setGroup, Exercise exercise, WeightUnit weightUnit) {
        // This may be null when every set is a warm-up; getWorkSet then falls back to -1.
        ExerciseSet workSetExerciseSet = setGroup.getFirstNonWarmUpSet();
        double workSet = getWorkSet(workSetExerciseSet);

        WarmUpData warmUpData = new WarmUpData();
        warmUpData.setGroup = lastSetGroupInteraction;
        warmUpData.workSetExerciseSet = workSetExerciseSet;
        warmUpData.workSet = workSet;
        warmUpData.weightUnit = weightUnit;
        // The bar weight is based on the group's first set, so the set group must hold at least
        // one exercise set.
        warmUpData.barWeight = getBarWeight(weightUnit, exercise, setGroup.getExerciseSets().get(0));

        return warmUpData;
    }

    private double getWorkSet(ExerciseSet firstNonWarmUpSet) {
        // -1.0 marks a missing work weight, either because there is no working set or because it
        // has neither a logged nor an expected weight.
        Double workSetKg = -1.0;

        if (firstNonWarmUpSet != null) {
            Double maybeWorkSet = firstNonWarmUpSet.getKilogramsOrExpectedKilograms();
            if (maybeWorkSet != null) {
                workSetKg = maybeWorkSet;
            }
        }

        return workSetKg;
    }

    private double getBarWeight(WeightUnit weightUnit, Exercise exercise, ExerciseSet firstExerciseSet) {
        Bar bar = null;
        // A bar is looked up only when the plate calculator applies to the first set; otherwise
        // the bar weight is 0.
        if (ExerciseTypeHelper.plateCalculatorEnabled(firstExerciseSet)) {
            bar = repository.getExerciseOrDefaultBarUnmanaged(exercise);
        }

        return (bar == null) ? 0 : bar.getWeight(weightUnit);
    }

    @Override
    public void dispatchWarmUpSetsAdded(double workSet) {
        // When the dialog returns a different work weight, a working set is created if none
        // existed, or the existing one is updated, and the view is told about one row at position
        // 0.
        if (warmUpData.workSet != workSet) {
            if (warmUpData.workSetExerciseSet == null) {
                repository.createWorkSet(lastSetGroupInteraction, workSet);
                view.onAddedExerciseSets(lastSetGroupInteraction, 1, 0);
            } else {
                repository.updateWorkSet(warmUpData.workSetExerciseSet, workSet);
                view.onChangedExerciseSets(lastSetGroupInteraction, 1, 0);
            }
            // The stored value is updated so that later comparisons use the weight just written.
            warmUpData.workSet = workSet;
        }

        // Warm-up sets are counted before and after createWarmUpSets, so the view can be given the
        // exact row difference instead of a full reload.
        List<ExerciseSet> warmUpExerciseSetBefore = ListUtil.filter(warmUpData.setGroup.getSortedExerciseSets(), exerciseSet -> exerciseSet.getTagsValue() == ExerciseSetTag.WARM_UP.getValue());
        int warmUpExerciseSetBeforeCount = warmUpExerciseSetBefore.size();

        repository.createWarmUpSets(warmUpData);

        List<ExerciseSet> exerciseSets = ListUtil.filter(warmUpData.setGroup.getSortedExerciseSets(), exerciseSet -> exerciseSet.getTagsValue() == ExerciseSetTag.WARM_UP.getValue());
        int warmUpExerciseSetAfterCount = exerciseSets.size();

        // The list data is rebuilt first so that the notify calls below refer to the new rows.
        showSetGroupsOrPlaceholder(true);

        // For example, going from 2 to 4 warm-up sets reports 2 rows added at position 2 and the
        // first 2 rows changed; going from 3 to 1 reports 2 rows removed at position 1 and 1 row
        // changed.
        if (warmUpExerciseSetAfterCount > warmUpExerciseSetBeforeCount) {
            view.onAddedExerciseSets(warmUpData.setGroup, warmUpExerciseSetAfterCount - warmUpExerciseSetBeforeCount, warmUpExerciseSetBeforeCount);
            view.onChangedExerciseSets(warmUpData.setGroup, warmUpExerciseSetBeforeCount, 0);
        } else if (warmUpExerciseSetAfterCount == warmUpExerciseSetBeforeCount) {
            view.onChangedExerciseSets(warmUpData.setGroup, warmUpExerciseSetBeforeCount, 0);
        } else {
            view.onRemovedExerciseSets(warmUpData.setGroup, warmUpExerciseSetBeforeCount - warmUpExerciseSetAfterCount, warmUpExerciseSetAfterCount);
            view.onChangedExerciseSets(warmUpData.setGroup, warmUpExerciseSetAfterCount, 0);
        }
    }

    @Override
    public boolean shouldCheckIfExerciseSetValuesHaveChanged(ExerciseSet exerciseSet, TextFieldView currentTextField) {
        // Do not check for changes in exercise set whose checkbox has been clicked
        if (exerciseSet.isChecked()) {
            return false;
        }

        // Check only if the current input field has a value or shows a hint
        return !currentTextField.isEmpty() || currentTextField.hasHint();
    }

    @Override
    public boolean[] checkIfExerciseSetValuesHasChanged(ExerciseSet exerciseSet, TextFieldView currentTextField) {
        // The Realm instance is opened and closed in this try block, and the changes below run in
        // a single write transaction.
        try (Realm realm = Realm.getDefaultInstance()) {

            // Slot 0 means the set was checked, slot 1 means the set is still invalid after
            // filling the first field, and slot 2 means the same for the second field; all three
            // stay false when an invalid set has nothing to transfer.
            boolean[] changes = new boolean[]{false, false, false};

            realm.executeTransaction(
                    new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Changes on values
                            if (ExerciseTypeHelper.isInvalid(exerciseSet) || exerciseSet.isChecked()) {
                                // An invalid or already checked set gets the expected value copied
                                // into the focused first field only if that field is empty and has
                                // an expected value; the set is checked only if the copy makes it
                                // valid.
                                if (shouldTransferExpectedValuesForFirstInputField(currentTextField)) {
                                    ExerciseTypeHelper.transferExpectedValuesToValuesForFirstInputField(exerciseSet);

                                    // Still invalid after the transfer of the first input field's
                                    // expected values
                                    if (ExerciseTypeHelper.isInvalid(exerciseSet))
                                    {
                                        changes[1] = true;
                                    }
                                    else
                                    {
                                        exerciseSet.setChecked(true);
                                        changes[0] = true;
                                    }
                                } else if (shouldTransferExpectedValuesForSecondInputField(currentTextField)) {
                                    // The same rule applies to the second input field, with an
                                    // unresolved invalid state reported in slot 2.
                                    ExerciseTypeHelper.transferExpectedValuesToValuesForSecondInputField(exerciseSet);

                                    // Still invalid after the transfer of the second input field's
                                    // expected values
                                    if (ExerciseTypeHelper.isInvalid(exerciseSet))
                                    {
                                        changes[2] = true;
                                    }
                                    else
                                    {
                                        exerciseSet.setChecked(true);
                                        changes[0] = true;
                                    }
                                }
                            }
                            else
                            {
                            // Valid values but no Exercise Set selected yet => Toggle the checkbox
                            exerciseSet.setChecked(true);
                            changes[0] = true;
                            }
                        }
                    });

            return changes;
        }
    }

    private boolean shouldTransferExpectedValuesForFirstInputField(TextFieldView textFieldView) {
        // All three must hold: the view is the first input, the set has an expected value for it,
        // and the field text is empty, so typed values are never overwritten.
        return textFieldView.getId() == R.id.first_input_value
                && ExerciseTypeHelper.firstInputFieldHasExpectedValue(textFieldView.getExerciseSet())
                && textFieldView.getText().length() == 0;
    }

    private boolean shouldTransferExpectedValuesForSecondInputField(TextFieldView textFieldView) {
        return textFieldView.getId() == R.id.second_input_value
                && ExerciseTypeHelper.secondInputFieldHasExpectedValue(textFieldView.getExerciseSet())
                && textFieldView.getText().length() == 0;
    }

    @Override
    public boolean inEditWorkoutOrNewRoutineState() {
        // Every state that is not logging counts as editing a workout or a routine.
        return !state.isLoggingWorkout();
    }

    @Override
    public boolean isNewRoutine() {
        return state.isCreatingNewRoutine();
    }

    /**
     * Checks if the routine has been modified and generates the appropriate backend synchronization
     * call.
     */
    void handleRoutineChanges() {
        // A routine update event is posted when either the workout-level summary or the exercise
        // set summary differs from its baseline.
        if (routineHasChanged() || exerciseSetsHasChanged()) {
            repository.postDBEmptyEvent(Routine.class, DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForWorkout(workout));
        }

        // Upload workouts only if the exercise sets have been modified
        if (exerciseSetsHasChanged()) {
            // Only exercise set changes trigger an upload; a change limited to name, notes or
            // order posts the event but does not upload.
            new SyncHelper(view.getContext()).uploadWorkouts();
        }
    }

    /**
     * Concatenates all properties of a Workout into a string
     *
     * @see #initialWorkoutSummary
     */
    String getWorkoutSummary() {
        // Returns an empty string when no workout is loaded, so a baseline taken then differs from
        // any later summary of a loaded workout.
        if (workout == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        // The summary covers the name, both dates, the notes and each group's id, notes, superset
        // order and type; set values are left out because getExerciseSetsSummary tracks them.
        builder.append(workout.getName());

        if (workout.getCompletionDate() != null) {
            builder.append(workout.getCompletionDate().toString());
        }
        if (workout.getStartDate() != null) {
            builder.append(workout.getStartDate().toString());
        }

        builder.append(workout.getNotes());

        // Groups are walked in sorted order, so reordering set groups also changes the summary.
        for (SetGroup setGroup : workout.getSortedSetGroups()) {
            builder.append(setGroup.getUniqueId());
            builder.append(setGroup.getNotesAsOneString());
            builder.append(setGroup.getSuperSetOrder());
            builder.append(setGroup.getType());
        }

        return builder.toString();
    }

    /**
     * Concatenates each Exercise Set's toString representation into a string
     *
     * In order to detect changes in the initial exercise sets
     *
     * @see #initialExerciseSetSummary
     */
    String getExerciseSetsSummary() {
        if (workout == null) {
            return "";
        }
        StringBuilder exerciseSetsBuilder = new StringBuilder();
        for (SetGroup setGroup : workout.getSortedSetGroups()) {
            for (ExerciseSet exerciseSet : setGroup.getSortedExerciseSets()) {
                // Relies on ExerciseSet.toString including the fields that matter, since a change
                // that toString does not show goes unnoticed.
                exerciseSetsBuilder.append(exerciseSet.toString());
            }
        }

        return exerciseSetsBuilder.toString();
    }

    private boolean routineHasChanged() {
        // initialWorkoutSummary must already be set, because it is dereferenced without a null
        // check.
        return !initialWorkoutSummary.equals(getWorkoutSummary());
    }

    private boolean workoutHasChanged() {
        return !initialWorkoutSummary.equals(getWorkoutSummary());
    }

    private boolean exerciseSetsHasChanged() {
        // A missing baseline counts as no change, so no upload follows until the baseline has been
        // recorded.
        return initialExerciseSetSummary != null && !initialExerciseSetSummary.equals(getExerciseSetsSummary());
    }

    /**
     * Called when any change occurs that requires a redraw of the Set Groups, a redraw of the title
     * bar and the Finish Workout button (see {@link LogWorkoutContract.View#setData(LogWorkoutData, boolean)}
     */
    protected void showSetGroupsOrPlaceholder(boolean showTimerView) {
        // Rebuilds the whole list model from the repository with the current state, user, workout
        // and collapsed flag, and hands it to the view.
        view.setData(repository.getLogWorkoutData(view.getContext(), state, user, workout, collapsedMode), showTimerView);
    }

    @Override
    public void onSupersetChosen(List<String> exerciseIds) {
        // A null result means the ids could not be resolved; the error is shown and nothing is
        // added.
        List<Exercise> exercises = findManagedExercises(exerciseIds);
        if (exercises == null) {
            view.showError(new DefaultErrorWrapper(RequestType.ADD_EXERCISE_EXERCISES_NOT_FOUND));
            return;
        }

        // Every new group gets the same superset order, which links them together; an order of -1
        // is stored as 0.
        int superSetOrder = workout.getFirstAvailableSuperSetOrder();

        List<SetGroup> setGroups = new ArrayList<>();
        for (int i = 0; i < exercises.size(); i++) {
            Exercise exercise = exercises.get(i);

            SetGroup newSetGroup = repository.createSetGroup(state, user, workout, exercise);

            repository.setSetGroupSuperSetOrder(newSetGroup, superSetOrder == -1 ? 0 : superSetOrder);

            // Each chosen exercise is stamped with the current time as its last added date.
            repository.setExerciseLastAddedDate(exercise, new Date());

            repository.addWorkoutSetGroup(workout, newSetGroup);
            setGroups.add(newSetGroup);
        }

        // Update the previous exercise sets and rebuild the list of set groups
        updateMapOfPreviousExerciseSets(user.getPreviousSetFromSameRoutine());
        showSetGroupsOrPlaceholder(true);
        // The new groups are handed to the view as an array after the data rebuild, so their rows
        // already exist in the new model.
        view.onAddedSetGroup(setGroups.toArray(new SetGroup[0]));
    }

    @Override
    public void onExercisesChosen(List<String> exercisesIds) {
        List<Exercise> exercises = findManagedExercises(exercisesIds);
        if (exercises == null) {
            view.showError(new DefaultErrorWrapper(RequestType.ADD_EXERCISE_EXERCISES_NOT_FOUND));
            return;
        }

        List<SetGroup> setGroups = new ArrayList<>();
        for (int i = 0; i < exercises.size(); i++) {
            Exercise exercise = exercises.get(i);
            // Unlike the superset path, no superset order is set, so these groups stay standalone.
            SetGroup newSetGroup = repository.createSetGroup(state, user, workout, exercise);

            repository.addWorkoutSetGroup(workout, newSetGroup);
            setGroups.add(newSetGroup);

            repository.setExerciseLastAddedDate(exercise, new Date());
        }

        // Update the previous exercise sets and rebuild the list of set groups
        updateMapOfPreviousExerciseSets(user.getPreviousSetFromSameRoutine());
        showSetGroupsOrPlaceholder(true);
        view.onAddedSetGroup(setGroups.toArray(new SetGroup[0]));
    }

    private List<Exercise> findManagedExercises(List<String> exerciseIds) {
        return repository.findManagedExercises(exerciseIds);
    }

    @Override
    public void onSwapExercisesClicked(String setGroupUniqueId) {
        // findFirst can return null for an unknown id, so the id must belong to a set group of
        // this workout.
        SetGroup setGroup = workout.getSetGroups().where().equalTo("uniqueId", setGroupUniqueId).findFirst();

        // A confirmation is shown first when the group already holds valid sets; otherwise the
        // swap screen opens directly.
        if (setGroup.hasAnyValidExerciseSets()) {
            view.promptSwapExercises(setGroupUniqueId);
        } else {
            view.startSwapExercisesView(setGroupUniqueId);
        }
    }

    @Override
    public void swapExercises(String exerciseId, String setGroupUniqueId) {
        Exercise newExercise = repository.getExercise(exerciseId);
        SetGroup replacedSetGroup = workout.getSetGroups().where().equalTo("uniqueId", setGroupUniqueId).findFirst();

        // The old group's position and row count are read before the replace so the view knows
        // which rows to swap out.
        int position = view.getSetGroupPosition(replacedSetGroup);
        int childCount = view.getSetGroupChildCount(replacedSetGroup);

        // The repository returns the set group that takes the replaced one's place, and that group
        // is passed to the view.
        SetGroup setGroup = repository.replaceExercise(workout, user, replacedSetGroup, newExercise);
        // Update the previous exercise sets and rebuild the list of set groups
        updateMapOfPreviousExerciseSets(user.getPreviousSetFromSameRoutine());
        showSetGroupsOrPlaceholder(true);

        view.onReplacedSetGroups(position, childCount, setGroup);
    }

    /**
     * Creates/updates the map of exercise object ID to last recorded exercise sets
     *
     * This function loops over all set groups of the workout, retrieves the last exercise sets of
     * each exercise from the repository, updates the `lastExerciseSets` map and appends the unique
     * IDs of the workouts those sets belong to to the list of editing workouts.
     */
    void updateMapOfPreviousExerciseSets(boolean fromSameRoutine) {
        // An ArraySet removes duplicate workout ids when several exercises last appeared in the
        // same workout.
        Set<String> currentWorkoutUniqueIds = new ArraySet<>();
        // The map is cleared and rebuilt, so exercises that are no longer in the workout drop out
        // of it.
        lastExerciseSets.clear();
        // Hidden set groups are skipped, so their exercises get no previous sets.
        for (SetGroup setGroup : workout.getSetGroupsNotHidden()) {
            Exercise exercise = setGroup.getExercise();
            List<ExerciseSet> sets = repository.getLastExerciseSetsOfExercise(exercise, setGroup, fromSameRoutine);

            lastExerciseSets.put(exercise.getObjectId(), sets);

            if (sets.size() > 0) {
                // Only the workout of the first returned set is recorded, which assumes all sets
                // returned for one exercise come from the same workout.
                currentWorkoutUniqueIds.add(sets.get(0).getSetGroup().getWorkout().getUniqueId());
            }
        }

        // This lock is shared with initUI and dispatchFinishWorkout, which reset the same static
        // buffer.
        synchronized (BaseActivity.class) {
            for (String currentWorkoutUniqueId : currentWorkoutUniqueIds) {
                // indexOf is a substring test on the joined buffer, which prevents adding an id
                // twice; for example a buffer of "w1" plus id "w2" becomes "w1,w2".
                if (BaseActivity.EDITING_WORKOUT_UNIQUE_ID.indexOf(currentWorkoutUniqueId) >= 0) {
                    continue;
                }

                BaseActivity.EDITING_WORKOUT_UNIQUE_ID.append(",").append(currentWorkoutUniqueId);
            }
        }
    }

    /**
     * Cancels the creation of a new routine, prompting only if a modification of the data has
     * been made.
     *
     * A modification is detected by comparing the initial and current workout summaries.
     *
     * @see #routineHasChanged()
     */
    void cancelNewRoutine() {
        // Asks for confirmation only when the workout summary moved away from its baseline;
        // otherwise the routine is deleted and the screen closed without a prompt.
        if (routineHasChanged()) {
            this.view.promptCancelNewRoutine();
        } else {
            onCancelNewRoutine();
        }
    }

    /**
     * Cancels a new routine by deleting it from the repository
     *
     * @see #cancelNewRoutine()
     */
    @Override
    public void onCancelNewRoutine() {
        // The new routine is removed from the repository before the screen closes.
        repository.deleteWorkoutHard(workout);
        this.view.closeNormal();
    }

    /**
     * Finishes a workout
     *
     * The workout needs a name and at least one Set Group. Outside of logging, it is finished
     * directly. While logging, the user is asked to confirm if there are completed Exercise Sets,
     * with a warning if some Exercise Sets are invalid.
     *
     * @see LogWorkoutContract.View#promptFinishWorkout(String, String, String, String)
     */
    @Override
    public void finishWorkout() {
        // The checks run in order: a missing name blocks first, then an empty list of set groups,
        // and only then are the exercise sets inspected.
        if (workout.getName().isEmpty()) {
            this.view.showMessage(this.view.getContext().getString(R.string.log_workout__error_finish_with_no_workout_name), -1);
        } else if (workout.getSortedSetGroups().size() == 0) {
            this.view.showMessage(this.view.getContext().getString(R.string.log_workout__error_finish_with_no_setgroups), -1);
        } else {
            if (state.isLoggingWorkout()) {
                // Mixing valid and invalid sets gives the warning dialog, valid sets alone give a
                // plain confirmation with an empty title, and no valid set at all only shows a
                // message.
                if (workout.hasInvalidExerciseSets() && workout.hasAnyValidExerciseSets()) {
                    String title = this.view.getContext().getString(R.string.log_workout__finish_title);
                    String message = this.view.getContext().getString(R.string.log_workout__finish_warning_message);
                    String finishTitle = this.view.getContext().getString(R.string.log_workout_dialog_finish_title);
                    String cancelTitle = this.view.getContext().getString(R.string.all__cancel);

                    this.view.promptFinishWorkout(title, message, finishTitle, cancelTitle);
                } else if (workout.hasAnyValidExerciseSets()) {
                    String title = "";
                    String message = this.view.getContext().getString(R.string.log_workout__finish_valid_message);
                    String finishTitle = this.view.getContext().getString(R.string.log_workout__finish);
                    String cancelTitle = this.view.getContext().getString(R.string.all__cancel);

                    this.view.promptFinishWorkout(title, message, finishTitle, cancelTitle);
                } else {
                    this.view.showMessage(this.view.getContext().getString(R.string.log_workout__error_finish_with_nothing_completed), -1);
                }
            } else {
                // Outside logging no confirmation is asked; in this class that only clears the
                // editing flags.
                dispatchFinishWorkout();
            }
        }
    }

    /**
     * A simple wrapper that calls the repository for setting an exercise set expected values
     * based on its corresponding last exercise set.
     */
    @Override
    public void transferPreviousValuesToExpectedValues(ExerciseSet exerciseSet, ExerciseSet previousExerciseSet) {
        repository.transferPreviousValuesToExpectedValues(exerciseSet, previousExerciseSet);
    }

    /**
     * A simple wrapper that calls the repository for setting an exercise set values
     * based on its corresponding last exercise set.
     */
    @Override
    public void transferPreviousValuesToValues(ExerciseSet exerciseSet, ExerciseSet previousExerciseSet) {
        repository.transferPreviousValuesToValues(exerciseSet, previousExerciseSet);
    }

    /**
     * Changes the workout notes without refreshing the data
     */
    @Override
    public void onWorkoutNotesChanged(String notes) {
        // Nothing is redrawn here; the text field already shows what was typed.
        repository.setWorkoutNotes(workout, notes);
    }

    /**
     * Renames the workout without refreshing the data
     *
     * @see #onWorkoutNotesChanged(String)
     */
    @Override
    public void onWorkoutNameChanged(String name) {
        repository.setWorkoutName(workout, name);
    }

    /**
     * Removes a SetGroup from the workout and the screen
     *
     * Bypasses the longPress listener in order to avoid triggering the listener for some swipe to
     * delete cases
     */
    @Override
    public void dispatchDeleteSetGroup(SetGroup setGroup) {
        // Set before the view removes the row, so that a long press raised by the swipe gesture is
        // swallowed.
        bypassLongPressListener = true;

        // The exercise name is left as a Sentry breadcrumb so that later error reports show which
        // group was removed.
        Sentry.addBreadcrumb("Removed SetGroup: " + setGroup.getExercise().getName());
        view.deletedSetGroup(setGroup);
        repository.deleteSetGroup(workout, setGroup);

        // With no visible groups left there is no field for the custom keyboard to edit, so it is
        // hidden.
        if (workout.getSetGroupsNotHidden().isEmpty()) {
            CustomKeyboardBus.getInstance().postEvent(new CustomKeyboardEvent(CustomKeyboardEvent.Type.HIDE));
        }

        // The sound is posted on the bus and played by the subscription from subscribe, only while
        // that subscription is live.
        SoundEffectsBus.getInstance().postEvent(SoundEffectEvent.SET_GROUP_DELETED);
    }

    /**
     * Removes an Exercise Set from the workout
     *
     * Bypasses the longPress listener in order to avoid triggering the listener for some swipe to
     * delete cases
     */
    @Override
    public void dispatchDeleteExerciseSet(ExerciseSet exerciseSet) {
        bypassLongPressListener = true;

        // Unlike dispatchDeleteSetGroup, no view call or sound is sent from here.
        repository.deleteExerciseSet(exerciseSet);
    }

    /**
     * Delete a Note
     *
     * A pinned note is deleted from the exercise's persistent notes, any other note from the
     * set group.
     * Bypasses the longPress listener in order to avoid triggering the listener for some swipe to
     * delete cases
     */
    @Override
    public void dispatchDeleteNote(Note note) {
        bypassLongPressListener = true;

        if (note.isPinned) {
            // Pinned notes belong to the exercise and are found by its unique id or object id, so
            // deleting one affects that exercise everywhere; regular notes belong to this set
            // group only.
            repository.deletePersistentNote(note.setGroupItem.setGroup.getExercise().getUniqueIdOrObjectId(), note.index);
        } else {
            repository.deleteRegularNote(note.setGroupItem.setGroup, note.index);
        }
    }

    /**
     * Adds a new empty note in the relating setgroup
     */
    @Override
    public void dispatchAddNote(SetGroup setGroup) {
        repository.addRegularNote(setGroup);
    }

    /**
     * Adds a new empty Exercise Set in the relating setgroup
     */
    @Override
    public void dispatchAddSet(SetGroupItem setGroupItem) {
        // The new set is added straight to the set group, with the logging flag deciding how it is
        // set up, and the last sorted set is taken as the one just added.
        setGroupItem.setGroup.addNewExerciseSet(state.isLoggingWorkout());

        List<ExerciseSet> exerciseSets = setGroupItem.getSetGroup().getSortedExerciseSets();
        int lastExerciseSetIndex = exerciseSets.size() - 1;
        ExerciseSetItem exerciseSetItem = new ExerciseSetItem(setGroupItem, exerciseSets.get(lastExerciseSetIndex));

        // Numbers the new row one past the last displayed item, for example 3 becomes 4, so the
        // group must already show at least one exercise set item.
        exerciseSetItem.correctedSetNumber = setGroupItem.exerciseSetItems.get(setGroupItem.exerciseSetItems.size() - 1).correctedSetNumber + 1;

        setGroupItem.exerciseSetItems.add(exerciseSetItem);
        // The list is rebuilt before the view is told about the added row, so the new row exists
        // in the model.
        showSetGroupsOrPlaceholder(true);
        view.onAddedExerciseSet(exerciseSetItem);

        SoundEffectsBus.getInstance().postEvent(SoundEffectEvent.SET_ADDED);
    }

    /**
     * Hides the custom keyboard and saves the Adapter's row position of the currently focused
     * NoteView, so its keyboard can be closed later on.
     */
    @Override
    public void dispatchNoteInFocus(int position) {
        // Showing the system keyboard for a note requires hiding the custom keyboard first.
        CustomKeyboardBus.getInstance().postEvent(new CustomKeyboardEvent(CustomKeyboardEvent.Type.HIDE));
        currentNoteAdapterPosition = position;
    }

    @Override
    public PersistentNote dispatchPinNote(SetGroup setGroup, int noteIndex) {
        return repository.pinNote(setGroup, noteIndex);
    }

    @Override
    public void dispatchUnPinNote(SetGroup setGroup, String exerciseUniqueId, int noteIndex) {
        repository.unPinNote(setGroup, exerciseUniqueId, noteIndex);
    }

    @Override
    public void dispatchUpdateRegularNote(SetGroup setGroup, String noteContent, int noteIndex) {
        repository.updateRegularNote(setGroup, noteContent, noteIndex);
    }

    @Override
    public void dispatchUpdatePinnedNote(SetGroup setGroup, String noteContent, int noteIndex) {
        repository.updatePinnedNote(setGroup.getExercise(), noteContent, noteIndex);
    }

    @Override
    public void closeKeyboardIfNoteIsInFocus(int position) {
        // The keyboard is closed only when the given row is the note that holds focus, and the
        // focus mark is then cleared.
        if (position != -1 && position == currentNoteAdapterPosition) {
            view.hideOriginalKeyboard();
            currentNoteAdapterPosition = -1;
        }
    }

    /**
     * Updates the exercise set indexes to reflect the current order in the Set Group.
     */
    @Override
    public void dispatchUpdateSetNumbers(SetGroup setGroup) {
        // Indexes are rewritten following the sorted order of the sets, so they end up matching
        // what is displayed.
        RealmList<ExerciseSet> exerciseSets = setGroup.getSortedExerciseSets();
        repository.updateExerciseSetsIndexes(exerciseSets);
    }

    /**
     * Link all exercises in the list together as a super set
     */
    @Override
    public void onMakeSuperSetClicked(List<SetGroup> setGroups) {
        // The repository links the groups and the view only refreshes the superset markers, not
        // the whole list.
        repository.createSuperSet(workout, setGroups);
        view.onSupersetLinkingChanged();
    }

    @Override
    public void setHasAddedPaddingTop() {
        this.hasAddedPaddingTop = true;
    }

    @Override
    public boolean shouldShowUnlinkSuperSetButton(List<SetGroup> setGroups) {
        // An empty list or a first group with no superset order gives false.
        if (setGroups.size() < 1) {
            return false;
        }

        Integer previousSuperSetOrder = setGroups.get(0).getSuperSetOrder();
        if (previousSuperSetOrder == null) {
            return false;
        }

        Integer currentSuperSetOrder;
        // Check that all other exercises have the same superset id, which also ensures the super set order is not null
        for (int i = 1; i < setGroups.size(); i++) {
            currentSuperSetOrder = setGroups.get(i).getSuperSetOrder();
            if (currentSuperSetOrder == null || !currentSuperSetOrder.equals(previousSuperSetOrder)) {
                return false;
            }
            previousSuperSetOrder = currentSuperSetOrder;
        }

        return true;
    }

    /**
     * Remove all exercises in the list from their super set
     */
    @Override
    public void onUnlinkSuperSetClicked(Integer superSetOrder, List<SetGroup> setGroups) {
        // Nothing happens for an empty list or a missing order.
        if (setGroups.size() == 0 || superSetOrder == null) {
            return;
        }

        repository.unlinkSuperSet(workout, setGroups, superSetOrder);
        view.onSupersetLinkingChanged();
    }

    /**
     * Handles the exiting logic when the toolbar's home icon is clicked
     *
     * A new routine is cancelled, an edited routine is checked for changes and closed, and an
     * edited performed workout is handled like a back press.
     */
    @Override
    public void onHomeButtonPressed() {
        // Creating a new routine goes through cancel, editing a routine saves any change event and
        // closes, and editing a performed workout behaves like the back button; any other state
        // does nothing here.
        if (state.isCreatingNewRoutine()) {
            cancelNewRoutine();
        } else if (state == LogWorkoutState.EDIT_ROUTINE) {
            handleRoutineChanges();
            view.closeWithSlideAnimation();
        } else if (state == LogWorkoutState.EDIT_PERFORMED_WORKOUT) {
            onBackPressed();
        }
    }

    /**
     * Swaps the position of two set groups after a drag
     */
    @Override
    public void onItemDragged(SetGroup from, SetGroup to) {
        // Only the persisted order is swapped; the view has already moved the rows while dragging.
        repository.swapSetGroups(workout, from, to);
    }

    @Override
    public void setCollapsedMode(boolean collapsedMode) {
        // The list is rebuilt without the timer view and the view is then told to refresh
        // everything.
        this.collapsedMode = collapsedMode;
        showSetGroupsOrPlaceholder(false);
        view.onDataChanged();
    }

    @Override
    public boolean isCollapsedMode() {
        return collapsedMode;
    }

    @Override
    public boolean isReorderEnabled() {
        return reorderEnabled;
    }

    @Override
    public void finishCollapsedMode(int position, int offset) {
        setCollapsedMode(false);
        // Goes back one position when top padding was added before the drag, for example 6 becomes
        // 5, then clears the padding flag.
        view.scrollToPosition(view.getExpandedPosition(hasAddedPaddingTop ? position - 1 : position), offset);
        hasAddedPaddingTop = false;
    }

    @Override
    public void setSupersetData(int expandedPosition, float offset) {
        this.supersetExpandedPosition = expandedPosition;
        this.supersetOffset = offset;
        // Reordering stays off until finishSupersetMode, so long presses cannot start a drag
        // during superset selection.
        this.reorderEnabled = false;
    }

    @Override
    public void finishSupersetMode() {
        this.setCollapsedMode(false);
        this.reorderEnabled = true;
        // Leaves collapsed mode, turns reordering back on and returns to the position and offset
        // saved by setSupersetData.
        view.scrollToPosition(this.supersetExpandedPosition, (int) this.supersetOffset);
    }

    @Override
    public void onDragFinished(RecyclerView.ViewHolder viewHolder) {
        if (isCollapsedMode()) {
            // Nothing is scheduled outside collapsed mode; the holder's adapter position and y are
            // read when the delayed task runs, not when the drag ends.
            new Handler().postDelayed(() -> finishCollapsedMode(viewHolder.getAdapterPosition(), (int) viewHolder.itemView.getY()), LONG_PRESS_DRAG_START_DELAY_MILLIS);
        }
    }

    @Override
    public boolean isBypassLongPressListener() {
        return bypassLongPressListener;
    }

    @Override
    public void setBypassLongPressListener(boolean bypassLongPressListener) {
        this.bypassLongPressListener = bypassLongPressListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code routes to one handler, and the extra keys read here must match the
        // ones set by the screens that return the result.
        if (requestCode == 110) {
            // For this request the result code chooses between adding plain set groups and adding
            // one linked superset.
            if (resultCode == 11) {
                List<String> exercisesIds = data.getStringArrayListExtra("selected_exercises");
                onExercisesChosen(exercisesIds);
            } else if (resultCode == 10) {
                List<String> exercisesIds = data.getStringArrayListExtra("selected_exercises");
                onSupersetChosen(exercisesIds);
            }
        } else if(requestCode == 3000){
            if (resultCode == -1) {
                // A missing work set extra is read as 0, and that value is then compared with the
                // stored work set.
                double workSet = data.getDoubleExtra("extraWorkSet", 0);
                dispatchWarmUpSetsAdded(workSet);
            }
        }else if (requestCode == 111) {
            if (resultCode == -1) {
                List<String> exercisesIds = data.getStringArrayListExtra("selected_exercises");
                String setGroupUniqueId = data.getStringExtra("set_group_unique_id");
                // Only the first returned id is used, so the result must carry at least one
                // exercise id.
                swapExercises(exercisesIds.get(0), setGroupUniqueId);
            }
        }else if (requestCode == 112) {
            view.onNavigablePopupMenuClosed();
        }
    }

    @Override
    public void onRpeChosen(float rpe, TextFieldView textFieldView) {
        // The RPE is saved on the set behind the text field and the view redraws that set's
        // right-hand text.
        repository.setExerciseRpe(textFieldView.getExerciseSet(), rpe);
        view.updateRightText(textFieldView.getExerciseSet());
    }

    @Override
    public Workout getWorkout() {
        return workout;
    }

    @Override
    public void initUI() {
        // Marks editing globally and resets the id buffer to this workout's id;
        // updateMapOfPreviousExerciseSets may append more ids later.
        synchronized (BaseActivity.class) {
            BaseActivity.IS_EDITING_WORKOUT = true;

            BaseActivity.EDITING_WORKOUT_UNIQUE_ID.setLength(0);
            BaseActivity.EDITING_WORKOUT_UNIQUE_ID.append(workout.getUniqueId());
        }
    }

    @Override
    public void dispatchFinishWorkout() {
        // Clears the flag and empties the buffer under the same lock used when they are written.
        synchronized (BaseActivity.class) {
            BaseActivity.IS_EDITING_WORKOUT = false;
            BaseActivity.EDITING_WORKOUT_UNIQUE_ID.setLength(0);
        }
    }

    @Override
    public abstract void onBackPressed();

    /**
     * The empty bodies here and below are defaults that concrete presenters may override.
     */
    @Override
    public void onCancelWorkoutConfirmed() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void stopWorkoutTimer() {

    }

    /**
     * Each concrete presenter supplies its own toolbar titles.
     */
    abstract void setToolbarTitles();

    /**
     * Starts dragging a set group on long press, after switching the list to collapsed mode.
     */
    public static class LogWorkoutGestureListener extends GestureDetector.SimpleOnGestureListener {

        LogWorkoutContract.Presenter presenter;
        RecyclerView recyclerView;
        LogWorkoutAdapter adapter;
        Callback callback;
        int collapsedHeight;
        int topMargin;

        public LogWorkoutGestureListener(LogWorkoutContract.Presenter presenter, RecyclerView recyclerView, LogWorkoutAdapter adapter, Callback callback, int collapsedHeight, int topMargin) {
            this.presenter = presenter;
            this.recyclerView = recyclerView;
            this.adapter = adapter;
            this.callback = callback;
            this.collapsedHeight = collapsedHeight;
            this.topMargin = topMargin;
        }

        @Override
        public void onLongPress(MotionEvent e) {

            // Checked before the bypass flag so that the flag is not used up while reordering is
            // off.
            if (!presenter.isReorderEnabled()) {
                return;
            }

            // Consumes exactly one long press after a delete, then lets later presses through
            // again.
            if (presenter.isBypassLongPressListener()) {
                presenter.setBypassLongPressListener(false);

                return;
            }

            View viewUnderTouch = recyclerView.findChildViewUnder(e.getX(), e.getY());

            if (viewUnderTouch == null) {
                return;
            }

            RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(viewUnderTouch);

            // Only set group header rows start a drag; presses on sets or notes are ignored.
            if (!(viewHolder instanceof SetGroupViewHolder)) {
                return;
            }

            // The child's adapter position is mapped to its position in the collapsed list, which
            // the layout math below is based on.
            int adapterPosition = adapter.getCollapsedPosition(recyclerView.getChildAdapterPosition(viewUnderTouch));

            // Returns without dragging when the collapsed position is 2.
            if (adapterPosition - 3 == -1) {
                return;
            }

            // Height and row top are read before collapsed mode is switched on, so they describe
            // the expanded layout the user saw.
            int rvHeight = recyclerView.getHeight();
            int viewTop = viewUnderTouch.getTop();

            callback.hideCustomKeyboard();
            presenter.setCollapsedMode(true);

            // For example, with position 5, 10 items, collapsedHeight 100, topMargin 10, recycler
            // height 1000 and viewTop 400: afterOffset is 7, beforeOffset is 3, topHeight is 230,
            // bottomHeight is 770 and spaceBelow is 500.
            int afterOffset = (adapter.getItemCount() - (adapterPosition - 3) - 1);
            int beforeOffset = adapterPosition - 2;

            int topHeight = (adapterPosition - 3) * collapsedHeight + (int) ((beforeOffset) * topMargin);
            int bottomHeight = ((afterOffset) * collapsedHeight + (int) ((afterOffset) * topMargin));
            int spaceBelow = (rvHeight - (viewTop + collapsedHeight));

            // Each side is capped at the space it has on screen; in the example bottomHeight drops
            // from 770 to 500 while topHeight stays at 230.
            topHeight = topHeight > viewTop ? viewTop : topHeight;
            bottomHeight = bottomHeight > spaceBelow ? spaceBelow : bottomHeight;

            // Padding fills the gap the collapsed rows cannot fill, so the pressed row keeps its
            // screen position; in the example paddingTop is 170 and paddingBottom is 0.
            int paddingTop = viewTop - topHeight;
            int paddingBottom = spaceBelow - bottomHeight;

            boolean hasAddedPaddingTop = paddingTop > 0;
            boolean hasAddedPaddingBottom = paddingBottom > 0;

            if (hasAddedPaddingTop || hasAddedPaddingBottom) {
                adapter.addPadding(paddingTop, paddingBottom);
            }

            // A padding row at the top moves every row down by one, so in the example the scroll
            // target becomes 3 instead of 2, and the presenter is told for later correction.
            int scrollTo = adapterPosition - 3;
            if (hasAddedPaddingTop) {
                scrollTo = adapterPosition - 2;
                presenter.setHasAddedPaddingTop();
            }

            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();

            // The row is placed at its old top minus one margin; in the example that is 390
            // pixels.
            int yOffset = viewTop - topMargin;

            llm.scrollToPositionWithOffset(scrollTo, yOffset);

            final int dragPosition = scrollTo;
            // The drag start is queued on the main looper, so the holder is looked up only after
            // the scroll call has returned and a layout pass can run.
            new Handler().post(() -> callback.startDrag(recyclerView.findViewHolderForAdapterPosition(dragPosition)));
        }

        /**
         * Implemented by the screen hosting the list: hideCustomKeyboard runs before collapsing,
         * and startDrag gets the holder at the final scroll position.
         */
        public interface Callback {
            void hideCustomKeyboard();

            void startDrag(RecyclerView.ViewHolder viewHolder);
        }
    }
}
