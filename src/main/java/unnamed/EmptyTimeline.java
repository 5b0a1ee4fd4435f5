/*
 * Timeline with no periods or windows: both counts are zero, every key lookup gives -1, and
 * indexed access throws IndexOutOfBoundsException because no index is valid.
 */
package unnamed;

public final class EmptyTimeline extends ChartResult {

    @Override
    public int periodCount() {
        return 0;
    }

    @Override
    public int indexOf(Object key) {
        return -1;
    }

    @Override
    public PeriodWindow fillPeriod(int index, PeriodWindow period, boolean flag) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int windowCount() {
        return 0;
    }

    @Override
    public Object keyAt(int index) {
        throw new IndexOutOfBoundsException();
    }
}
