/*
 * Keeps a timer view in step with an attached text field. Typed text is mirrored into the timer's
 * time label, and focus changes swap the progress bar background. When the timer is set but not
 * running, focus changes also switch the timer between its display modes.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import io.sydarix.strong.ui.log_workout.TextFieldView;
import io.sydarix.strong.ui.log_workout.TimerView;

public final class TimerTextFieldListener extends TextFieldFocusHandler {
    public final Drawable activeBackground;
    public final Drawable inactiveBackground;
    public final TimerView timerView;

    public TimerTextFieldListener(TimerView timerView, Drawable activeBackground, Drawable inactiveBackground) {
        this.timerView = timerView;
        this.activeBackground = activeBackground;
        this.inactiveBackground = inactiveBackground;
    }

    @Override // unnamed.TextFieldFocusHandler
    public final void onTextChanged(TextFieldView view, String text) {
        // An empty field shows 0:00 rather than a blank label, and any other text is shown as
        // typed.
        this.timerView.getBinding().timeText.setText(Objects2.areEqual(text, "") ? "0:00" : text);
    }

    @Override // unnamed.TextFieldFocusHandler
    public final void onFocusChanged(TextFieldView view, boolean hasFocus) {
        TimerView timerView = this.timerView;
        timerView.getBinding().progressBar.setBackground(hasFocus ? this.activeBackground : this.inactiveBackground);
        // Mode changes apply only when a timer is set, there is no start time, and the end time is
        // absent or already past. Gaining focus calls setDisplayMode and losing it calls
        // setExpanded, each passed whether the view is already laid out.
        if (timerView.getTimer() != null && ((timerView.getEndTime() == null || timerView.getEndTime().longValue() < System.currentTimeMillis()) && timerView.getStartTime() == null)) {
            if (hasFocus) {
                timerView.setDisplayMode(timerView.isLaidOut(), true);
            } else {
                timerView.setExpanded(timerView.isLaidOut());
            }
        }
        // The base handler runs last, after the background and mode updates.
        super.onFocusChanged(view, hasFocus);
    }
}
