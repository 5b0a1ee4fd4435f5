// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** Rounding of rectangles. */
public final class RectMath {
    private RectMath() {
    }

    /** The rectangle with each edge rounded to the nearest pixel. */
    public static IntBounds toIntBounds(RectFloat rect) {
        return new IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }
}
