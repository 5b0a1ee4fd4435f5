/*
 * Holds the views of a number-picker dialog layout: two NumberPicker wheels, the title, message,
 * unit and separator texts, and the positive and negative buttons. The LinearLayout root is what
 * getRoot returns.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class NumberPickerDialogBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;
    public final NumberPicker fractionPicker;
    public final TextView messageView;
    public final Button negativeButton;
    public final Button positiveButton;
    public final TextView separatorView;
    public final TextView titleView;
    public final TextView unitView;
    public final NumberPicker minutePicker;

    /**
     * Each argument is stored as given, with no null check, so a caller that passes a missing view
     * gets a null field rather than an error here.
     */
    public NumberPickerDialogBinding(LinearLayout root, NumberPicker fractionPicker, TextView messageView, Button negativeButton, Button positiveButton, TextView separatorView, TextView titleView, TextView unitView, NumberPicker minutePicker) {
        this.root = root;
        this.fractionPicker = fractionPicker;
        this.messageView = messageView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.separatorView = separatorView;
        this.titleView = titleView;
        this.unitView = unitView;
        this.minutePicker = minutePicker;
    }

    @Override
    public View getRoot() {
        // LinearLayout is a View, so this cast cannot fail.
        return (View) root;
    }
}
