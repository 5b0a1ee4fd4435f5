package unnamed;

/**
 * The order of forward turned around: compare(a, b) is forward.compare(b, a), so when forward
 * sorts 1 before 2 this sorts 2 before 1.
 */
public final class ReversedComparator extends SortComparator {
    public final SortComparator forward;

    public ReversedComparator(SortComparator forward) {
        this.forward = forward;
    }

    @Override
    public final int compare(Object a, Object b) {
        return this.forward.compare(b, a);
    }
}
