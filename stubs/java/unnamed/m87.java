// Stand-in for R8-renamed internals of the Kotlin standard library that merged program code reads (not served under this name).
package unnamed;

/** Checks a range of indexes against a size. */
public final class m87 {
    private m87() {
    }

    public static void k(final int fromIndex, final int toIndex, final int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
