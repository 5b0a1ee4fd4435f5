/*
 * Validated range over a source: the start index must be at least 0 and the size at least 1, or
 * the constructor throws IllegalArgumentException.
 */
package unnamed;

public final class SliceRange {
    public final int size;
    public final int startIndex;
    public final TypedWrapper source;

    public SliceRange(int startIndex, int size, TypedWrapper source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        if (!(startIndex >= 0)) {
            throw new IllegalArgumentException("startIndex should be >= 0");
        }
        // For example, startIndex 0 with size 0 fails this check.
        if (!(size > 0)) {
            throw new IllegalArgumentException("size should be > 0");
        }
    }
}
