/*
 * Static helper that forwards to View.setTransitionVisibility with the given visibility value.
 */
package unnamed;

import android.view.View;

public abstract class ViewTransitionUtils {
    public static void setTransitionVisibility(View view, int transitionVisibility) {
        view.setTransitionVisibility(transitionVisibility);
    }
}
