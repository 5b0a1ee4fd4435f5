/*
 * Builds a simpler card with a title and a chart in a LinearLayout container, without fullscreen
 * or upgrade controls. The first constructor inflates the layout and binds the views with
 * ButterKnife before init() sets the margins and title and adds the chart.
 */
package io.sydarix.strong.data.charts;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.Chart;

import io.sydarix.strong.R;
import io.sydarix.strong.util.UIUtil;

public class PlaceholderChartCardView extends CardView {

    @BindView(R.id.chart_container)
    LinearLayout container;
    @BindView(R.id.chart_title)
    TextView titleField;

    public PlaceholderChartCardView(Context context, String title, Chart chart, boolean fullMargins) {
        super(context);

        inflate(context, R.layout.placeholder_chart_card_view, this);
        ButterKnife.bind(this);

        init(title, chart, fullMargins);
    }

    /**
     * This constructor and the next neither inflate the layout nor run init().
     */
    public PlaceholderChartCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceholderChartCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(String title, Chart chart, boolean fullMargins) {
        // Set layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Uses the same 8 dp margins as ChartCardView, with the bottom margin 0 unless fullMargins
        // is set.
        int pixels = (int) UIUtil.dpToPixels(getContext(), 8);
        if (fullMargins) {
            layoutParams.setMargins(pixels, pixels, pixels, pixels);
        } else {
            layoutParams.setMargins(pixels, pixels, pixels, 0);
        }
        setLayoutParams(layoutParams);

        titleField.setText(title);

        // Add chart.
        RelativeLayout.LayoutParams chartLayoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            chart.getHeight()
        );
        chartLayoutParams.addRule(RelativeLayout.BELOW, titleField.getId());
        // The chart gets 8 dp side margins and a 16 dp bottom margin (pixels * 2).
        chartLayoutParams.setMargins(pixels, 0, pixels, pixels * 2);
        container.addView(chart, chartLayoutParams);
    }
}
