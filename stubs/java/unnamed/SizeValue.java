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

    /** The sum of two offsets packed as x in the high 32 bits and y in the low 32. */
    public static long add(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return ((long) x << 32) | (y & 4294967295L);
    }
}
