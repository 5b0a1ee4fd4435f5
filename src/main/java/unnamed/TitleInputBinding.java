package unnamed;

import android.view.View;

/**
 * The views of a title row, as its callers look them up and pass them in.
 */
public final class TitleInputBinding implements androidx.viewbinding.ViewBinding {
    public final Object root;
    public final Object titleInput;
    public final Object sizedView;

    public TitleInputBinding(Object root, Object titleInput, Object sizedView) {
        this.root = root;
        this.titleInput = titleInput;
        this.sizedView = sizedView;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
