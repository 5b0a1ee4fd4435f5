/*
 * Runs the screen for editing a routine, editing a performed workout, or logging a routine outside
 * the live logging flow. The presenter is picked from the launch state and drives the screen by
 * calling back into this activity. This activity forwards those calls to a RecyclerView adapter,
 * and forwards the adapter's user events (typing, tags, notes, dragging, supersets, menus) back to
 * the presenter. The adapter only exists once the presenter has called initRecyclerView, so most
 * methods here depend on that having happened first. Shared state includes the static
 * IN_ERROR_MODE flag and the editing flags inherited from BaseActivity, which onStop clears.
 */
package io.sydarix.strong.log_workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import io.sentry.Sentry;
import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.dialogs.AdjustWorkoutTimeDialog;
import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.dialogs.DatePickerView;
import io.sydarix.strong.common.dialogs.TimePickerView;
import io.sydarix.strong.common.enums.DistanceUnit;
import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.RoutineChangedStatus;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.common.google_fit.GoogleFitHelper;
import io.sydarix.strong.common.keyboard.CustomKeyboardBus;
import io.sydarix.strong.common.keyboard.CustomKeyboardEvent;
import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.common.services.UpdatePersonalRecordsWorker;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.PersistentNote;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.models.strong.StrongWorkout;
import io.sydarix.strong.log_workout.ViewHolders.ExerciseSetViewHolder;
import io.sydarix.strong.log_workout.ViewHolders.SetGroupViewHolder;
import io.sydarix.strong.log_workout.data.ExerciseSetItem;
import io.sydarix.strong.log_workout.data.LogWorkoutData;
import io.sydarix.strong.log_workout.data.Note;
import io.sydarix.strong.log_workout.data.PaddingItem;
import io.sydarix.strong.log_workout.data.SetGroupItem;
import io.sydarix.strong.log_workout.presenters.EditRoutinePresenter;
import io.sydarix.strong.log_workout.presenters.EditWorkoutPresenter;
import io.sydarix.strong.log_workout.presenters.LogRoutinePresenter;
import io.sydarix.strong.log_workout.presenters.LogWorkoutPresenter;
import io.sydarix.strong.log_workout.warm_up.WarmUpSetsActivityDialog;
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailActivity;
import io.sydarix.strong.ui.popup.SetGroupPopup;
import io.sydarix.strong.ui.popup.SetTagPopup;
import io.sydarix.strong.ui.popup.StrongPopupMenu;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.formatters.DurationFormatter;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.GregorianCalendar;
import java.util.List;

import kotlin.Unit;

import rx.functions.Action0;

/**
 * Serves as the MVP view for the presenter and as the callback for the list adapter. It also acts
 * as the ActionMode callback for the superset selection toolbar and as the delegate for the custom
 * keyboard's focus listener.
 */
