package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The views of the number picker dialog (alert_dialog_number_picker_fragment): primary is the
 * root, quaternary the negative button, quinary the positive button, tertiary the picker,
 * secondary the message and senary the title.
 */
public final class ViewBindingHolder {
    public final View primary;
    public final View secondary;
    public final View tertiary;
    public final View quaternary;
    public final View quinary;
    public final View senary;

    public ViewBindingHolder(LinearLayout root, View negativeButton, View positiveButton, View numberPicker, View message, View title) {
        this.primary = root;
        this.quaternary = negativeButton;
        this.quinary = positiveButton;
        this.tertiary = numberPicker;
        this.secondary = message;
        this.senary = title;
    }
}
