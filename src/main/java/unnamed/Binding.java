package unnamed;

import android.view.View;

/**
 * The views of one layout, as its callers look them up and pass them in; kind tells the layouts
 * apart (25: the number chooser dialog).
 */
public final class Binding implements androidx.viewbinding.ViewBinding {
    public final byte kind;
    public final Object root;
    public final Object container;
    public final Object cancelButton;
    public final Object confirmButton;
    public final Object valueField;
    public final Object titleView;

    public Binding(Object root, Object container, Object cancelButton, Object confirmButton, Object valueField, Object titleView, byte kind) {
        this.kind = kind;
        this.root = root;
        this.container = container;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.valueField = valueField;
        this.titleView = titleView;
    }

    /** A binding of no views yet. */
    public Binding(byte kind) {
        this(null, null, null, null, null, null, kind);
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
