package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.sydarix.strong.common.TimerProgressBarView;
import io.sydarix.strong.ui.log_workout.TextFieldView;

/**
 * The views of view_timer as TimerView finds them: the collapsed layout (primary), its left and
 * right tips (secondary, tertiary), the collapsed text (quaternary, also timeText), the progress bar
 * (quinary, also progressBar) and the text field (senary, also textField).
 */
public final class ViewTimerBinding implements androidx.viewbinding.ViewBinding {
    public final View root;
    public final LinearLayout primary;
    public final View secondary;
    public final View tertiary;
    public final TextView quaternary;
    public final TimerProgressBarView quinary;
    public final TextFieldView senary;
    public final TextView timeText;
    public final TimerProgressBarView progressBar;
    public final TextFieldView textField;

    public ViewTimerBinding(View root, LinearLayout collapsedTimer, View collapsedTimerLeft, View collapsedTimerRight, TextView timeText, TimerProgressBarView progressBar, TextFieldView textField) {
        this.root = root;
        this.primary = collapsedTimer;
        this.secondary = collapsedTimerLeft;
        this.tertiary = collapsedTimerRight;
        this.quaternary = this.timeText = timeText;
        this.quinary = this.progressBar = progressBar;
        this.senary = this.textField = textField;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