public class LogWorkoutActivity extends BaseActivity implements
        LogWorkoutContract.View, LogWorkoutAdapter.Callback, ActionMode.Callback,
        StrongKeyboard.StrongOnFocusChangeListener.Delegate {

    /**
     * Static, so every instance shares it and other classes can read it without a reference to
     * this activity. A fresh launch resets it to false, recreation restores it from the saved
     * bundle, showing the finish prompt sets it true, and confirming that prompt sets it false
     * again.
     */
    public static boolean IN_ERROR_MODE;

    // Views
    Toolbar toolbar;
    /**
     * Holds every set group, set and note row; the adapter and layout manager are attached in
     * initRecyclerView.
     */
    RecyclerView exerciseRecyclerView;
    /**
     * App-drawn numeric keyboard used for set inputs instead of the system soft keyboard. Back
     * presses hide it before any other handling.
     */
    StrongKeyboard customKeyboard;

    /**
     * Anchor view for snackbars shown through showMessage.
     */
    CoordinatorLayout coordinatorLayout;

    // Misc
    private LogWorkoutAdapter adapter;
    /**
     * One of three presenter subclasses, chosen in onCreate from the launch state; almost every
     * user event is routed to it.
     */
    private LogWorkoutPresenter presenter;
    /**
     * Null until the presenter calls setData. deletedSetGroup, the padding helpers and the
     * unit-change callbacks read it, so those paths assume setData has already run.
     */
    private LogWorkoutData logWorkoutData;

    /**
     * Remembers the row whose drag the gesture listener started, so onDragFinished can hand that
     * same holder to the presenter.
     */
    private RecyclerView.ViewHolder draggingViewHolder;
    /**
     * Superset selection toolbar returned by startSupportActionMode in createSuperset. The
     * selection handlers call invalidate on it to make onPrepareActionMode recompute the menu.
     */
    private ActionMode contextualToolbar;
    /**
     * Read from resources in onCreate and truncated to int when handed to the gesture listener.
     */
    private float setGroupCardTopMargin;
    /**
     * Read from resources in onCreate and truncated to int when handed to the gesture listener.
     */
    private float collapsedSetGroupViewHolderHeight;

    /**
     * Kept in a field so that a repeated initRecyclerView call can unregister the previous
     * listener before adding a new one.
     */
    private ViewTreeObserver.OnGlobalFocusChangeListener onFocusChangedListener;
    /**
     * Kept in a field for the same reason as onFocusChangedListener: to remove the old listener
     * from the view tree observer before a new one is registered.
     */
    private ViewTreeObserver.OnGlobalFocusChangeListener onFocusChangeHideSoftInputListener;

    /**
     * Drives drag-to-reorder. Drags are not started by long-press inside the helper; the gesture
     * listener starts them through startDrag.
     */
    private ItemTouchHelper touchHelper;

    //======================================================================================================
    // Lifecycle
    //======================================================================================================

    public static Intent getIntent(final Context context,
                                   @Nullable final StrongWorkout strongWorkout,
                                   final LogWorkoutState state) {
        // A null workout becomes an empty routine id; otherwise the combined id from
        // UniquenessHelper identifies it, and the call goes to the string-based overload.
        return getIntent(context, strongWorkout == null ? "" : UniquenessHelper.getCombinedIdForStrongWorkout(strongWorkout), state);
    }

    public static Intent getIntent(
            final Context context,
            final String routineUniqueId,
            final LogWorkoutState state
    ) {
        // Stores the state by its enum name under the same keys onCreate reads. onCreate parses
        // the name back with valueOf, so an intent built without these extras cannot be parsed.
        final Intent result = new Intent(context, LogWorkoutActivity.class);
        result.putExtra("key_routine_unique_id", routineUniqueId);
        result.putExtra("key_state_value", state.name());
        return result;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they would return
        // null.
        setContentView(R.layout.activity_log_workout);

        coordinatorLayout = findViewById(R.id.coordinator_layout);
        toolbar = findViewById(R.id.toolbar);
        exerciseRecyclerView = findViewById(R.id.exercise_recycler_view);
        customKeyboard = findViewById(R.id.strong_keyboard);
        // Lets the window resize when the system soft keyboard opens, so the list stays reachable
        // above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final Intent intent = getIntent();
        // With no launch intent there is no routine id or state to load, so the activity finishes
        // before any presenter is created.
        if (intent == null) {
            finish();
            return;
        }

        setGroupCardTopMargin = getResources().getDimension(R.dimen.set_group_card_margin);
        collapsedSetGroupViewHolderHeight = getResources().getDimension(R.dimen.collapsed_set_group_card_height);

        String routineUniqueIdValue;
        LogWorkoutState state;

        // On a fresh launch the id and state come from the intent extras. On recreation they come
        // from the saved bundle under the same keys, and the error flag is restored too.
        if (savedInstanceState == null) {
            routineUniqueIdValue = intent.getStringExtra("key_routine_unique_id");
            state = LogWorkoutState.valueOf(intent.getStringExtra("key_state_value"));
            // A new screen must not inherit the error highlighting a previous instance left in the
            // static flag.
            IN_ERROR_MODE = false;
        } else {
            state = LogWorkoutState.valueOf(savedInstanceState.getString("key_state_value"));
            routineUniqueIdValue = savedInstanceState.getString("key_routine_unique_id");
            IN_ERROR_MODE = savedInstanceState.getBoolean("key_in_error_mode");
        }

        // Do some checks to prevent misuse...
        if (state.isLoggingWorkout() || state.isRecoveredWorkout()) {
            // Live-logging and recovered-workout states are rejected outright, so launching this
            // activity with them fails during creation.
            throw new RuntimeException("Not allowed to use LogWorkoutActivity for state: " + state + ". " +
                    "You should probably use LogWorkoutBottomSheet");
        }

        // Must run before setHomeButtonIndicator, which calls getSupportActionBar and would
        // otherwise get no action bar.
        setSupportActionBar(toolbar);

        // init MVP
        if (state == LogWorkoutState.EDIT_ROUTINE) {
            presenter = new EditRoutinePresenter(
                    this,
                    new LogWorkoutRepository(RealmDB.getInstance(), realm),
                    routineUniqueIdValue,
                    state);
        } else if (state == LogWorkoutState.EDIT_PERFORMED_WORKOUT) {
            presenter = new EditWorkoutPresenter(this, new LogWorkoutRepository(RealmDB.getInstance(),
                    realm), routineUniqueIdValue, state);
        } else {
            presenter = new LogRoutinePresenter(
                    this,
                    new LogWorkoutRepository(RealmDB.getInstance(), realm),
                    routineUniqueIdValue,
                    state);
        }

        // initUI runs first because it calls back into view methods such as initRecyclerView and
        // setData. Keyboard setup and the home indicator come after, and the indicator queries
        // presenter.isNewRoutine.
        presenter.initUI();
        initKeyboard();
        setHomeButtonIndicator();
    }

    @Override
    public void onAddedSetGroup(SetGroup... setGroups) {
        // Ignores which groups were added and rebinds the whole list, since the new groups may
        // shift positions anywhere.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddedExerciseSets(SetGroup setGroup, int addedAt, int amount) {
        // The adapter turns the group-relative index and count into list positions for a targeted
        // insert animation. The changed and removed variants below work the same way.
        adapter.onAddedExerciseSets(setGroup, addedAt, amount);
    }

    @Override
    public void onChangedExerciseSets(SetGroup setGroup, int changedAt, int amount) {
        adapter.onChangedExerciseSets(setGroup, changedAt, amount);
    }

    @Override
    public void onRemovedExerciseSets(SetGroup setGroup, int removedAt, int amount) {
        adapter.onRemovedExerciseSets(setGroup, removedAt, amount);
    }

    @Override
    public void onDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deletedSetGroup(SetGroup setGroup) {
        // The start position and row count are read before the item leaves the data; after removal
        // the adapter could no longer locate the group. For example, a group starting at position
        // 4 with a count of 3 gives notifyItemRangeRemoved(4, 3).
        int startPosition = adapter.getSetGroupPosition(setGroup);
        int amount = adapter.getSetGroupChildCount(setGroup);

        SetGroupItem setGroupItem = logWorkoutData.getSetGroupItem(setGroup);

        // Removes the group's item from the list that backs the adapter, so the range notification
        // below matches the data.
        logWorkoutData.parentItems.remove(setGroupItem);
        adapter.notifyItemRangeRemoved(startPosition, amount);
    }

    @Override
    public void onReplacedSetGroups(int startReplacingAt, int replacedAmount, SetGroup replacedWith) {
        // replace all the previous items with the items of the new set group
        int replacedWithPosition = getSetGroupPosition(replacedWith);
        int replacedWithAmount = getSetGroupChildCount(replacedWith);

        adapter.notifyItemRangeRemoved(startReplacingAt, replacedAmount);
        adapter.notifyItemRangeInserted(replacedWithPosition, replacedWithAmount);
    }

    @Override
    public void onAddSetClicked(SetGroupItem setGroupItem) {
        // The presenter creates the set and then reports back through onAddedExerciseSet or
        // onAddedExerciseSets.
        presenter.dispatchAddSet(setGroupItem);
    }

    @Override
    public void onAddedExerciseSet(ExerciseSetItem exerciseSetItem) {
        adapter.onAddedExerciseSet(exerciseSetItem);
    }

    @Override
    public boolean isHighlightOnClickAttempt() {
        // Behaviour flags like this one, and the three that follow, are owned by the presenter, so
        // each edit mode can change how rows react without the adapter knowing the mode.
        return presenter.isHighlightOnClickAttempt();
    }

    @Override
    public boolean isOscillateOnClickAttempt() {
        return presenter.isOscillateOnClickAttempt();
    }

    @Override
    public boolean isCheckboxClickEnabled() {
        return presenter.isCheckboxClickEnabled();
    }

    @Override
    public boolean isShowLockIcon() {
        return presenter.isShowLockIcon();
    }

    @Override
    public void showSetTagHelp(ExerciseSetTag tag, Action0 onDialogClosed) {
        // The negative button text is empty, so only the OK button is meant to be used. Both
        // button listeners run onDialogClosed, so the caller's follow-up always happens after
        // either button.
        final AlertDialogFragment dialog = AlertDialogFragment.getInstance(
                getString(tag.getHelpTitle()),
                getString(tag.getHelpDescription()),
                getString(R.string.all__ok),
                "",
                true
        );
        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                onDialogClosed.call();
            }

            @Override
            public void onNegativeButtonClicked() {
                onDialogClosed.call();
            }
        });

        showDialog(dialog, "help");
    }

    @Override
    public int getSetGroupPosition(SetGroup setGroup) {
        return adapter.getSetGroupPosition(setGroup);
    }

    @Override
    public int getSetGroupChildCount(SetGroup setGroup) {
        return adapter.getSetGroupChildCount(setGroup);
    }

    @Override
    public void showWorkoutMenu(int menuRes, View v) {
        // The caller picks the menu resource. Only the rename and adjust-time items are handled
        // here, and the listener returns true for every item, so any click counts as consumed.
        final PopupMenu popupMenu = new StrongPopupMenu(this, v);
        popupMenu.inflate(menuRes);

        popupMenu.setOnMenuItemClickListener(item -> {
            final int id = item.getItemId();
            if (id == R.id.menu_edit_workout_name) {
                adapter.editWorkoutTitle();
            } else if (id == R.id.menu_adjust_time) {
                // Opening the dialog goes through the presenter, which then calls
                // showAdjustWorkoutTimeDialog with the workout's current start and finish times.
                presenter.onShowAdjustWorkoutTimeDialogClicked();
            }
            return true;
        });

        popupMenu.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gives the presenter a chance to refresh state each time the screen returns to the
        // foreground.
        presenter.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unsubscribe in onStop, so the presenter only listens for updates while the
        // screen is visible.
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        saveScrollPosition();
        presenter.unsubscribe();

        // Clears the editing flags that BaseActivity shares across the app. The lock on
        // BaseActivity.class means other code synchronized on the same class never sees one field
        // reset without the other; setLength(0) empties the shared buffer in place.
        synchronized (BaseActivity.class) {
            IS_EDITING_WORKOUT = false;
            EDITING_WORKOUT_UNIQUE_ID.setLength(0);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes the state, routine id and error flag that onCreate reads back on
        // recreation.
        presenter.onSaveInstanceState(outState);
    }
    //======================================================================================================
    // End Lifecycle
    //======================================================================================================

    private void initKeyboard() {
        // Key presses on the custom keyboard reach the presenter through
        // LogWorkoutKeyboardListener. The keyboard is then hidden so the screen opens without it.
        customKeyboard.setKeyboardCallback(new LogWorkoutKeyboardListener(this, presenter));
        customKeyboard.hideKeyboard();
    }

    @Override
    public void setWorkoutNotes(String workoutNote) {
        adapter.setWorkoutNotes(workoutNote);
    }

    @Override
    public void saveScrollPosition() {
        int scrollPosition;
        int topOffset;

        LinearLayoutManager layoutManager = (LinearLayoutManager) exerciseRecyclerView.getLayoutManager();
        scrollPosition = layoutManager.findFirstVisibleItemPosition();
        View topView = exerciseRecyclerView.getChildAt(0);
        if (topView != null) {
            topOffset = topView.getTop() - exerciseRecyclerView.getPaddingTop();
        }
    }

    @Override
    public void showMessage(String message, int duration) {
        // The snackbar attaches to the coordinator layout; the duration is passed straight through
        // from the presenter.
        UIUtil.getSnackBar(coordinatorLayout, message, duration).show();
    }

    @Override
    public void promptCancelWorkout() {
        // Only the positive button reaches the presenter. Cancel just dismisses, so the workout
        // stays untouched.
        final AlertDialogFragment dialog = AlertDialogFragment.getInstance(
                getString(R.string.all__delete_workout),
                getString(R.string.all__delete_workout_message),
                getString(R.string.all__delete),
                getString(R.string.all__cancel),
                true);

        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                dialog.dismiss();
                presenter.onCancelWorkoutConfirmed();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
            }
        });

        dialog.show(getSupportFragmentManager(), "confirmCancelWorkout");
    }

    @Override
    public void promptCancelNewRoutine() {
        // The custom keyboard is hidden before the routine-discard dialog appears; confirming
        // calls presenter.onCancelNewRoutine.
        hideCustomKeyboard();

        final AlertDialogFragment dialog = AlertDialogFragment.getInstance(
                getString(R.string.log_workout__delete_routine_title),
                getString(R.string.log_workout__delete_routine_message),
                getString(R.string.all__delete),
                getString(R.string.all__cancel),
                true);

        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                dialog.dismiss();
                presenter.onCancelNewRoutine();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
            }
        });

        dialog.show(getSupportFragmentManager(), "confirmCancelRoutine");
    }

    @Override
    public void promptDeleteWorkout(final Runnable runnable) {
        // The presenter passes the action to run; it runs only after the user confirms, and cancel
        // drops it.
        final AlertDialogFragment dialog = AlertDialogFragment.getInstance(
                getString(R.string.all__delete_workout),
                getString(R.string.all__delete_workout_message_on_empty_workout),
                getString(R.string.all__ok),
                getString(R.string.all__cancel),
                true);

        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                dialog.dismiss();
                runnable.run();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
            }
        });

        dialog.show(getSupportFragmentManager(), "deleteWorkout");
    }

    @Override
    public void promptWarmupCalculatorDialog(boolean isKilos, Double workingWeight, double topSetReps, int exerciseSetNumber) {
        // Request code 3000 lets onActivityResult route the warm-up result to the presenter.
        // workingWeight is unboxed, so it must not be null.
        saveScrollPosition();
        WarmUpSetsActivityDialog.open(this, 3000, isKilos, workingWeight.doubleValue(), topSetReps, exerciseSetNumber);
    }

    @Override
    public void onNextTextField(final TextFieldView originTextField, final ExerciseSet currentExerciseSet) {
        // The set's row may be off-screen and so have no view holder. In that case the list
        // scrolls to it and retries once after the next layout pass, posted to the view's queue; a
        // second miss leaves focus where it is.
        final int currentExerciseSetPos = adapter.getPositionOfExerciseSet(currentExerciseSet);
        if (!dispatchNextTextField(originTextField, currentExerciseSetPos)) {
            // ViewHolder not found -> scroll recyclerView to view and retry dispatching
            exerciseRecyclerView.scrollToPosition(currentExerciseSetPos);
            exerciseRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Try again. Do nothing if failed a second time...
                    dispatchNextTextField(originTextField, currentExerciseSetPos);
                }
            });
        }
    }

    /**
     * Works on the row at the given position. From the left field, focus moves to that row's
     * second field. Otherwise it moves to the first field if that field is enabled, else to the
     * second. Returns false when no bound set row sits at that position, such as a header row or a
     * row that is off-screen.
     */
    private boolean dispatchNextTextField(TextFieldView originTextUpdated, int currentExerciseSetPosition) {
        RecyclerView.ViewHolder holder = exerciseRecyclerView.findViewHolderForAdapterPosition(currentExerciseSetPosition);
        if (holder instanceof ExerciseSetViewHolder) {
            if (originTextUpdated.isLeftField()) {
                customKeyboard.setCurrentTextFieldAndShow(((ExerciseSetViewHolder) holder).getSecondInputField());
                return true;
            }

            final ExerciseSetViewHolder setHolder = (ExerciseSetViewHolder) holder;
            if (setHolder.getFirstInputField().isEnabled()) {
                customKeyboard.setCurrentTextFieldAndShow(setHolder.getFirstInputField());
                return true;
            }
            customKeyboard.setCurrentTextFieldAndShow(((ExerciseSetViewHolder) holder).getSecondInputField());
            return true;
        }
        return false;
    }

    @Override
    public void hideOriginalKeyboard() {
        // Hides the system soft keyboard; hideCustomKeyboard handles the app-drawn one.
        UIUtil.hideKeyboard(this);
    }

    @Override
    public void hideCustomKeyboard() {
        customKeyboard.hideKeyboard();
    }

    @Override
    public void updateLeftText(ExerciseSet exerciseSet) {
        // Only the bound row's text changes, rather than the whole list being rebound;
        // updateRightText and checkOffCheckbox do the same for their parts of the row.
        adapter.updateLeftText(exerciseSet);
    }

    @Override
    public void updateRightText(ExerciseSet exerciseSet) {
        adapter.updateRightText(exerciseSet);
    }

    @Override
    public void checkOffCheckbox(ExerciseSet exerciseSet) {
        adapter.checkOffCheckbox(exerciseSet);
    }

    @Override
    public void onNavigablePopupMenuClosed() {
    }

    @Override
    public void restoreScrollPosition() {
    }

    @Override
    public int getState() {
        return 3;
    }

    /**
     * Both branches enable the up button; only the icon differs. A new routine shows a close icon,
     * and any other case shows a back arrow.
     */
    private void setHomeButtonIndicator() {
        // Set back button
        if (presenter.isNewRoutine()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        }
    }

    @Override
    public void initNeverSleep() {
        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //======================================================================================================
    // Recycler View Init/Dispatching
    //======================================================================================================
    @Override
    public void initRecyclerView(LogWorkoutState state, User realmUser, List<SetGroupItem> setGroupItemList) {
        // The adapter starts with an empty LogWorkoutData, which setData replaces later. Item
        // heights and counts change as groups expand, collapse and move, so the list is not marked
        // as fixed size.
        adapter = new LogWorkoutAdapter(this, realm, state, new LogWorkoutData(), realmUser, this, setGroupItemList);
        exerciseRecyclerView.setHasFixedSize(false);

        // ReorderItemsCallback reports moves back through onItemDragged and onDragFinished, which
        // forward them to the presenter.
        ItemTouchHelper.Callback callback = new ReorderItemsCallback(this, adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(exerciseRecyclerView);

        exerciseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        exerciseRecyclerView.setAdapter(adapter);

        // The listener needs the card dimensions, truncated to whole pixels, to work out positions
        // for collapsed cards during gestures.
        LogWorkoutPresenter.LogWorkoutGestureListener listener = new LogWorkoutPresenter.LogWorkoutGestureListener(
                presenter, exerciseRecyclerView, adapter, new LogWorkoutPresenter.LogWorkoutGestureListener.Callback() {
            @Override
            public void hideCustomKeyboard() {
                // This callback calls hideOriginalKeyboard, so a gesture on the list hides the
                // system soft keyboard.
                LogWorkoutActivity.this.hideOriginalKeyboard();
            }

            @Override
            public void startDrag(RecyclerView.ViewHolder viewHolder) {
                draggingViewHolder = viewHolder;
                // The holder is stored before the drag starts so onDragFinished can report which
                // row was moved.
                touchHelper.startDrag(draggingViewHolder);
            }
        }, (int) collapsedSetGroupViewHolderHeight, (int) setGroupCardTopMargin);

        final GestureDetectorCompat detector = new GestureDetectorCompat(this, listener);

        // Every touch is fed to the gesture detector for observation only. Returning false means
        // the list never takes over the event, so scrolling and child taps keep working, and the
        // empty onTouchEvent is never used for gestures.
        exerciseRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        exerciseRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // A view leaving the screen may be the note being edited. The presenter gets its
                // adapter position, which can be RecyclerView.NO_POSITION for a view already
                // removed, and decides whether to close the keyboard.
                int currentPosition = exerciseRecyclerView.getChildAdapterPosition(view);
                presenter.closeKeyboardIfNoteIsInFocus(currentPosition);
            }
        });

        // Add on focus change listener
        if (onFocusChangedListener != null) {
            exerciseRecyclerView.getViewTreeObserver()
                    .removeOnGlobalFocusChangeListener(onFocusChangedListener);
        }

        // Watches focus moves inside the list so the custom keyboard can follow the focused input
        // field, with this activity as its delegate.
        onFocusChangedListener = new StrongKeyboard.StrongOnFocusChangeListener(
                customKeyboard, exerciseRecyclerView, this);
        exerciseRecyclerView.getViewTreeObserver().addOnGlobalFocusChangeListener(onFocusChangedListener);

        // Add on focus change listener
        if (onFocusChangeHideSoftInputListener != null) {
            exerciseRecyclerView.getViewTreeObserver()
                    .removeOnGlobalFocusChangeListener(onFocusChangeHideSoftInputListener);
        }

        // A second focus listener, registered with the same remove-then-add pattern, that keeps
        // the system soft keyboard hidden when focus changes.
        onFocusChangeHideSoftInputListener = new StrongKeyboard.StrongOnFocusHideSoftInput(this);
        exerciseRecyclerView.getViewTreeObserver().addOnGlobalFocusChangeListener(onFocusChangeHideSoftInputListener);
    }

    @Override
    public void onItemDragged(SetGroup setGroup, SetGroup replacedBy) {
        // The adapter reports each swap of two groups during a drag; the presenter applies the new
        // order.
        presenter.onItemDragged(setGroup, replacedBy);
    }

    @Override
    public void onDragFinished() {
        // Passes the holder recorded when the drag began, so the presenter knows which row was
        // dropped.
        presenter.onDragFinished(draggingViewHolder);
    }

    @Override
    public int getExpandedPosition(int position) {
        return adapter.getExpandedPosition(position);
    }

    @Override
    public void showAdjustWorkoutTimeDialog(long startTime, long finishTime) {
        // Changing either time opens a date picker, then a time picker seeded with the same
        // millis. The chosen values go into a GregorianCalendar in the default time zone, with
        // seconds and milliseconds zero. The resulting Date goes to the presenter and its millis
        // to the still-open dialog.
        final AdjustWorkoutTimeDialog dialog = AdjustWorkoutTimeDialog.Companion.newInstance(startTime, finishTime, false);
        dialog.setCallback(new AdjustWorkoutTimeDialog.Callback() {
            @Override
            public void onChangeStartTimeClicked(long startTime) {
                final DatePickerView dateDialog = DatePickerView.getInstance(startTime);
                dateDialog.setOnDateChangeListener((year1, month1, dayOfMonth1, dateString) -> {
                    dateDialog.dismiss();
                    final TimePickerView timeDialog = TimePickerView.getInstance(startTime);
                    timeDialog.setOnTimeChangedListener((hour, minute, timeString) -> {
                        timeDialog.dismiss();
                        GregorianCalendar result = new GregorianCalendar(year1, month1, dayOfMonth1, hour, minute);
                        LogWorkoutActivity.this.presenter.onStartTimeChanged(result.getTime());
                        // Updating the still-open dialog keeps its displayed start time in step
                        // with what the presenter was just told.
                        dialog.startTimeChanged(result.getTimeInMillis());
                    });
                    LogWorkoutActivity.this.showDialog(timeDialog, "StartTimeTimePicker");
                });
                LogWorkoutActivity.this.showDialog(dateDialog, "StartTimeDatePicker");
            }

            @Override
            public void onChangeEndTimeClicked(long endTime) {
                final DatePickerView dateDialog = DatePickerView.getInstance(endTime);
                dateDialog.setOnDateChangeListener((year1, month1, dayOfMonth1, dateString) -> {
                    dateDialog.dismiss();
                    final TimePickerView timeDialog = TimePickerView.getInstance(endTime);

                    timeDialog.setOnTimeChangedListener((hour, minute, timeString) -> {
                        timeDialog.dismiss();
                        GregorianCalendar result = new GregorianCalendar(year1, month1, dayOfMonth1, hour, minute);
                        LogWorkoutActivity.this.presenter.onEndTimeChanged(result.getTime());
                        // Updating the still-open dialog keeps its displayed end time in step with
                        // what the presenter was just told.
                        dialog.endTimeChanged(result.getTimeInMillis());
                    });

                    LogWorkoutActivity.this.showDialog(timeDialog, "StartTimeTimePicker");
                });
                LogWorkoutActivity.this.showDialog(dateDialog, "StartTimeDatePicker");
            }

            @Override
            public void onConfirmClicked(boolean showDurationInWorkoutCard, long startTime, long endTime) {
                // The presenter gets the duration-visibility flag and both times as the dialog
                // holds them when Confirm is pressed.
                LogWorkoutActivity.this.presenter.onAutomaticTimerConfirmed(showDurationInWorkoutCard, startTime, endTime);
            }
        });

        showDialog(dialog, "AdjustWorkoutTimeDialog");
    }

    @Override
    public void showOriginalKeyboard() {
        // Opens the system keyboard for whichever view currently has focus; getCurrentFocus may
        // return null if nothing is focused.
        UIUtil.showKeyboard(this, getCurrentFocus());
    }

    @Override
    public void setData(LogWorkoutData workoutData, final boolean isEditing) {
        // The paddings are read from the current data before it is replaced, because the helper
        // methods look at logWorkoutData. When editing, the adapter gets the same sizes back: an
        // old first padding item of 120 and last of 300 become addPadding(120, 300).
        final int topPadding = getPaddingTop();
        final int bottomPadding = getPaddingBottom();

        logWorkoutData = workoutData;
        adapter.setData(logWorkoutData);

        if (isEditing) {
            adapter.addPadding(topPadding, bottomPadding);
        }

        // Records the ids in BaseActivity's shared editing buffer in the error-reporting
        // breadcrumbs when the screen's data is set.
        Sentry.addBreadcrumb("Protected workouts: " + EDITING_WORKOUT_UNIQUE_ID.toString());
    }

    /**
     * Returns 0 unless the first parent item exists and is a PaddingItem, covering null data, a
     * null list, an empty list and a null first entry; otherwise it returns that item's size.
     */
    private int getPaddingTop() {
        if (logWorkoutData == null) {
            return 0;
        }
        if (logWorkoutData.parentItems == null) {
            return 0;
        }
        if (logWorkoutData.parentItems.isEmpty()) {
            return 0;
        }
        if (logWorkoutData.parentItems.get(0) == null) {
            return 0;
        }
        if (!(logWorkoutData.parentItems.get(0) instanceof PaddingItem)) {
            return 0;
        }

        return ((PaddingItem) logWorkoutData.parentItems.get(0)).size;
    }

    /**
     * Mirrors getPaddingTop for the last parent item. The size() < 1 check is the same as the
     * empty check there.
     */
    int getPaddingBottom() {
        if (logWorkoutData == null) {
            return 0;
        }
        if (logWorkoutData.parentItems == null) {
            return 0;
        }
        if (logWorkoutData.parentItems.size() < 1) {
            return 0;
        }
        if (logWorkoutData.parentItems.get(logWorkoutData.parentItems.size() - 1) == null) {
            return 0;
        }
        if (!(logWorkoutData.parentItems.get(logWorkoutData.parentItems.size() - 1) instanceof PaddingItem)) {
            return 0;
        }

        return ((PaddingItem) logWorkoutData.parentItems.get(logWorkoutData.parentItems.size() - 1)).size;
    }

    @Override
    public void scrollToPosition(int position, int offset) {
        // A position of -1 means there is nothing to restore, and a position at or past the item
        // count has no row. With 10 items, position 10 is ignored while 9 scrolls; the offset is
        // pixels from the top of the list.
        final RecyclerView.LayoutManager layoutManager = exerciseRecyclerView.getLayoutManager();
        final int itemCount = layoutManager.getItemCount();
        // -1 -> means no scroll position
        if (position == -1 || position >= itemCount) {
            return;
        }
        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
    }

    @Override
    public void saveWorkoutGoogleFit(final Workout workout) {
        // Updates an existing fitness session for the given workout; the no-argument overload
        // below creates a new one instead.
        GoogleFitHelper.updateWorkoutSession(this, workout);
    }

    @Override
    public void saveWorkoutGoogleFit() {
        GoogleFitHelper.createWorkoutSession(this);
    }

    @Override
    public void deleteWorkoutGoogleFit(final Workout workout) {
        // Removes the fitness session tied to the workout through GoogleFitHelper.
        GoogleFitHelper.deleteWorkoutSession(this, workout);
    }

    @Override
    public void updatePersonalRecords(final boolean isEdit) {
        // Personal records are recomputed by a WorkManager job rather than on the UI thread;
        // isEdit is passed through to the worker.
        final WorkManager workManager = WorkManager.getInstance(this);
        UpdatePersonalRecordsWorker.schedule(workManager, isEdit);
    }

    @Override
    public void onFinishWorkout(Workout workout, LogWorkoutState workoutState, RoutineChangedStatus changedStatus) {
        hideCustomKeyboard();
        // The custom keyboard is hidden before the activity finishes.
        finish();
    }

    @Override
    public void showDialog(DialogFragment dialog, String tag) {
        // All dialogs go through the activity's support fragment manager, and the tag names the
        // fragment there.
        dialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void closeNormal() {
        // Finishes with any shared-element return transition; closeWithSlideAnimation instead
        // swaps in slide animations right after finish.
        supportFinishAfterTransition();
    }


    @Override
    public void closeWithSlideAnimation() {
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void promptFinishWorkout(String title, String message, String okayButtonText, String cancelButtonText) {
        hideCustomKeyboard();
        final AlertDialogFragment dialog = AlertDialogFragment.getInstance(
                title,
                message,
                okayButtonText,
                cancelButtonText,
                true);

        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                IN_ERROR_MODE = false;
                dialog.dismiss();
                presenter.dispatchFinishWorkout();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
            }
        });

        dialog.show(getSupportFragmentManager(), "finishWorkoutDialogTag");

        // set error mode
        IN_ERROR_MODE = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from adding exercises (request 110), swapping exercises (111) and the warm-up
        // dialog (3000) all go to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setSoftInputMode(int mode) {
        getWindow().setSoftInputMode(mode);
    }

    @Override
    public void onRpeHelp() {
        // Informational only: there is no button listener, and the negative label is empty.
        final AlertDialogFragment dialog = AlertDialogFragment.getInstance(getString(R.string.rpe__title),
                getString(R.string.rpe__description), getString(R.string.all__ok), "", true);
        dialog.show(getSupportFragmentManager(), "helpRPE");
    }
    //======================================================================================================
    // END Recycler View Init/Dispatching
    //======================================================================================================

    //======================================================================================================
    // Menu/Toolbar
    //======================================================================================================
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_log_workout, menu);

        // The finish action is shown only when the presenter reports a new routine; every other
        // mode hides it.
        MenuItem session_start_indicator_item = menu.findItem(R.id.action_finish);
        if (presenter.isNewRoutine()) {
            session_start_indicator_item.setVisible(true);
        } else {
            session_start_indicator_item.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // The up button and the finish action go to the presenter. The method returns true for any
        // item, so unknown items are also treated as handled.
        if (id == android.R.id.home) {
            presenter.onHomeButtonPressed();
        } else if (id == R.id.action_finish) {
            presenter.finishWorkout();
        }

        return true;
    }
    //======================================================================================================
    // End Menu/Toolbar
    //======================================================================================================


    //======================================================================================================
    // OnClick
    //======================================================================================================
    @Override
    public void onBackPressed() {
        // Hide keyboard if shown first.
        if (customKeyboard.isKeyboardShown()) {
            // While the custom keyboard is open, back only posts a HIDE event on the keyboard bus
            // and does not reach the presenter. A second press then goes to
            // presenter.onBackPressed.
            CustomKeyboardBus.getInstance().postEvent(new CustomKeyboardEvent(CustomKeyboardEvent.Type.HIDE));
        } else {
            presenter.onBackPressed();
        }
    }
    //======================================================================================================
    // END OnClick
    //======================================================================================================

    //======================================================================================================
    // Views: User events
    //======================================================================================================
    @Override
    public void transferPreviousValuesToValues(ExerciseSet preValues, ExerciseSet setValues) {
        // Copying previous-session values into the set is the presenter's job; the expected-values
        // variant below works the same way.
        presenter.transferPreviousValuesToValues(preValues, setValues);
    }

    @Override
    public void transferPreviousValuesToExpectedValues(ExerciseSet preValues, ExerciseSet setValues) {
        presenter.transferPreviousValuesToExpectedValues(preValues, setValues);
    }

    @Override
    public void onWorkoutTitleChange(String title) {
        // Title and note edits from the list header go to the presenter on each change.
        presenter.onWorkoutNameChanged(title);
    }

    @Override
    public void onWorkoutNotesChanged(String notes) {
        presenter.onWorkoutNotesChanged(notes);
    }

    @Override
    public void onWorkoutMenuClick(View view) {
        presenter.onShowWorkoutMenuClicked(view);
    }

    @Override
    public void deleteSetGroup(final SetGroupItem setGroupItem) {
        // This overload asks for confirmation first; the two-argument deleteSetGroup further down
        // dispatches the delete without asking.
        promptDeleteSetGroup(setGroupItem);
    }

    private void promptDeleteSetGroup(final SetGroupItem setGroupItem) {
        // The message includes the group's exercise name. Only the positive button dispatches the
        // delete; the negative listener does nothing.
        final AlertDialogFragment dialog = AlertDialogFragment.getInstance(
                getString(R.string.log_workout__delete_set_group_dialog_title),
                getString(R.string.log_workout__delete_set_group_dialog_message, setGroupItem.getSetGroup().getExercise().getName()),
                getString(R.string.log_workout__delete_set_group_dialog_button_pos),
                getString(R.string.all__cancel),
                true);

        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                presenter.dispatchDeleteSetGroup(setGroupItem.setGroup);
            }

            @Override
            public void onNegativeButtonClicked() {
                // Nothing to do...nothing has changed
            }
        });

        showDialog(dialog, "DeleteSetGroup");
    }

    @Override
    public void startSwapExercisesView(String setGroupUniqueId) {
        // Request code 111 tells onActivityResult, through the presenter, that the result replaces
        // the exercise of the given group.
        AddExerciseActivity.startSwappingForResult(this, 111, setGroupUniqueId);
    }

    @Override
    public void promptSwapExercises(final String setGroupUniqueId) {
        // Hides the custom keyboard before asking; confirming dismisses the dialog and opens the
        // exercise picker in swap mode.
        hideCustomKeyboard();

        final AlertDialogFragment dialog = AlertDialogFragment.getInstance(
                getString(R.string.log_workout__replace_exercise_title),
                getString(R.string.log_workout__replace_exercise_message),
                getString(R.string.all__replace),
                getString(R.string.all__cancel),
                true
        );
        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                dialog.dismiss();
                startSwapExercisesView(setGroupUniqueId);
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
            }
        });
        showDialog(dialog, "confirm_swap_exercises");
    }

    @Override
    public void deleteSetGroup(SetGroup setGroup, boolean cancelItem) {
        // Deletes straight away through the presenter, with no confirmation dialog.
        presenter.dispatchDeleteSetGroup(setGroup);
    }

    @Override
    public void cancelWorkout() {
        // The custom keyboard is hidden before the delete confirmation opens.
        hideCustomKeyboard();
        promptCancelWorkout();
    }

    @Override
    public void addExercise() {
        // Request code 110 marks the result as exercises to add; the presenter handles it in
        // onActivityResult.
        AddExerciseActivity.startForResult(this, 110);
    }

    @Override
    public void notifySetGroupSelectionChanged() {
        // forces onPrepareActionMode to be called
        contextualToolbar.invalidate();
    }

    @Override
    public void onExerciseClick(Exercise exercise) {
        // Opens the detail screen for the exercise behind the tapped card.
        ExerciseDetailActivity.open(this, exercise);
    }

    @Override
    public void warmUpSetsClick(final SetGroup setGroup) {
        // The presenter starts the warm-up flow for the group, and the custom keyboard is hidden
        // so it does not cover what opens.
        presenter.dispatchWarmUpSetsClicked(setGroup);
        hideCustomKeyboard();
    }

    @Override
    public void promptDeleteNote(final int position, final boolean isPinned) {
        // The message depends on whether the note is pinned. Either button tells the adapter what
        // happened at that position: delete on confirm, or cancelDeleteNote so the adapter can put
        // the row back.
        final AlertDialogFragment alertDialogFragment = AlertDialogFragment.getInstance(
                "",
                getString(isPinned
                        ? R.string.log_workout__delete_pinned_note_dialog_message
                        : R.string.log_workout__delete_regular_note_dialog_message),
                getString(R.string.all__delete),
                getString(R.string.all__cancel),
                true
        );

        alertDialogFragment.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                alertDialogFragment.dismiss();
                adapter.deleteNote(position);
            }

            @Override
            public void onNegativeButtonClicked() {
                alertDialogFragment.dismiss();
                adapter.cancelDeleteNote(position);
            }
        });

        alertDialogFragment.show(getSupportFragmentManager(), "promptBeforeDeleteSetDialog");
    }

    @Override
    public void promptDeleteExerciseSet(int position) {
        // Same pattern as the note prompt. Confirm asks the adapter to delete the set at the
        // position, which may also remove its group; cancel tells the adapter the deletion was
        // called off.
        final AlertDialogFragment alertDialogFragment = AlertDialogFragment.getInstance(
                "",
                getString(R.string.log_workout__delete_set),
                getString(R.string.all__delete),
                getString(R.string.all__cancel),
                true
        );

        alertDialogFragment.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                alertDialogFragment.dismiss();
                adapter.deleteExerciseSetAndSetGroupIfNeeded(position);
            }

            @Override
            public void onNegativeButtonClicked() {
                alertDialogFragment.dismiss();
                adapter.cancelDeleteExerciseSet(position);
            }
        });

        alertDialogFragment.show(getSupportFragmentManager(), "promptBeforeDeleteSetDialog");
    }

    @Override
    public boolean isCollapsedMode() {
        // Collapsed mode is turned on by createSuperset and is read by the adapter and its
        // callbacks through this method.
        return presenter.isCollapsedMode();
    }

    @Override
    public boolean isReorderEnabled() {
        return presenter.isReorderEnabled();
    }

    @Override
    public void deleteExerciseSet(ExerciseSet exerciseSet) {
        // Set and note deletions are applied by the presenter, which reports back through the
        // onRemoved callbacks.
        presenter.dispatchDeleteExerciseSet(exerciseSet);
    }

    @Override
    public void deleteNote(Note note) {
        presenter.dispatchDeleteNote(note);
    }

    @Override
    public void addNote(int position, SetGroup setGroup) {
        // The note is added through the presenter first. If the row at the position is already
        // bound it is on screen, so no scroll happens; otherwise the list scrolls smoothly to it.
        presenter.dispatchAddNote(setGroup);
        if (exerciseRecyclerView.findViewHolderForAdapterPosition(position) != null) {
            // already in view: no need to scroll down
            return;
        }
        exerciseRecyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void noteInFocus(int position) {
        // Tells the presenter which row holds the focused note; it uses this when that row scrolls
        // away.
        presenter.dispatchNoteInFocus(position);
    }

    @Override
    public PersistentNote pinNote(SetGroup setGroup, int position) {
        // Returns the note object the presenter creates or finds when pinning, so the caller can
        // use it.
        return presenter.dispatchPinNote(setGroup, position);
    }

    @Override
    public void unPinNote(SetGroup setGroup, String message, int position) {
        // Unpinning and updating notes pass the group, text and row position to the presenter.
        presenter.dispatchUnPinNote(setGroup, message, position);
    }

    @Override
    public void updateRegularNote(SetGroup setGroup, String noteMessage, int position) {
        presenter.dispatchUpdateRegularNote(setGroup, noteMessage, position);
    }

    @Override
    public void updatePinnedNote(SetGroup setGroup, String noteMessage, int position) {
        presenter.dispatchUpdatePinnedNote(setGroup, noteMessage, position);
    }

    @Override
    public void updateSetNumbers(SetGroup setGroup) {
        // The presenter renumbers the group's sets, for example after one is removed or retagged.
        presenter.dispatchUpdateSetNumbers(setGroup);
    }

    @Override
    public void createSuperset(int cardPositionOfFirstSetGroup, int offsetPosition, float offset) {
        // Collapsed mode is switched on before scrolling, so the offset applies to the collapsed
        // layout. The float offset is truncated to whole pixels. The action mode uses this
        // activity as its callback, and a null result is only recorded as a breadcrumb.
        presenter.setCollapsedMode(true);
        presenter.setSupersetData(cardPositionOfFirstSetGroup, offset);

        hideCustomKeyboard();
        scrollToPosition(offsetPosition, (int) offset);
        contextualToolbar = startSupportActionMode(this);
        if (contextualToolbar == null) {
            Sentry.addBreadcrumb("ContextualToolbar was null when created.");
        }
    }

    @Override
    public void showMoreMenu(@NonNull final SetGroupViewHolder setGroupViewHolder,
                             @NonNull final ImageButton imageButton,
                             @NonNull final SetGroup setGroup) {
        // A Realm object that is no longer valid cannot be read, so the menu is skipped and the
        // problem reported instead of reading its exercise.
        if (!setGroup.isValid()) {
            Sentry.captureException(new IllegalStateException("Cannot show more menu on invalid setGroup. Skipping"));
            return;
        }

        Bundle args = new Bundle();
        args.putString("key_setGroup_uniqueId", setGroup.getUniqueId());

        // SetGroupPopup Menu
        final SetGroupPopup.Data data = presenter.getMoreMenuData(setGroup);
        // The presenter supplies the popup's contents for this group; each listener method below
        // maps one popup action to the adapter or the presenter.
        final SetGroupPopup popup = new SetGroupPopup(this, imageButton, data);
        popup.setListener(new SetGroupPopup.Listener() {
            @Override
            public void onWarmupClicked(final boolean hasPaidAccess) {
                // Warm-up sets need paid access; without it the matching error is shown through
                // showError.
                if (hasPaidAccess) {
                    adapter.onAddWarmUpSetsClicked(setGroupViewHolder.getAdapterPosition());
                } else {
                    showError(new DefaultErrorWrapper(RequestType.SAAS_SHOW_WARM_UP_CALCULATOR));
                }
            }

            @Override
            public void onAddNotesClicked() {
                adapter.onAddNoteClicked(setGroupViewHolder.getAdapterPosition());
            }

            @Override
            public void onCreateSuperSetClicked() {
                // Passes the row's position and the card view's Y coordinate within the list,
                // which becomes the float offset used when the superset mode starts.
                adapter.onCreateSupersetClicked(setGroupViewHolder.getAdapterPosition(),
                        setGroupViewHolder.itemView.getY());
            }

            @Override
            public void onReplaceClicked() {
                presenter.onSwapExercisesClicked(setGroup.getUniqueId());
            }

            @Override
            public void onDeleteClicked() {
                adapter.onDeleteSetGroupClicked(setGroupViewHolder.getAdapterPosition());
            }

            @Override
            public void onTimerChanged(SetGroupPopup.RestTimerMode timerMode, int timerDurationInSeconds) {
                // The chosen duration is saved on the exercise: the WORKSET mode sets the
                // working-set timer and WARMUP sets the warm-up timer.
                switch (timerMode) {
                    case WORKSET:
                        presenter.changeExerciseTimerDuration(setGroup.getExercise(), timerDurationInSeconds);
                        break;
                    case WARMUP:
                        presenter.changeExerciseWarmupTimerDuration(setGroup.getExercise(), timerDurationInSeconds);
                        break;
                }
            }

            @Override
            public void onWeightUnitChanged(WeightUnit weightUnitCode) {
                // The presenter changes the exercise's unit across the loaded data, and the full
                // rebind redraws every row with the new unit.
                presenter.changeExerciseWeightUnitValue(logWorkoutData, setGroup.getExercise(), weightUnitCode);
                // refresh all views with the new weight unit
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDistanceUnitChanged(DistanceUnit unit) {
                presenter.changeExerciseDistanceUnitValue(logWorkoutData, setGroup.getExercise(), unit);
                // refresh all views with the new distance unit
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onBarChanged(Bar bar) {
                // The bar choice is stored on the exercise through the presenter; no rebind
                // happens here.
                presenter.changeBar(setGroup.getExercise(), bar);
            }
        });

        // Both keyboards are closed so neither covers the popup.
        hideCustomKeyboard();
        hideOriginalKeyboard();
        popup.show();
    }

    @Override
    public void showTagMenu(final ExerciseSetViewHolder exerciseSetViewHolder, View view, final ExerciseSetTag exerciseSetTag) {
        // The position is captured once and reused by the popup callbacks.
        // RecyclerView.NO_POSITION means the holder is not bound to a row, so the menu is not
        // shown.
        final int adapterPosition = exerciseSetViewHolder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            Sentry.captureException(new IllegalStateException("Could not show tag menu: adapterPosition == -1"));
            return;
        }

        final SetTagPopup setTagPopup = new SetTagPopup(this, view,
                exerciseSetTag1 -> {
                    // The first time a non-NORMAL tag is chosen, it is marked as seen and its help
                    // dialog is shown, and the tag is applied only when that dialog closes.
                    // NORMAL, or a tag whose help was already seen, is applied at once.
                    if (exerciseSetTag1 != ExerciseSetTag.NORMAL && !SharedPreferencesHelper.isExerciseSetTagHelpDialogSeen(this, exerciseSetTag1)) {
                        SharedPreferencesHelper.setExerciseSetTagHelpDialogSeen(this, exerciseSetTag1, true);
                        showSetTagHelp(exerciseSetTag1, () -> adapter.onSetTagChanged(adapterPosition, exerciseSetTag1));
                    } else {
                        adapter.onSetTagChanged(adapterPosition, exerciseSetTag1);
                    }
                    return Unit.INSTANCE;
                },
                exerciseSetTag12 -> {
                    // The second handler only explains a tag, so its dialog-closed action does
                    // nothing.
                    showSetTagHelp(exerciseSetTag12, () -> {});
                    return Unit.INSTANCE;
                });
        // Preselects the row's current tag in the popup.
        setTagPopup.setSelection(exerciseSetTag);
        setTagPopup.show();

        hideCustomKeyboard();
        hideOriginalKeyboard();
    }

    @Override
    public void onSupersetLinkingChanged() {
        // The adapter redraws after group links change, for example after supersets are linked or
        // unlinked.
        adapter.onSupersetLinkingChanged();
    }
    //======================================================================================================
    // END Views: User events
    //======================================================================================================

    //======================================================================================================
    // Superset Contextual View
    //======================================================================================================
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Fills the superset toolbar from its menu resource; onPrepareActionMode then decides
        // which item shows.
        getMenuInflater().inflate(R.menu.contextmenu_log_workout, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Relies on the menu resource order: the first item breaks a superset and the second makes
        // one.
        final MenuItem breakSuperSetMenuItem = menu.getItem(0);
        final MenuItem makeSuperSetMenuItem = menu.getItem(1);
        final List<SetGroup> selectedSetGroups = adapter.getSelectedSetGroups();

        // Exactly one of the two actions is visible, depending on whether the presenter says the
        // selection can be unlinked.
        if (presenter.shouldShowUnlinkSuperSetButton(selectedSetGroups)) {
            breakSuperSetMenuItem.setVisible(true);
            makeSuperSetMenuItem.setVisible(false);
        } else {
            breakSuperSetMenuItem.setVisible(false);
            makeSuperSetMenuItem.setVisible(true);
        }

        // Change transparency of the link icon to make it look more/less enabled.
        if (selectedSetGroups.size() >= 2) {
            makeSuperSetMenuItem.getIcon().mutate().setAlpha(255);
        } else if (selectedSetGroups.size() >= 1) {
            makeSuperSetMenuItem.getIcon().mutate().setAlpha(97);
        } else {
            makeSuperSetMenuItem.getIcon().mutate().setAlpha(97);
        }
        // The title is the selection count followed by " Selected", so three groups read "3
        // Selected".
        mode.setTitle(selectedSetGroups.size() + " Selected");
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Both actions work on the adapter's current selection; any other item returns false so it
        // is not treated as handled here.
        final List<SetGroup> selectedSetGroups = adapter.getSelectedSetGroups();
        if (item.getItemId() == R.id.action_make_superset) {
            handleLinkSuperSet(selectedSetGroups);
            return true;
        } else if (item.getItemId() == R.id.action_break_superset) {
            handleUnlinkSuperSetClicked(selectedSetGroups);
            return true;
        }
        return false;
    }

    private void handleLinkSuperSet(List<SetGroup> selectedSetGroups) {
        // Linking needs at least two groups; with fewer, a toast explains this and the presenter
        // is not called. After linking, invalidate refreshes the menu.
        if (selectedSetGroups.size() < 2) {
            // A superset needs at least two selected set groups.
            UIUtil.showToastShort(this, getString(R.string.log_workout__error_supersets_select_setgroups));
            return;
        }
        presenter.onMakeSuperSetClicked(selectedSetGroups);
        contextualToolbar.invalidate();
    }

    private void handleUnlinkSuperSetClicked(List<SetGroup> selectedSetGroups) {
        // With nothing selected there is nothing to unlink. Otherwise the first selected group's
        // superset order identifies which superset to break.
        if (selectedSetGroups.size() == 0) {
            // Nothing to do...
            return;
        }

        // Unlink the superset of the first selected set group.
        presenter.onUnlinkSuperSetClicked(selectedSetGroups.get(0).getSuperSetOrder(),
                selectedSetGroups);

        contextualToolbar.invalidate();
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Removes the highlighted items and clear the collections
        adapter.clearSelectedSetGroups();
        presenter.finishSupersetMode();
    }
    //======================================================================================================
    // END Superset Contextual View
    //======================================================================================================

    @Override
    public void setWorkoutTimeField(Workout workout) {
        // Does nothing for a null workout. Both dates must be set; the gap is taken in whole
        // seconds by integer division, so 3,725,400 ms becomes 3725 seconds for the formatter.
        if (workout == null) {
            return;
        }
        final String result = DurationFormatter.elapsedTimeSeparatedByLetter(
                this, (int) ((workout.getCompletionDate().getTime() - workout.getStartDate().getTime()) / 1000));
        adapter.setWorkoutSubtitle(result);
    }

    @Override
    public void setTitle(String title) {
        // Sets the workout title shown in the list header, not the activity's window title;
        // setToolbarTitle handles the action bar.
        adapter.setWorkoutTitle(title);
    }

    @Override
    public void setToolbarTitle(int titleResId) {
        getSupportActionBar().setTitle(titleResId);
    }

    @Override
    public Context getContext() {
        // Returns this activity as the context for presenter code that needs one.
        return this;
    }

    @Nullable
    @Override
    public ExerciseSet getCurrentExerciseSet() {
        // Always returns null from this screen.
        return null;
    }
}
