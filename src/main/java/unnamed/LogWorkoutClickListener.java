/*
 * Handles clicks for the log-workout screen's buttons, where one action code chosen at
 * construction picks the behavior for every click. Most codes forward to a single method on the
 * owning fragment, while codes 2 and 3 work directly on the fragment's view binding and rest timer
 * view. Steps that touch the binding need the fragment's view to exist; a null binding is reported
 * through throwUninitialized. The clicked view itself is never read.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.log_workout.StrongRecyclerView;
import io.sydarix.strong.ui.log_workout.rest_timer.CircleProgressBar;
import io.sydarix.strong.ui.log_workout.rest_timer.RestTimerView;

import java.util.List;

public final class LogWorkoutClickListener implements View.OnClickListener {
    /**
     * Action code fixed at construction; 0 through 6 have their own branches and every other value
     * hides the selection overlay.
     */
    public final byte action;
    public final LogWorkoutFragment fragment;

    public LogWorkoutClickListener(LogWorkoutFragment logWorkoutFragment, byte b) {
        this.action = b;
        this.fragment = logWorkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        LogWorkoutFragment logWorkoutFragment = this.fragment;
        // The fragment's binding and view model state are read at click time, so they decide the
        // outcome of each click.
        switch (b) {
            case 0:
                logWorkoutFragment.hideKeyboardDelayed();
                return;
            case 1:
                logWorkoutFragment.showFinishWorkoutError();
                return;
            case 2:
                WorkoutLogController logWorkoutBinding = logWorkoutFragment.binding;
                if (logWorkoutBinding == null) {
                    // throwUninitialized reports the missing binding; the throw null that follows
                    // ends the branch so the code below can treat binding as non-null.
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                // Uses the rest timer view's context for a dialog that only shows a reset notice
                // with one OK button that dismisses it; it can also be canceled.
                Context context = ((RestTimerView) logWorkoutBinding.restTimerView).getContext();
                AlertDialogBuilder materialAlertDialogBuilder = new AlertDialogBuilder(context, 0);
                materialAlertDialogBuilder.setTitle(R.string.rest_timer__reset_title);
                materialAlertDialogBuilder.setMessage(R.string.rest_timer__reset_message);
                materialAlertDialogBuilder.setNegativeButton(R.string.all__ok, null);
                materialAlertDialogBuilder.params.cancelable = true;
                materialAlertDialogBuilder.show();
                return;
            case 3:
                // Only a NormalState is handled; any other state makes the click do nothing.
                WorkoutEvent value = logWorkoutFragment.getViewModel().getState().getValue();
                if (value instanceof NormalState) {
                    NormalState normalState = (NormalState) value;
                    TimerState restTimer = normalState.timer;
                    if (restTimer != null) {
                        Object logCell = restTimer.timerCell;
                        // With a running timer the inner checks reduce to whether it has a cell:
                        // with a cell the list scrolls to it, and without one the keyboard hides
                        // and the timer refreshes.
                        if (restTimer.isRunning()) {
                            if (!restTimer.isRunning() || logCell != null) {
                                if (restTimer.isRunning()) {
                                    List list = normalState.items;
                                    list.getClass();
                                    // indexOf matches with equals; -1 means the cell is no longer
                                    // in the list, so nothing scrolls. For example, a timer cell
                                    // at index 4 scrolls the list smoothly to row 4.
                                    int indexOf = list.indexOf(logCell);
                                    if (indexOf != -1) {
                                        WorkoutLogController logWorkoutBinding2 = logWorkoutFragment.binding;
                                        if (logWorkoutBinding2 == null) {
                                            Objects2.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((StrongRecyclerView) logWorkoutBinding2.recyclerView).smoothScrollToPosition(indexOf);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            logWorkoutFragment.hideSoftKeyboard();
                            logWorkoutFragment.refreshRestTimer();
                            return;
                        }
                    }
                    // Reached when there is no timer or it is not running: the timer view opens in
                    // its choosing-default state with the progress ring cleared.
                    logWorkoutFragment.hideSoftKeyboard();
                    logWorkoutFragment.showRestTimerControls();
                    WorkoutLogController logWorkoutBinding4 = logWorkoutFragment.binding;
                    if (logWorkoutBinding4 == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    RestTimerView restTimerView = (RestTimerView) logWorkoutBinding4.restTimerView;
                    User user = logWorkoutFragment.getViewModel().user;
                    if (user != null) {
                        // The increment step comes from the user's preference under
                        // DefaultValueKind.seconds30Default, read as a Number; a missing user ends
                        // at throwUninitialized below.
                        restTimerView.setIncrementValue(((Number) user.settings.preferences.get(DefaultValueKind.seconds30Default, user)).intValue());
                        RestTimerState timerViewState = RestTimerState.CHOOSING_DEFAULT;
                        restTimerView.setState(timerViewState);
                        restTimerView.updateViewsForState();
                        RestTimerViewBinding timerBinding = restTimerView.getBinding();
                        CircleProgressBar circleProgressBar = (CircleProgressBar) timerBinding.progressBar;
                        // Zeroing start, end and the animating flag stops any countdown drawing
                        // before the ring and both texts are blanked.
                        circleProgressBar.startMillis = 0L;
                        circleProgressBar.endMillis = 0L;
                        circleProgressBar.animating = false;
                        circleProgressBar.setProgress(0.0f);
                        circleProgressBar.setCountDownText("");
                        circleProgressBar.setDurationText("");
                        // The first four presets label the four buttons in order, formatted as
                        // durations; a presets array with fewer than four entries throws an index
                        // exception here.
                        int[] presets = CommonUtils.getRestTimerPresets(restTimerView.getContext());
                        ((MaterialButton) timerBinding.timerButton1).setText(DurationFormat.formatSeconds(presets[0]));
                        ((MaterialButton) timerBinding.timerButton2).setText(DurationFormat.formatSeconds(presets[1]));
                        ((MaterialButton) timerBinding.timerButton3).setText(DurationFormat.formatSeconds(presets[2]));
                        ((MaterialButton) timerBinding.timerButton4).setText(DurationFormat.formatSeconds(presets[3]));
                        restTimerView.show();
                        return;
                    }
                    Objects2.throwUninitialized("user");
                    throw null;
                }
                return;
            case 4:
                // Codes 4 and 6 share the same behavior.
                logWorkoutFragment.showRestTimer();
                return;
            case 5:
                // Goes through the delegate to the fragment it returns, which need not be this
                // one, sets that fragment's bottom sheet state to 3 and re-enables interaction
                // through its own delegate.
                LogWorkoutFragment parentFragment = logWorkoutFragment.getDelegate().getLogWorkoutFragment();
                parentFragment.setBottomSheetState(3);
                parentFragment.getDelegate().setInteractionEnabled(true);
                return;
            case 6:
                logWorkoutFragment.showRestTimer();
                return;
            default:
                logWorkoutFragment.hideSelectionOverlay();
                return;
        }
    }
}
