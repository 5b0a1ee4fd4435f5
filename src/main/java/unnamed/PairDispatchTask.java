/*
 * Runnable that forwards one load event to the parent's AnalyticsDispatcher. It unpacks the pair
 * into an Integer and a MediaPeriodId and passes them with the stored LoadInfo, LoadData and
 * position.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchTask implements Runnable {
    public final EventForwarder host;
    public final Pair pair;
    public final LoadInfo sink;
    public final LoadData listener;
    public final int position;

    public PairDispatchTask(EventForwarder host, Pair pair, LoadInfo sink, LoadData listener, int position) {
        this.host = host;
        this.pair = pair;
        this.sink = sink;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void run() {
        AnalyticsDispatcher module = this.host.parent.eventListener;
        // The casts throw ClassCastException if pair.first is not an Integer or pair.second is not
        // a MediaPeriodId.
        module.onLoadEvent(
                (Integer) this.pair.first,
                (MediaPeriodId) this.pair.second,
                this.sink,
                this.listener,
                this.position);
    }
}
