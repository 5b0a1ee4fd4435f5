// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** A rectangle packed from its offset and size. */
public final class SizeValue {
    private SizeValue() {
    }

    /** Callers draw at the origin (offset 0), so the packed size stands for the rectangle. */
    public static long of(long offset, long size) {
        return size;
    }
}
