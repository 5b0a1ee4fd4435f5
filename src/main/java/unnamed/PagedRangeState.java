/*
 * Holds a vo5 state built from a range around the given index, and keeps the index itself in a
 * mutable field.
 */
package unnamed;

public final class PagedRangeState implements wi7 {

    public final vo5 state;

    public int index;

    public PagedRangeState(int pageSize) {
        // Rounds down to a multiple of 30. For example, 95 gives pageStart 90, so xo4.L receives 0
        // and 220.
        int pageStart = pageSize / 30 * 30;
        int rangeStart = Math.max(pageStart - 100, 0);
        this.state = new vo5(xo4.L(rangeStart, pageStart + 130), b05.I);
        this.index = pageSize;
    }

    @Override
    public final Object getValue() {
        return (sl3) this.state.getValue();
    }
}
