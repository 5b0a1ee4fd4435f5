package unnamed;

import android.view.View;

/**
 * The views of the 1RM formula screen (activity_rm_formula): the toolbar, the RPE switch and the
 * formula group, which AppearanceRadioListener reads as third.
 */
public final class ActivityRmFormulaBinding implements androidx.viewbinding.ViewBinding {

    public final Object root;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActivityRmFormulaBinding(Object root, Object first, Object second, Object third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
