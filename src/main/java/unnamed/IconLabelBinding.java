package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class IconLabelBinding implements androidx.viewbinding.ViewBinding {

    public final View root;
    public final ImageView iconView;
    public final TextView labelView;
    public final ImageView icon;
    public final TextView label;

    public IconLabelBinding(View root, ImageView iconView, TextView labelView) {
        this.root = root;
        this.iconView = iconView;
        this.labelView = labelView;
        this.icon = iconView;
        this.label = labelView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
