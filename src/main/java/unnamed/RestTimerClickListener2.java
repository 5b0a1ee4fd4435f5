package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.ui.log_workout.StrongRecyclerView;
import io.sydarix.strong.ui.log_workout.rest_timer.CircleProgressBar;
import io.sydarix.strong.ui.log_workout.rest_timer.RestTimerView;

import java.util.List;

/**
 * Shared click handler for the workout log; the action byte fixed at construction picks the
 * branch, and any value outside 0 to 6 hides the selection overlay.
 */
public final class RestTimerClickListener2 implements View.OnClickListener {
    public final byte action;
    public final LogWorkoutFragment fragment;

    public RestTimerClickListener2(LogWorkoutFragment logWorkoutFragment, byte b) {
        this.action = b;
        this.fragment = logWorkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        LogWorkoutFragment logWorkoutFragment = this.fragment;
        switch (b) {
            case 0:
                logWorkoutFragment.hideKeyboardDelayed();
                return;
            case 1:
                logWorkoutFragment.showFinishWorkoutError();
                return;
            case 2:
                LogWorkoutBinding logWorkoutBinding = logWorkoutFragment.binding;
                if (logWorkoutBinding == null) {
                    // A null binding ends the click with an exception; throw null makes the branch
                    // end even if throwUninitialized returns.
                    ObjectUtils.throwUninitialized("binding");
                    throw null;
                }
                Context context = ((RestTimerView) logWorkoutBinding.restTimerView).getContext();
                // Information dialog with a title, a message and one negative button; a null
                // listener means the button only dismisses it, and back or outside taps also
                // dismiss it.
                AlertDialogBuilder materialAlertDialogBuilder = new AlertDialogBuilder(context, 0);
                materialAlertDialogBuilder.setTitle(2132018327);
                materialAlertDialogBuilder.setMessage(2132018326);
                materialAlertDialogBuilder.setNegativeButton(2132017297, null);
                materialAlertDialogBuilder.params.cancelable = true;
                materialAlertDialogBuilder.show();
                return;
            case 3:
                // Only NormalState reacts to this click; any other UI state leaves the click with
                // no effect.
                WorkoutEvent value = (WorkoutEvent) logWorkoutFragment.getViewModel().uiState.getValue();
                if (value instanceof NormalState) {
                    NormalState normalState = (NormalState) value;
                    RestTimer restTimer = normalState.timer;
                    if (restTimer != null) {
                        SetPosition logCell = restTimer.logCell;
                        if (restTimer.isRunning()) {
                            // A running timer with a log cell scrolls the list to that cell; a
                            // running timer without a cell refreshes the timer instead.
                            if (!restTimer.isRunning() || logCell != null) {
                                if (restTimer.isRunning()) {
                                    List list = normalState.items;
                                    // Throws NullPointerException if the item list is null.
                                    list.getClass();
                                    int indexOf = list.indexOf(logCell);
                                    // If the timer's cell is no longer among the items, the click
                                    // does nothing.
                                    if (indexOf != -1) {
                                        LogWorkoutBinding logWorkoutBinding2 = logWorkoutFragment.binding;
                                        if (logWorkoutBinding2 == null) {
                                            ObjectUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((StrongRecyclerView) logWorkoutBinding2.recyclerView).m0(indexOf);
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
                    // Reached when there is no timer or it is not running, so the picker for a new
                    // timer opens.
                    logWorkoutFragment.hideSoftKeyboard();
                    logWorkoutFragment.showRestTimerControls();
                    LogWorkoutBinding logWorkoutBinding4 = logWorkoutFragment.binding;
                    if (logWorkoutBinding4 == null) {
                        ObjectUtils.throwUninitialized("binding");
                        throw null;
                    }
                    RestTimerView restTimerView = (RestTimerView) logWorkoutBinding4.restTimerView;
                    User user = logWorkoutFragment.getViewModel().user;
                    if (user != null) {
                        // Increment comes from the user's rest timer setting, falling back to
                        // DefaultValueKind.seconds30Default.
                        restTimerView.incrementValue = ((Number) user.settings.restTimerIncrement.getValue(DefaultValueKind.seconds30Default, user)).intValue();
                        RestTimerViewState timerViewState = RestTimerViewState.CHOOSING_DEFAULT;
                        restTimerView.state = timerViewState;
                        restTimerView.updateViewsForState();
                        RestTimerBinding timerBinding = restTimerView.binding;
                        CircleProgressBar circleProgressBar = (CircleProgressBar) timerBinding.progressBar;
                        // Clears the progress bar so no countdown or duration from an earlier
                        // timer shows while choosing.
                        circleProgressBar.startMillis = 0L;
                        circleProgressBar.endMillis = 0L;
                        circleProgressBar.animating = false;
                        circleProgressBar.setProgress(0.0f);
                        circleProgressBar.setCountDownText("");
                        circleProgressBar.setDurationText("");
                        // The preset array needs at least four entries, one per button; fewer
                        // throws ArrayIndexOutOfBoundsException.
                        int[] presets = CommonUtils.getRestTimerPresets(restTimerView.getContext());
                        ((MaterialButton) timerBinding.preset1Button).setText(TimeUtils.formatDuration(Integer.valueOf(presets[0])));
                        ((MaterialButton) timerBinding.preset2Button).setText(TimeUtils.formatDuration(Integer.valueOf(presets[1])));
                        ((MaterialButton) timerBinding.preset3Button).setText(TimeUtils.formatDuration(Integer.valueOf(presets[2])));
                        ((MaterialButton) timerBinding.preset4Button).setText(TimeUtils.formatDuration(Integer.valueOf(presets[3])));
                        restTimerView.show();
                        return;
                    }
                    // A null user ends the click with an exception instead of opening the picker.
                    ObjectUtils.throwUninitialized("user");
                    throw null;
                }
                return;
            // Actions 4 and 6 do the same thing.
            case 4:
                logWorkoutFragment.showRestTimer();
                return;
            case 5:
                LogWorkoutFragment parentFragment = logWorkoutFragment.getDelegate().getLogWorkoutFragment();
                // The parent log fragment is reached through the delegate, and interaction is
                // turned back on after the sheet state changes.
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
