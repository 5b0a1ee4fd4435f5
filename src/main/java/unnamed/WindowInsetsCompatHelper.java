/*
 * Wraps a view's root window insets in a WindowInsetsCompat. Before returning it, the method
 * initializes its implementation, gives it the root view, fills it from that view and seals it.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsCompatHelper {
    public static WindowInsetsCompat getRootWindowInsetsCompat(View v) {
        WindowInsets windowInsets = v.getRootWindowInsets();
        // getRootWindowInsets returns null while the view is not attached to a window, and this
        // method then returns null too.
        if (windowInsets == null) {
            return null;
        }
        WindowInsetsCompat compat = WindowInsetsCompat.wrap(null, windowInsets);
        InsetsHolder impl = compat.impl;
        impl.init(compat);
        View rootView = v.getRootView();
        impl.setRootView(rootView);
        impl.populate(rootView);
        impl.seal();
        return compat;
    }
}
