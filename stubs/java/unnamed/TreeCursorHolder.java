// Stand-in for R8-renamed internals of androidx navigation (not served under this name): only the shape its callers use.
package unnamed;

import androidx.activity.OnBackPressedCallback;

/** What DeferredAction reads of its owner: the back callback, whether it has children, its count, its cursor and table. */
public class TreeCursorHolder {
    public OnBackPressedCallback confirmResult;
    public boolean hasChildren;
    public Object cursor;
    public Holder holder;

    public int count() {
        throw new UnsupportedOperationException("navigation internal");
    }

    public static class Holder {
        public Object table;
    }
}
