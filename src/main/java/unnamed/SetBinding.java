package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.sydarix.strong.ui.log_workout.TextFieldView;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class SetBinding implements androidx.viewbinding.ViewBinding {

    public final RelativeLayout root;
    public final TextFieldView input;
    public final TextView summary;
    public final TextView detail;

    public SetBinding(RelativeLayout root, TextFieldView input, TextView summary, TextView detail) {
        this.root = root;
        this.input = input;
        this.summary = summary;
        this.detail = detail;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
