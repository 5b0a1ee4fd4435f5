/*
 * Layout-change listener for a TimerView that removes itself on its first callback and then acts
 * once on the progress bar: kind 0 redraws it, and any other kind passes it to the view's click
 * handler.
 */
package unnamed;

import android.view.View;

import io.sydarix.strong.ui.log_workout.TimerView;

/**
 * Runs a one-shot action on the timer's progress bar after the next layout pass; {@code kind} selects the action.
 */
public final class TimerLayoutChangeListener implements View.OnLayoutChangeListener {
    public final byte kind;
    public final TimerView timerView;

    public TimerLayoutChangeListener(TimerView timerView, byte kind) {
        this.kind = kind;
        this.timerView = timerView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                // Removing the listener first makes it one-shot, even if the action causes another
                // layout pass.
                view.removeOnLayoutChangeListener(this);
                this.timerView.getBinding().progressBar.invalidate();
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                this.timerView.onClick(this.timerView.getBinding().progressBar);
                return;
        }
    }
}
