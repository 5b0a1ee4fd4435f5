/*
 * Chart marker layout that keeps an offset point and only a weak reference to its chart, so the
 * marker does not keep the chart alive.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class MarkerLayout extends RelativeLayout implements MarkerInterface {
    public FloatPoint s;
    public WeakReference t;

    /**
     * Returns null when no chart was set or the chart has already been collected.
     */
    public final ChartView getChartView() {
        Reference chartRef = this.t;
        if (chartRef != null) {
            return (ChartView) chartRef.get();
        }
        return null;
    }

    public FloatPoint getOffset() {
        return this.s;
    }

    public final void setChartView(ChartView chart) {
        this.t = chart != null ? new WeakReference<>(chart) : null;
    }

    public void setOffset(FloatPoint offset) {
        // A null offset throws NullPointerException here, before the assignment.
        offset.getClass();
        this.s = offset;
    }

    public MarkerLayout(Context context) {
        super(context);
    }
}
