package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class SectionCardBinding implements androidx.viewbinding.ViewBinding {

    public final Object root;
    public final Object button;
    public final Object emptyText;

    public SectionCardBinding(Object root, Object button, Object emptyText) {
        this.root = root;
        this.button = button;
        this.emptyText = emptyText;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
