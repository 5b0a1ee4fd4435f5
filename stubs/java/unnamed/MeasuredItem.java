// Stand-in for compose's internal measured lazy-layout item (not served under this name): only the shape its
// callers use.
package unnamed;

import java.util.List;

public class MeasuredItem {
    public int offset;
    public List placeables;
    public boolean isVertical;
    public int mainAxisLayoutSize;
    public int[] placeableOffsets;
    public boolean reverseLayout;
    public long visualOffset;

    /** Moves the item by delta along the main axis. */
    public void shiftBy(int delta) {
        offset += delta;
    }
}
