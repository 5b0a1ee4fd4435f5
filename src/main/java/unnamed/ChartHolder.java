package unnamed;

import com.google.android.material.card.MaterialCardView;

/**
 * A chart row's card with the chart built into it.
 */
public final class ChartHolder extends BindingViewHolder {
    public final ChartView chart;
    public final ObserverCallback callback;

    public ChartHolder(MaterialCardView card, ChartView chart, ObserverCallback callback) {
        super(card);
        this.chart = chart;
        this.callback = callback;
    }
}
