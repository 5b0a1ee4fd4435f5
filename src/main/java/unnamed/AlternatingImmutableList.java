/*
 * Keeps the given array reference and a start flag; get maps a list position to an array slot
 * after passing the position and size to pl4.L, and throws NullPointerException when that slot
 * holds null.
 */
package unnamed;

import java.util.Objects;

// Read-only view over every second element of an array, starting at index 0 or 1.
public final class AlternatingImmutableList extends r79 {
    public final transient Object[] elements;
    public final transient boolean evenRemainder;
    public final transient int size;

    public AlternatingImmutableList(Object[] elements, int offset, int size) {
        this.elements = elements;
        this.evenRemainder = offset != 0;
        this.size = size;
    }

    @Override
    public final Object get(int i) {
        pl4.L(i, this.size);
        // Any nonzero offset starts at slot 1: with offset 1, get(2) reads slot 5, while with
        // offset 0 it reads slot 4.
        int index = i + i + (this.evenRemainder ? 1 : 0);
        Object obj = this.elements[index];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final boolean i() {
        return true;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
