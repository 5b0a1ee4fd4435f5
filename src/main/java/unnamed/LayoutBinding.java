package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class LayoutBinding implements androidx.viewbinding.ViewBinding {

    public final Object root;
    public final Object label;
    public final Object toggle;
    public final Object radioGroup;

    public LayoutBinding(Object root, Object label, Object toggle, Object radioGroup) {
        this.root = root;
        this.label = label;
        this.toggle = toggle;
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
