package io.sydarix.strong.databinding;

import android.view.View;

import io.sydarix.strong.ui.log_workout.TimerView;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class TimerViewBinding implements androidx.viewbinding.ViewBinding {

    public final View root;
    public final View supersetBar;
    public final TimerView timerView;

    public TimerViewBinding(View root, View supersetBar, TimerView timerView) {
        this.root = root;
        this.supersetBar = supersetBar;
        this.timerView = timerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
