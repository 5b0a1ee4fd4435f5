/*
 * Receives per-frame timings from an Android Window and records chosen metrics into the
 * collector's histograms. Each bit of the collector's mask enables one metric, and each metric
 * always goes to the same slot of collector.histograms. The mask is read once per frame.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final MetricsCollector collector;

    public FrameMetricsListener(MetricsCollector collector) {
        this.collector = collector;
    }

    public final void onFrameMetricsAvailable(Window window, FrameMetrics metrics, int i) {
        MetricsCollector collector = this.collector;
        // Bit n selects slot n, from 0x1 for slot 0 up to 0x100 for slot 8, e.g. mask 0x5 records
        // only into slots 0 and 2. Swapping the 0x40 and 0x20 tests changes nothing, because their
        // slots are separate.
        int mask = collector.mask;
        if ((mask & 1) != 0) MetricsCollector.record(((SparseIntArray[]) collector.histograms)[0], metrics.getMetric(8));
        if ((mask & 2) != 0) MetricsCollector.record(((SparseIntArray[]) collector.histograms)[1], metrics.getMetric(1));
        if ((mask & 4) != 0) MetricsCollector.record(((SparseIntArray[]) collector.histograms)[2], metrics.getMetric(3));
        if ((mask & 8) != 0) MetricsCollector.record(((SparseIntArray[]) collector.histograms)[3], metrics.getMetric(4));
        if ((mask & 0x10) != 0) MetricsCollector.record(((SparseIntArray[]) collector.histograms)[4], metrics.getMetric(5));
        if ((mask & 0x40) != 0) MetricsCollector.record(((SparseIntArray[]) collector.histograms)[6], metrics.getMetric(7));
        if ((mask & 0x20) != 0) MetricsCollector.record(((SparseIntArray[]) collector.histograms)[5], metrics.getMetric(6));
        if ((mask & 0x80) != 0) MetricsCollector.record(((SparseIntArray[]) collector.histograms)[7], metrics.getMetric(0));
        if ((mask & 0x100) != 0) MetricsCollector.record(((SparseIntArray[]) collector.histograms)[8], metrics.getMetric(2));
    }
}
