package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ActivityIntroBinding implements androidx.viewbinding.ViewBinding {

    public final byte kind;

    public final Object root;
    public final Object version;
    public final Object container;

    public ActivityIntroBinding(Object root, Object version, Object container, byte kind) {
        this.kind = kind;
        this.root = root;
        this.version = version;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
