package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ExpandedSetGroupBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout setRowContainer;
    public final TextView oneRepMax;
    public final TextView progress;

    public ExpandedSetGroupBinding(LinearLayout setRowContainer, TextView oneRepMax, TextView progress) {
        this.setRowContainer = setRowContainer;
        this.oneRepMax = oneRepMax;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return (View) setRowContainer;
    }
}
