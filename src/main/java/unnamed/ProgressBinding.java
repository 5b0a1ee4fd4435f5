package unnamed;

import android.view.View;
import android.widget.TextView;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ProgressBinding implements androidx.viewbinding.ViewBinding {

    public final TextView root;
    public final TextView text;

    public ProgressBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
