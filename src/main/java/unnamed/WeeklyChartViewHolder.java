/*
 * Holds a stats card and its edit and delete actions. The constructor builds, once, the bar data
 * and line colour used when the card has no workouts.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import io.sydarix.strong.R;
import java.util.ArrayList;

import io.sydarix.strong.data.charts.dataset.StrongBarDataSet;

/**
 * The workouts-per-week card (StatsAdapter view type 7). With no workouts the card shows
 * emptyData, eight zero bars, and draws the goal line in emptyLineColor.
 */
public final class WeeklyChartViewHolder extends BaseViewHolder {
    public final MediaCardView card;
    public final NavigationAction editAction;
    public final NavigationAction deleteAction;
    public final BarData emptyData;
    public final int emptyLineColor;

    public WeeklyChartViewHolder(MediaCardView card, NavigationAction editAction, NavigationAction deleteAction) {
        super(card);
        this.card = card;
        this.editAction = editAction;
        this.deleteAction = deleteAction;
        Context context = card.getContext();
        ArrayList entries = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Bar x values run from 0.5 to 7.5, half a step into each of the eight slots, and
            // every bar has height 0.
            entries.add(new ChartEntry(i + 0.5F, 0.0F, null));
        }
        StrongBarDataSet dataSet = new StrongBarDataSet(context, entries, context.getString(R.string.widgets__workouts_per_week_title));
        // No attribute set is passed, so colours come from the theme's chartStyle or, failing
        // that, the StrongChart style. Indexes 0 and 3 point into ChartStyles.chartAttrs, and an
        // unset colour reads as 0.
        TypedArray array = context.obtainStyledAttributes(null, ChartStyles.chartAttrs, R.attr.chartStyle, R.style.StrongChart);
        try {
            dataSet.setColor(array.getColor(0, 0));
            this.emptyLineColor = array.getColor(3, 0);
        } finally {
            array.recycle();
        }
        this.emptyData = new BarData(new IBarDataSet[]{dataSet});
    }
}
