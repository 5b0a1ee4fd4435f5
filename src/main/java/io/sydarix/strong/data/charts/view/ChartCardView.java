/*
 * Builds a card around a chart made elsewhere. The first constructor inflates the layout, finds
 * its views and calls init. init sets the card's margins and title and shows the fullscreen button
 * only when the chart's data can go fullscreen. It then shows either the upgrade button or, when
 * there is nothing to plot, the message field, and adds the chart under the title. Button taps go
 * to the listener passed to setOnInteractionListener.
 */
package io.sydarix.strong.data.charts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;

import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.data.charts.chart.FullScreenAbleChart;
import io.sydarix.strong.data.charts.chart.PlaceholderLineChart;
import io.sydarix.strong.util.UIUtil;

/**
 * Card that shows one chart under a title, with a fullscreen button for charts that can open
 * fullscreen, and either an upgrade button or a message field.
 */
public class ChartCardView extends CardView {

    /**
     * Picks the text of the upgrade button.
     */
    public enum Type {
        MEASUREMENTS,
        EXERCISES
    }

    public interface OnInteractionListener {
        void onFullScreenClicked(ChartType chartType);
        void onUpgradeChartsClicked();
    }

    RelativeLayout container;
    TextView titleField;
    ImageButton fullscreenButton;
    TextView chartMessageField;
    Button upgradeButton;

    private OnInteractionListener onInteractionListener;

    public ChartCardView(Context context, Type type, String title, Chart chart, boolean showsUpgradeButton, boolean fullMargins) {
        super(context);
        inflate(context, R.layout.chart_card_view, this);
        container = findViewById(R.id.chart_container);
        titleField = findViewById(R.id.chart_title);
        fullscreenButton = findViewById(R.id.action_fullscreen);
        chartMessageField = findViewById(R.id.chart_message_field);
        upgradeButton = findViewById(R.id.upgrade_button);
        init(type, title, chart, showsUpgradeButton, fullMargins);
    }

    /**
     * Only calls super: the layout is not inflated and the view fields stay null.
     */
    public ChartCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init(Type type, String title, Chart chart, boolean showsUpgradeButton, boolean fullMargins) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) UIUtil.dpToPixels(getContext(), 8);
        // 8 dp on the top and sides; the bottom gets 8 dp only with fullMargins, else 0. These are
        // LinearLayout params, which only a LinearLayout parent reads.
        layoutParams.setMargins(margin, margin, margin, fullMargins ? margin : 0);
        setLayoutParams(layoutParams);

        titleField.setText(title);

        ChartData data = chart.getData();
        // The test is on the chart's data, not on the chart itself.
        if (data instanceof FullScreenAbleChart) {
            fullscreenButton.setVisibility(VISIBLE);
            fullscreenButton.setOnClickListener(view -> {
                // The listener is read at tap time, so one set after construction still gets the
                // taps; with none set, a tap does nothing.
                if (onInteractionListener != null) {
                    onInteractionListener.onFullScreenClicked(((FullScreenAbleChart) data).getChartType());
                }
            });
        } else {
            fullscreenButton.setVisibility(GONE);
        }

        // While the upgrade button shows, the message field stays hidden, whatever the data.
        if (showsUpgradeButton) {
            upgradeButton.setText(getContext().getString(type == Type.EXERCISES
                    ? R.string.upgrade_unlock_exercise_charts
                    : R.string.upgrade_unlock_measurements_charts));
            upgradeButton.setVisibility(VISIBLE);
            chartMessageField.setVisibility(GONE);
            upgradeButton.setOnClickListener(view -> {
                if (onInteractionListener != null) {
                    onInteractionListener.onUpgradeChartsClicked();
                }
            });
        } else {
            upgradeButton.setVisibility(GONE);
            // No data means null data, zero entries, or a PlaceholderLineChart whatever it holds.
            boolean noData = data == null || data.getEntryCount() == 0 || chart instanceof PlaceholderLineChart;
            chartMessageField.setVisibility(noData ? VISIBLE : GONE);
        }

        // The chart's minimum height becomes its fixed height, and the chart sits below the title,
        // found by the title's id.
        RelativeLayout.LayoutParams chartLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, chart.getMinimumHeight());
        chartLayoutParams.addRule(RelativeLayout.BELOW, titleField.getId());
        container.addView(chart, chartLayoutParams);
    }

    public void setOnInteractionListener(OnInteractionListener onInteractionListener) {
        this.onInteractionListener = onInteractionListener;
    }
}
