/*
 * Holds the root and six views of one layout as plain objects, plus a kind byte that nothing shown
 * reads.
 */
package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class WorkoutScheduleBinding implements androidx.viewbinding.ViewBinding {

    public final byte kind;

    public final Object root;
    public final Object firstView;
    public final Object endTimeButton;
    public final Object cancelButton;
    public final Object saveButton;
    public final Object reminderButton;
    public final Object startTimeButton;

    public WorkoutScheduleBinding(Object root, Object firstView, Object endTimeButton, Object cancelButton, Object saveButton, Object reminderButton, Object startTimeButton, byte kind) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.endTimeButton = endTimeButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.reminderButton = reminderButton;
        this.startTimeButton = startTimeButton;
    }

    @Override
    public View getRoot() {
        // The root must be a View, or this cast throws ClassCastException.
        return (View) root;
    }
}
