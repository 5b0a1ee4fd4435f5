// Stand-in for R8-renamed internals of CoordinatorLayout (its Behavior; onApplyWindowInsets lets it take the
// window insets of its child first) that merged program code calls (not served under this name): only the shape its callers use.
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class q61 {
    /** The insets left for later children; a behavior that takes none returns insets as given. */
    public fu8 onApplyWindowInsets(CoordinatorLayout parent, View child, fu8 insets) {
        return insets;
    }
}
