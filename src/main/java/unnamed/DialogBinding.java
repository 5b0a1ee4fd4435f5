/*
 * Holds the template preview's views as plain Object fields, handed in already looked up. getRoot
 * casts root to View for the ViewBinding contract, and callers cast each other field to its widget
 * type themselves.
 */
package unnamed;

import android.view.View;

/** The views of the template preview (ExpandedTemplateActivity), as it looks them up and passes them in. */
public final class DialogBinding implements androidx.viewbinding.ViewBinding {
    public final Object root;
    public final Object collapsingToolbar;
    public final Object recyclerView;
    public final Object materialButton;
    public final Object button;
    public final Object toolbar;
    public final Object appBar;
    public final int kind;

    public DialogBinding(Object root, Object collapsingToolbar, Object recyclerView, Object materialButton, Object button,
            Object toolbar, Object appBar, int kind) {
        this.root = root;
        this.collapsingToolbar = collapsingToolbar;
        this.recyclerView = recyclerView;
        this.materialButton = materialButton;
        this.button = button;
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        // Throws ClassCastException if root was passed in as something other than a View.
        return (View) root;
    }
}
