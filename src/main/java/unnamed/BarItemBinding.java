package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of one bar row (bar_type_item): the "custom" label, the name, the edit button and
 * the weight.
 */
public final class BarItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView customLabel;
    public final TextView nameText;
    public final ImageButton editButton;
    public final TextView weightText;

    public BarItemBinding(RelativeLayout root, TextView customLabel, TextView nameText, ImageButton editButton, TextView weightText) {
        this.root = root;
        this.customLabel = customLabel;
        this.nameText = nameText;
        this.editButton = editButton;
        this.weightText = weightText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
