package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import io.sydarix.strong.R;
import io.sydarix.strong.databinding.BottomSheetLogWorkoutBinding;
import io.sydarix.strong.ui.main.MainActivity;

/**
 * The workout logger as a bottom sheet of the main screen, for the workout whose id is the
 * "workout_cid" argument. Collapsed, it shows a bar of peekHeight (64 dp) above the bottom
 * navigation; each slide is reported to the main screen (onSlideOffset), and hiding the sheet
 * reports -1 so the main screen removes it. Back collapses an expanded sheet.
 */
public class LogWorkoutFragment extends BaseFragment2 implements GeneratedComponentManager<Object> {
    public float peekHeight;
    public float slideOffset;
    public View sheetView;
    public RecyclerView list;
    public LogWorkoutSheetBehavior behavior;
    public LogWorkoutViewModel viewModel;
    // The sheet's views (the first constructor's fields of WorkoutLogController).
    public WorkoutLogController binding;
    // Alpha of the expanded sheet's views (app bar, rest timer) by slide offset, 0 collapsed to 1
    // expanded; hiddenAlphas is the collapsed bar's, and the list takes the rest.
    public final Interpolator shownAlphas = offset -> Math.max(0f, Math.min(1f, offset));
    public final Interpolator hiddenAlphas = offset -> Math.max(0f, Math.min(1f, 1f - offset));
    // The app bar's collapsed height and the extra height it grows by when expanded (px).
    public int appBarHeight;
    public int appBarContentHeight;
    // The field with the input focus, if any.
    public View focusedView;
    // The sheet's last settled or dragging state (SlideCallback writes it).
    public int savedSheetState = BottomSheetBehavior.STATE_COLLAPSED;
    // Whether the list position was restored since the last drag from the expanded state.
    public boolean wasKeyboardShown;

    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    };

    public final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                slideOffset = -1.0f;
                reportSlide(-1.0f);
            }
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                hideKeyboard(false);
            }
            updateBackCallback();
        }

        @Override
        public void onSlide(View bottomSheet, float offset) {
            slideOffset = offset;
            reportSlide(offset);
        }
    };

    // The sheet's own views (title, finish button), inflated into its root.
    public BottomSheetLogWorkoutBinding sheetViews;

    // The Hilt part: the view model's factory comes from the main screen's component.
    private FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentComponentManager(this);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public LogWorkoutViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LogWorkoutViewModel.class);
        }
        return viewModel;
    }

    public String getWorkoutId() {
        return requireArguments().getString("workout_cid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_fragment__log_workout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sheetView = view;
        peekHeight = 64 * getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The sheet's states are kept (getDelegate()) also where its container is no CoordinatorLayout, which then doesn't move it.
        behavior = new LogWorkoutSheetBehavior(this);
        behavior.setHideable(true);
        behavior.setPeekHeight((int) peekHeight + getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height));
        behavior.addBottomSheetCallback(sheetCallback);
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
        }
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        updateBackCallback();

        // The workout of the sheet goes into the view model once, as the log screen loads it.
        LogWorkoutViewModel model = getViewModel();
        if (!model.hasWorkout()) {
            Workout found = model.findWorkout(getWorkoutId());
            if (found == null) {
                return;
            }
            model.workout = found;
            User user = model.getUserStore().getUser();
            model.user = user;
            model.preferences = user.settings.preferences;
            model.setNew(found.inProgress);
            model.loadPreviousSetGroups();
            model.refresh();
        }
        sheetViews = BottomSheetLogWorkoutBinding.inflate(getLayoutInflater(), (ViewGroup) view);
        sheetViews.collapsedTitle.setText(model.workout.getName());
        // The same views under the names the sheet's listeners read. This layout has no header
        // text; its list and rest-timer view are of the older package's classes, so the list is
        // set on the field and the rest-timer view is left out.
        binding = new WorkoutLogController((CoordinatorLayout) view, sheetViews.actionBarFinish, sheetViews.actionBarPrimaryAction,
                sheetViews.actionBarTimer, null, sheetViews.collapsedLayout, sheetViews.collapsedSubtitle, sheetViews.collapsedTitle,
                sheetViews.contextualToolbar, sheetViews.contextualToolbarPrimary, sheetViews.contextualToolbarSecondary,
                sheetViews.contextualToolbarTitle, null, sheetViews.logWorkoutActionbar, sheetViews.restTimerHelp,
                sheetViews.restTimerTitle, null, sheetViews.strongKeyboard);
        binding.recyclerView = sheetViews.exerciseRecyclerView;
        sheetViews.actionBarFinish.setOnClickListener(v -> finishWorkout());
        // The workout's rows, as the log screen lists them; its add-exercises row opens the picker.
        list = sheetViews.exerciseRecyclerView;
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A long press on an exercise's header drags it to a new place (the log screen attaches the same).
        new DragCallback(new ListOwner(this, list.getLayoutManager(), (byte) 0)).attachTo(list);
        LogWorkoutAdapter adapter = new LogWorkoutAdapter(sheetViews.strongKeyboard, model.isLiveWorkout(), false,
                () -> {
                    timerSettingsLauncher.launch(null);
                    return kotlin.Unit.INSTANCE;
                },
                addExerciseLauncher,
                new ReceiverInvoker(0, this, LogWorkoutFragment.class, "showAdjustWorkoutTimeDialog", "showAdjustWorkoutTimeDialog()V", 0, (byte) 9),
                (TipDialogHost) requireActivity(),
                (direction, position) -> {
                    focusSearch((Integer) position);
                    return kotlin.Unit.INSTANCE;
                });
        list.setAdapter(adapter);
        // The rows, the timers, and the finished workout's summary follow the view model's state.
        model.getState().observe(getViewLifecycleOwner(), new ActionLambda(this, view, adapter, (byte) 8)::invoke);
        // As on the log screen: the free version's limits (warm-up sets, plate calculator) go to the
        // activity's pay wall, and the header menu's screens open from the view model's actions.
        model.getErrorEvents().observe(getViewLifecycleOwner(), error -> ((ErrorHandler) requireActivity()).onError((io.sydarix.strong.common.error.ErrorWrapper) error));
        // The keyboard's plates key asks the sheet, as the log screen answers it (LogWorkoutActivity).
        sheetViews.strongKeyboard.setKeyboardCallback(new TextFieldListener() {
            @Override
            public void onTextFieldUpdated(io.sydarix.strong.ui.log_workout.TextFieldView view, BarbellPlatesView platesView) {
                BarSelection calculation = getViewModel().barSelection(view.preferenceProvider);
                String[] options = new String[calculation.plates.size()];
                for (int i = 0; i < options.length; i++) {
                    Bar bar = calculation.plates.get(i);
                    options[i] = calculation.unit == WeightUnit.KILOGRAMS ? bar.name + " " + Formatters.formatNumber(bar.kilograms) + " kg"
                            : calculation.unit == WeightUnit.POUNDS ? bar.name + " " + Formatters.formatNumber(bar.pounds) + " lbs" : "";
                }
                ChoiceDialog dialog = ChoiceDialog.newInstance(getString(R.string.log_workout__plate_calculator_title), getString(R.string.all__ok), options, calculation.selectedIndex);
                dialog.setOnClick((dialogInterface, which) -> {
                    calculation.onSelected.invoke(which);
                    BarbellLoad load = getTextFieldValue(view);
                    if (load != null) {
                        platesView.bindBarbell(load);
                    }
                    return kotlin.Unit.INSTANCE;
                });
                dialog.show(getChildFragmentManager(), null);
            }

            @Override
            public BarbellLoad getTextFieldValue(io.sydarix.strong.ui.log_workout.TextFieldView view) {
                return getViewModel().calculatePlates(view.preferenceProvider, view.getText().toString());
            }

            @Override
            public void clearInput() {
                ConfirmDialogFragment2.newInstance(getString(R.string.rpe__title), getString(R.string.rpe__description), getString(R.string.all__ok), "").show(getChildFragmentManager(), "helpRPE");
            }
        });
        androidx.lifecycle.FlowLiveDataConversions.asLiveData(model.getActionFlow()).observe(getViewLifecycleOwner(), action -> {
            if (action instanceof LogWorkoutViewModel.Action.EditRestTimer) {
                restTimerLauncher.launch(((LogWorkoutViewModel.Action.EditRestTimer) action).group);
            } else if (action instanceof LogWorkoutViewModel.Action.WarmUpSets) {
                warmUpLauncher.launch(((LogWorkoutViewModel.Action.WarmUpSets) action).args);
            } else if (action instanceof LogWorkoutViewModel.Action.ReplaceExercise) {
                replaceLauncher.launch(((LogWorkoutViewModel.Action.ReplaceExercise) action).setGroupId);
            }
        });
    }

    // The exercise picker (adds the chosen exercises) and the rest-timer settings (their change reloads the rows).
    public final androidx.activity.result.ActivityResultLauncher addExerciseLauncher = registerForActivityResult(new MultiModeResultContract((byte) 7),
            selection -> getViewModel().addExercises(((ExerciseSelection) selection).sets, ((ExerciseSelection) selection).done));
    public final androidx.activity.result.ActivityResultLauncher timerSettingsLauncher = registerForActivityResult(new MultiModeResultContract((byte) 15),
            changed -> {
                if (Boolean.TRUE.equals(changed)) {
                    getViewModel().refresh();
                }
            });

    // The header menu's rest-timer settings of the group and its warm-up sets (their change reloads the rows).
    public final androidx.activity.result.ActivityResultLauncher restTimerLauncher = registerForActivityResult(new MultiModeResultContract((byte) 9),
            changed -> {
                if (((ResultFlag) changed).enabled) {
                    getViewModel().refresh();
                }
            });
    // The picker in its swap mode: the group's exercise is replaced by the one picked.
    public final androidx.activity.result.ActivityResultLauncher replaceLauncher = registerForActivityResult(new MultiModeResultContract((byte) 8),
            pair -> {
                if (pair != null) {
                    getViewModel().updateSetGroup((String) ((ObjectPair) pair).first, (String) ((ObjectPair) pair).second);
                }
            });
    public final androidx.activity.result.ActivityResultLauncher warmUpLauncher = registerForActivityResult(new MultiModeResultContract((byte) 17),
            changed -> {
                if (Boolean.TRUE.equals(changed)) {
                    getViewModel().refresh();
                }
            });

    /** Scrolls the list to the row of the set at this focus position and gives it the focus. */
    public void focusSearch(int position) {
        NormalState state = currentState();
        if (state == null || list == null) {
            return;
        }
        int row = -1;
        for (int i = 0; i < state.items.size(); i++) {
            if (((SetPosition) state.items.get(i)).index == position) {
                row = i;
                break;
            }
        }
        if (row == -1) {
            return;
        }
        list.scrollToPosition(row);
        final int target = row;
        list.post(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(target);
            if (holder != null) {
                holder.itemView.requestFocus();
            }
        });
    }

    /** The finish button: asks to confirm a workout that can be finished, else tells why not. */
    public void finishWorkout() {
        Object result = getViewModel().validateFinish();
        if (!(result instanceof FinishCommand)) {
            showFinishWorkoutError();
            return;
        }
        ConfirmDialogFragment2 dialog = ConfirmDialogFragment2.newInstance("", getString(R.string.all__finish_workout_question), getString(R.string.all__save_changes), getString(R.string.all__cancel));
        dialog.listener = new Callbacks() {
            @Override
            public void onCancel() {
            }

            @Override
            public void performAction() {
                ((FinishCommand) result).finish.invoke();
            }
        };
        dialog.show(getChildFragmentManager(), "finishWorkoutDialogTag");
    }

    /** The sheet's behavior (null until the view is laid out in the main screen). */
    public LogWorkoutSheetBehavior getDelegate() {
        return behavior;
    }

    /** Sets the sheet's state (a BottomSheetBehavior STATE_ value). */
    public void setBottomSheetState(int state) {
        if (behavior != null) {
            behavior.setState(state);
        }
    }

    public void scrollToTop() {
        if (list != null) {
            list.scrollToPosition(0);
        }
    }

    /** Hides the soft keyboard at once (animate is accepted from callers and not used). */
    public void hideKeyboard(boolean animate) {
        View view = getView();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Back is taken by the sheet only while it is expanded. */
    public void updateBackCallback() {
        backCallback.setEnabled(behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Starts a custom rest timer of the given length (the rest-timer view's presets). */
    public void startRestTimer(int seconds) {
        getViewModel().startRestTimer(seconds);
    }

    /**
     * Shows the rest timer (a tap on the collapsed timer, or after a skip): the sheet expands, where
     * the timer's full view is; nothing in this version shows a separate timer overlay.
     */
    public void showRestTimer() {
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Hears the sheet's slide offsets (SlideCallback); the fragment passes them on. */
    public LogWorkoutFragment slideListener() {
        return this;
    }

    public void onSlideOffsetChanged(float offset) {
        slideOffset = offset;
        reportSlide(offset);
    }

    /** Takes the focus from the focused field. */
    public void removeFocus() {
        if (focusedView != null) {
            focusedView.clearFocus();
            focusedView = null;
        }
    }

    public void hideSoftKeyboard() {
        hideKeyboard(false);
    }

    /**
     * Stores the list's first visible position and its top for this workout, under the keys
     * SlideCallback restores them from.
     */
    public void saveScrollPosition() {
        if (binding == null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        int top = holder != null ? holder.itemView.getTop() : 0;
        AppPreferences.of(requireContext()).edit().putInt("key_scroll_position" + getWorkoutId(), position)
                .putInt("key_scroll_offsett" + getWorkoutId(), top).apply();
    }

    // Predictive back (BackCallback kind 3): the overlay a back gesture started on, the
    // interpolators of its progress and of the animation back, and the sheet callback it reports
    // slides to (none is set in this version).
    public OverlayType activeOverlay = OverlayType.NONE;
    public final Interpolator decelerateInterpolator = new android.view.animation.DecelerateInterpolator();
    public final Interpolator hideInterpolator = new android.view.animation.DecelerateInterpolator();
    public SlideCallback bottomSheetCallback;
    // Whether the logging keyboard was up when back closed it.
    public boolean isKeyboardVisible;

    /** How far the sheet moves between expanded and collapsed (px). */
    public float getPeekOffset() {
        if (sheetView == null || behavior == null) {
            return 0f;
        }
        return sheetView.getHeight() - behavior.getPeekHeight();
    }

    /**
     * The overlay back acts on: the logging keyboard while it is up, else the expanded sheet. This
     * version shows no separate selection or rest-timer overlay.
     */
    public OverlayType getCurrentOverlay() {
        if (binding != null && binding.keyboard != null && ((io.sydarix.strong.common.keyboard.StrongKeyboard) binding.keyboard).getTranslationY() == 0f
                && ((View) binding.keyboard).getVisibility() == View.VISIBLE) {
            return OverlayType.KEYBOARD;
        }
        if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return OverlayType.SHEET;
        }
        return OverlayType.NONE;
    }

    /** The view of an overlay that back moves with its gesture (the keyboard; the sheet is sheetView). */
    public View getOverlayView(OverlayType overlay) {
        if (overlay == OverlayType.KEYBOARD && binding != null) {
            return (View) binding.keyboard;
        }
        return null;
    }

    /** Hides the soft keyboard once the current frame is done. */
    public void hideKeyboardDelayed() {
        View view = getView();
        if (view != null) {
            view.post(() -> hideKeyboard(false));
        }
    }

    /** Closes the logging keyboard. */
    public void closeKeyboardInput() {
        if (binding != null && binding.keyboard != null) {
            ((io.sydarix.strong.common.keyboard.StrongKeyboard) binding.keyboard).hideKeyboard();
        }
    }

    /** Ends a selection overlay; this version shows none, so there is nothing to hide. */
    public void hideSelectionOverlay() {
    }

    // The workout-state observer (ActionLambda 8) skips a refresh while its ticker already runs.
    public boolean isTimerTicking;
    // Nothing shows which view holds an elapsed time besides the duration: never set.
    public boolean isElapsedTicking;
    // Nothing in this version animates the rest timer apart from its circle: never set.
    public boolean isAnimatingRestTimer;

    /** The view model's current state, when it is the workout's list (else null). */
    NormalState currentState() {
        Object state = getViewModel().getState().getValue();
        return state instanceof NormalState ? (NormalState) state : null;
    }

    /**
     * Shows the workout's duration (from its start date to its end date, or to now while it goes on)
     * in the collapsed bar's subtitle, once a second while the workout goes on.
     */
    public void updateDurationTimer() {
        NormalState state = currentState();
        if (binding == null || binding.subtitleText == null || state == null || state.workoutDates == null) {
            return;
        }
        java.util.Date start = (java.util.Date) state.workoutDates.first;
        java.util.Date end = (java.util.Date) state.workoutDates.second;
        long endMillis = end != null ? end.getTime() : System.currentTimeMillis();
        ((android.widget.TextView) binding.subtitleText).setText(DurationFormat.formatSeconds(Math.max(0L, endMillis - start.getTime()) / 1000L));
        if (end == null && getView() != null) {
            isTimerTicking = true;
            getView().postDelayed(() -> {
                isTimerTicking = false;
                if (getView() != null) {
                    updateDurationTimer();
                }
            }, 1000L);
        }
    }

    /** Nothing shows an elapsed time apart from the duration timer: does nothing. */
    public void updateElapsedTime() {
    }

    /** The rest timer's circle (in the rest timer view), or null without views. */
    io.sydarix.strong.ui.log_workout.rest_timer.CircleProgressBar restTimerProgress() {
        if (binding == null || binding.restTimerView == null) {
            return null;
        }
        return ((View) binding.restTimerView).findViewById(R.id.circularProgress);
    }

    /**
     * Points the rest timer's circle at the running rest timer (a set's or the store's custom
     * timer); the circle counts down by itself from then on. No running timer clears it.
     */
    public void updateRestTimerProgress() {
        io.sydarix.strong.ui.log_workout.rest_timer.CircleProgressBar bar = restTimerProgress();
        NormalState state = currentState();
        if (bar == null || state == null) {
            return;
        }
        TimerState timer = state.timer;
        if (timer != null && timer.isRunning()) {
            bar.animating = false;
            bar.setDurationText(DurationFormat.formatSeconds((timer.endDate.getTime() - timer.startDate.getTime()) / 1000L));
            bar.setStartMillis(timer.startDate.getTime());
            bar.setEndMillis(timer.endDate.getTime());
        } else {
            bar.startMillis = 0L;
            bar.endMillis = 0L;
            bar.animating = false;
            bar.setProgress(0.0f);
            bar.setCountDownText("");
            bar.setDurationText("");
        }
    }

    /** Brings up the rest timer view on the running timer, with the user's +/- step. */
    public void refreshRestTimer() {
        updateRestTimerProgress();
        if (binding == null || binding.restTimerView == null) {
            return;
        }
        User user = getViewModel().user;
        io.sydarix.strong.ui.log_workout.rest_timer.RestTimerView restTimerView = (io.sydarix.strong.ui.log_workout.rest_timer.RestTimerView) binding.restTimerView;
        restTimerView.setCallback(this);
        restTimerView.startTimer(((Number) user.settings.preferences.get(DefaultValueKind.seconds30Default, user)).intValue());
        showRestTimer();
    }

    /** Readies the rest timer view before its picker is shown: its clicks come back here, on the open sheet. */
    public void showRestTimerControls() {
        if (binding != null && binding.restTimerView != null) {
            ((io.sydarix.strong.ui.log_workout.rest_timer.RestTimerView) binding.restTimerView).setCallback(this);
        }
        showRestTimer();
    }

    /** Why the workout can't be finished yet (no title, exercises or completed sets), as a snackbar. */
    public void showFinishWorkoutError() {
        Object result = getViewModel().validateFinish();
        int message = result == NoCompletedSets.INSTANCE ? R.string.log_workout__no_completed_sets_message : result == NoExercises.INSTANCE ? R.string.log_workout__no_sets_message
                : result == MissingTitle.INSTANCE ? R.string.log_workout__missing_title_message : 0;
        if (message != 0 && sheetView != null) {
            AppUtils.makeSnackbar(sheetView, getString(message)).show();
        }
    }

    void reportSlide(float offset) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onSlideOffset(offset);
        }
    }
}
