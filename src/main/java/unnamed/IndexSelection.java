/*
 * Pairs a Shape with an immutable copy of integer indices, each in [0, shape.length), checked once
 * at construction, and compares and hashes by both parts.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class IndexSelection {
    public final Shape shape;
    public final ImmutableIntList indices;

    static {
        IndexKeys.keyFor(0);
        IndexKeys.keyFor(1);
    }

    /**
     * An empty list skips the range check; with shape.length 3, indices [0, 2] pass and [0, 3]
     * throw IndexOutOfBoundsException.
     */
    public IndexSelection(Shape shape, List<Integer> indices) {
        if (!indices.isEmpty()
                && (Collections.min(indices) < 0 || Collections.max(indices) >= shape.length)) {
            throw new IndexOutOfBoundsException();
        }
        this.shape = shape;
        this.indices = ImmutableIntList.copyOf(indices);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        IndexSelection that = (IndexSelection) o;
        return this.shape.equals(that.shape) && this.indices.equals(that.indices);
    }

    @Override
    public int hashCode() {
        int result = this.shape.hashCode();
        result = this.indices.hashCode() * 31 + result;
        return result;
    }
}
