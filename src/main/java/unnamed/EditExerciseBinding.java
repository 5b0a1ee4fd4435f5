package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class EditExerciseBinding implements androidx.viewbinding.ViewBinding {

    public final Object root;
    public final Object textInput;

    public EditExerciseBinding(Object root, Object textInput) {
        this.root = root;
        this.textInput = textInput;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
