package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ButtonCellBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;
    public final MaterialButton button;

    public ButtonCellBinding(LinearLayout root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
