/*
 * Wraps one packed long and compares, hashes and prints by that value alone.
 */
package unnamed;

/**
 * Two int dimensions packed into one long: the high 32 bits and the low 32 bits.
 */
public final class Dimensions {
    public final long packed;

    public Dimensions(final long j) {
        this.packed = j;
    }

    /**
     * Compares raw packed values without allocating a Dimensions.
     */
    public static final boolean areEqual(final long first, final long second) {
        return first == second;
    }

    /**
     * The arithmetic shift keeps the high half's sign and the mask takes the low half, so (3L <<
     * 32) | 5 prints "3 x 5".
     */
    public static String toText(final long j) {
        final int i0 = (int) (j >> 32);
        final int i1 = ((int) (j & 4294967295L));
        return String.valueOf(i0) + " x " + i1;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj instanceof Dimensions) {
            final long j1 = ((Dimensions) obj).packed;
            if (this.packed == j1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return toText(this.packed);
    }
}
