// Stand-in for R8-renamed internals of com.google.android.material (not served under this name): only the shape
// its callers use (the group that checks and unchecks its chips).
package unnamed;

import android.view.View;

public class CheckableGroup {
    public boolean selectionRequired;

    public boolean check(View child) {
        throw new UnsupportedOperationException("material internal");
    }

    public boolean uncheck(View child, boolean selectionRequired) {
        throw new UnsupportedOperationException("material internal");
    }

    public void onCheckedStateChanged() {
        throw new UnsupportedOperationException("material internal");
    }
}
