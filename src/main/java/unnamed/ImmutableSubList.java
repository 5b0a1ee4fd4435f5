/*
 * View of x elements of the list y, starting at offset w. Reads and further sublists shift their
 * indices by w into y, and d() returns y's own array.
 */
package unnamed;

public final class ImmutableSubList extends u59 {
    public final u59 y;
    public final transient int w;
    public final transient int x;

    public ImmutableSubList(u59 list, int offset, int length) {
        y = list;
        super((byte) 0);
        this.w = offset;
        this.x = length;
    }

    @Override
    public final Object[] d() {
        return y.d();
    }

    @Override
    public final int g() {
        // g() and i() bound this view within y's array: with y.g() = 0, w = 2 and x = 3 they
        // return 2 and 5.
        return y.g() + w;
    }

    @Override
    public final Object get(int index) {
        p57.d0(index, x);
        int parentIndex = index + w;
        return y.get(parentIndex);
    }

    @Override
    public final int i() {
        return y.g() + w + x;
    }

    @Override
    public final u59 subList(int fromIndex, int toIndex) {
        p57.e0(fromIndex, toIndex, x);
        int offset = this.w;
        // Shifts both bounds by w, so subList(1, 3) on a view with w = 2 asks y for 3 to 5.
        return y.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return x;
    }
}
