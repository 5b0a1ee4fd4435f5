package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ScreenBinding implements androidx.viewbinding.ViewBinding {

    public final byte kind;

    public final Object root;
    public final Object content;

    public ScreenBinding(Object root, Object content, byte kind) {
        this.kind = kind;
        this.root = root;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
