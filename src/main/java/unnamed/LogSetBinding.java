package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.common.StrongCheckbox;

/**
 * The views of the log screen's set row (SetViewHolder2): the superset icon shown in place of the
 * checkbox, the fields' container, the previous-set note (icon, text and its tappable wrapper),
 * the checkbox, the set-number button and the superset bar.
 */
public final class LogSetBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;
    public final ImageView imageView;
    public final LinearLayout fieldContainer;
    public final ImageView noteIcon;
    public final TextView label;
    public final FrameLayout container;
    public final StrongCheckbox checkbox;
    public final MaterialButton button;
    public final View supersetBar;

    public LogSetBinding(FrameLayout root, ImageView imageView, LinearLayout fieldContainer, ImageView noteIcon, TextView label, FrameLayout container, StrongCheckbox checkbox, MaterialButton button, View supersetBar) {
        this.root = root;
        this.imageView = imageView;
        this.fieldContainer = fieldContainer;
        this.noteIcon = noteIcon;
        this.label = label;
        this.container = container;
        this.checkbox = checkbox;
        this.button = button;
        this.supersetBar = supersetBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
