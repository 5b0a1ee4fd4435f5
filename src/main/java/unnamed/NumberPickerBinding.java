package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class NumberPickerBinding implements androidx.viewbinding.ViewBinding {

    public final Object root;
    public final Object integerPicker;
    public final Object decimalPicker;

    public NumberPickerBinding(Object root, Object integerPicker, Object decimalPicker) {
        this.root = root;
        this.integerPicker = integerPicker;
        this.decimalPicker = decimalPicker;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
