/*
 * Holds the plate display's child views, with a BarbellPlatesView as root, so callers reach each
 * one through a named final field instead of repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class BarbellViewBinding implements androidx.viewbinding.ViewBinding {

    public final BarbellPlatesView root;
    public final RelativeLayout barbellLayout;
    public final TextView barTypeText;
    public final View barView;
    public final TextView barWeightText;
    public final TextView statusText;
    public final LinearLayout platesLayout;
    public final View plateStop;
    public final TextView totalWeightText;

    /**
     * Stores each reference as given, with no checks, so a null passed here stays null for the
     * binding's lifetime.
     */
    public BarbellViewBinding(BarbellPlatesView root, RelativeLayout barbellLayout, TextView barTypeText, View barView, TextView barWeightText, TextView statusText, LinearLayout platesLayout, View plateStop, TextView totalWeightText) {
        this.root = root;
        this.barbellLayout = barbellLayout;
        this.barTypeText = barTypeText;
        this.barView = barView;
        this.barWeightText = barWeightText;
        this.statusText = statusText;
        this.platesLayout = platesLayout;
        this.plateStop = plateStop;
        this.totalWeightText = totalWeightText;
    }

    @Override
    public View getRoot() {
        // Returns the same BarbellPlatesView given to the constructor, typed as View as
        // ViewBinding requires.
        return (View) root;
    }
}
