package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ScheduleDialogBinding implements androidx.viewbinding.ViewBinding {

    public final Object root;
    public final Object startButton;

    public ScheduleDialogBinding(Object root, Object startButton) {
        this.root = root;
        this.startButton = startButton;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
