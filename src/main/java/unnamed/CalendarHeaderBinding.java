/*
 * Holds a layout's root and seven labels, and hands the root to ViewBinding callers through
 * getRoot.
 */
package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class CalendarHeaderBinding implements androidx.viewbinding.ViewBinding {

    public final Object root;
    /**
     * The constructor stores the labels in argument order, with no check or cast.
     */
    public final Object firstDayLabel;
    public final Object secondDayLabel;
    public final Object thirdDayLabel;
    public final Object fourthDayLabel;
    public final Object fifthDayLabel;
    public final Object sixthDayLabel;
    public final Object seventhDayLabel;

    public CalendarHeaderBinding(Object root, Object firstDayLabel, Object secondDayLabel, Object thirdDayLabel, Object fourthDayLabel, Object fifthDayLabel, Object sixthDayLabel, Object seventhDayLabel) {
        this.root = root;
        this.firstDayLabel = firstDayLabel;
        this.secondDayLabel = secondDayLabel;
        this.thirdDayLabel = thirdDayLabel;
        this.fourthDayLabel = fourthDayLabel;
        this.fifthDayLabel = fifthDayLabel;
        this.sixthDayLabel = sixthDayLabel;
        this.seventhDayLabel = seventhDayLabel;
    }

    @Override
    public View getRoot() {
        // root is held as Object and cast here, so a non-View root throws ClassCastException,
        // while a null root is returned as null.
        return (View) root;
    }
}
