package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import io.sydarix.strong.ui.log_workout.TimerView;

/** The views of the log screen's timer row: the superset color bar and the timer. */
public final class TimerCellBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;
    public final View colorBar;
    public final TimerView timerView;

    public TimerCellBinding(FrameLayout root, View colorBar, TimerView timerView) {
        this.root = root;
        this.colorBar = colorBar;
        this.timerView = timerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
