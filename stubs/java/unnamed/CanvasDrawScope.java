// Stand-in for R8-renamed internals of compose-ui (its placement scope and placeables, read by a merged lazy-list case) (not served under this name): only the shape its callers use.
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** The scope placeables are placed in. */
public abstract class CanvasDrawScope {
    public abstract LayoutDirection getLayoutDirection();

    public abstract int getParentWidth();

    /** Called before a placeable is placed in this scope. */
    public abstract void onPlace(DrawScope2 placeable);

    /** Places placeable at (x, y). */
    public static void place(CanvasDrawScope scope, DrawScope2 placeable, int x, int y) {
        throw new UnsupportedOperationException("compose-ui internal");
    }
}
