// Stand-in for R8-renamed internals of media3 (the analytics collector's event times) that merged program code reads (not served under this name).
package unnamed;

import android.util.SparseArray;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsCollector {
    /** Event time per event flag of the current iteration. */
    public final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();
}
