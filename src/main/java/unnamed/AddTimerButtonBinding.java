package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/** The views of the log screen's add-timer row: the button and the superset color bar (container). */
public final class AddTimerButtonBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;
    public final Button button;
    public final View container;

    public AddTimerButtonBinding(FrameLayout root, Button button, View container) {
        this.root = root;
        this.button = button;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
