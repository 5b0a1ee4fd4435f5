package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class WorkoutLogBinding implements androidx.viewbinding.ViewBinding {

    public final Object root;
    public final Object workoutFinishButton;

    public WorkoutLogBinding(Object root, Object workoutFinishButton) {
        this.root = root;
        this.workoutFinishButton = workoutFinishButton;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
