package unnamed;

import android.view.View;

/**
 * The views of a timer row, as its callers look them up and pass them in.
 */
public final class TimerItemBinding implements androidx.viewbinding.ViewBinding {
    public final Object root;
    public final Object timerView;

    public TimerItemBinding(Object root, Object timerView) {
        this.root = root;
        this.timerView = timerView;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
