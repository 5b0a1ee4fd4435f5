// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/**
 * A scrollable container that brings child bounds into view along one axis (vertical): its
 * viewport size (packed ints, -1 before placement), the queued requests and the focused child.
 */
public class ViewportScrollNode {
    public long viewportSize = -1L;
    public final BringIntoViewQueue requests = new BringIntoViewQueue();
    public boolean trackingFocusedChild;
    public kotlin.jvm.functions.Function0 focusedChildBounds;

    public long currentViewportSize() {
        return viewportSize;
    }

    private static float height(long size) {
        return (float) (int) size;
    }

    /** Whether bounds lie within the viewport (vertically). */
    public static boolean isVisible(ViewportScrollNode node, RectFloat bounds, long size, long offset, int flags) {
        return bounds.top >= 0f && bounds.bottom <= height(node.viewportSize);
    }

    /** The offset (packed floats, y in the low half) that brings bounds into a viewport of size. */
    public long computeOffset(RectFloat bounds, long size, long offset) {
        float viewport = height(size);
        float dy = bounds.top < 0f ? bounds.top : bounds.bottom > viewport ? Math.min(bounds.bottom - viewport, bounds.top) : 0f;
        return Float.floatToRawIntBits(dy) & 0xFFFFFFFFL;
    }

    /** How far to scroll so the newest queued request, or the focused child, is in view. */
    public float computeTarget(ScrollParameters parameters, long offset) {
        SubscriptionHolder queue = requests.queue;
        Object provider = queue.size != 0 ? ((Subscriber) queue.content[queue.size - 1]).boundsProvider.invoke()
                : trackingFocusedChild && focusedChildBounds != null ? focusedChildBounds.invoke() : null;
        if (!(provider instanceof RectFloat)) {
            return 0f;
        }
        long packed = computeOffset((RectFloat) provider, viewportSize, offset);
        return Float.intBitsToFloat((int) packed);
    }
}
