package unnamed;

import android.view.View;
import android.widget.TextView;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class TimerRowBinding implements androidx.viewbinding.ViewBinding {

    public final View root;
    public final TextView elapsedLabel;

    public TimerRowBinding(View root, TextView elapsedLabel) {
        this.root = root;
        this.elapsedLabel = elapsedLabel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
