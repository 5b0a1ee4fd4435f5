// Stand-in for R8-renamed internals of a library the dead case came from (not identified; not served under this name): only the shape its callers use.
package unnamed;

/** Shared helpers of merged library code. */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** The exception a case that supports no argument throws. */
    public static RuntimeException unsupported(Object value) {
        throw new UnsupportedOperationException("library internal");
    }

    /** A new int array of the given length (an enum's values() that R8 turned into its size). */
    public static int[] newIntArray(int length) {
        return new int[length];
    }

    /** Linear interpolation: (to - from) * fraction + start. */
    public static float interpolate(float to, float from, float fraction, float start) {
        return (to - from) * fraction + start;
    }
}
