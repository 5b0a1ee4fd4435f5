/*
 * Receives pre-scroll dispatch from a scrolling parent, with a start scale defaulting to zero.
 */
package unnamed;

public interface ScrollConsumer {
    default float getStartScale() {
        return 0.0F;
    }

    void dispatchPreScroll(ScrollingParent scrollingParent, int size,
                           int[] sizes, LayoutSide side, int[] positions);
}
