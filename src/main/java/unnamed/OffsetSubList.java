/*
 * View of length elements of a base x79 starting at offset. get and subList check bounds against
 * length and then shift indices by offset into base.
 */
package unnamed;

public final class OffsetSubList extends x79 {

    public final x79 base;

    public final transient int offset;

    public final transient int length;

    public OffsetSubList(x79 base, int offset, int length) {
        super((byte) 1);
        this.base = base;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final x79 subList(int fromIndex, int toIndex) {
        em4.d0(fromIndex, toIndex, length);
        int newOffset = this.offset;
        x79 delegate = base;
        // Nested sublists go straight to base with the combined offset instead of wrapping this
        // view; for example, subList(1, 3) at offset 5 asks base for 6 to 8.
        return delegate.subList(fromIndex + newOffset, toIndex + newOffset);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final Object get(int index) {
        em4.b0(index, length);
        return base.get(index + this.offset);
    }

    @Override
    public final int c() {
        // g and c give the start and end positions within the array k() shared with base, measured
        // from base's own g().
        return this.base.g() + this.offset + this.length;
    }

    @Override
    public final int g() {
        return this.base.g() + this.offset;
    }

    @Override
    public final Object[] k() {
        return this.base.k();
    }
}
