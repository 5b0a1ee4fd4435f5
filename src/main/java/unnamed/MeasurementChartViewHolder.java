package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The chart card of ExerciseListAdapter (view types 2 and 3): a SectionCardView holding a TrendChartView.
 * The first listener takes the card's fullscreen button, the second its action button; the chart listener is kept
 * for the chart (nothing shows what it listens to). (The first-commit ChartViewHolder is another holder: a title/subtitle/icon row.)
 */
public final class MeasurementChartViewHolder extends BaseViewHolder {
    public final SectionCardView sectionCard;
    public final TrendChartView chart;
    public final ChartListener chartListener;

    public MeasurementChartViewHolder(ViewGroup parent, View.OnClickListener primaryChartListener, View.OnClickListener secondaryChartListener, ChartListener chartListener) {
        super(new SectionCardView(parent.getContext()));
        this.sectionCard = (SectionCardView) itemView;
        this.chart = new TrendChartView(parent.getContext());
        chart.setMinimumHeight((int) ToastUtils.dpToPx(parent.getContext(), 175.0F));
        // Placed under the card's header views, as SectionCardView places its own chart.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, chart.getMinimumHeight());
        layoutParams.setMargins(0, CursorUtils.toPixels(DateHelper.dpToPx(40)), 0, 0);
        sectionCard.addView(chart, 0, layoutParams);
        sectionCard.setFullscreenClickListener(primaryChartListener);
        ((MaterialButton) sectionCard.binding.fourth).setOnClickListener(secondaryChartListener);
        this.chartListener = chartListener;
    }
}
