package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ExercisesBinding implements androidx.viewbinding.ViewBinding {

    public final Object root;

    public ExercisesBinding(Object root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
