package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class DatePickerBinding implements androidx.viewbinding.ViewBinding {

    public final Object root;
    public final Object datePicker;

    public DatePickerBinding(Object root, Object datePicker) {
        this.root = root;
        this.datePicker = datePicker;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
