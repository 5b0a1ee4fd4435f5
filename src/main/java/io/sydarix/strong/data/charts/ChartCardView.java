/*
 * Builds a card that shows a title above a chart. Around the chart it adds either an upgrade
 * button, a message field, or neither. The first constructor inflates the card layout and binds
 * its views with ButterKnife before init() uses them. init() sets the card margins and the title,
 * and shows a fullscreen button only when the chart's data implements FullScreenAbleChart. It then
 * picks between the upgrade button and the message field, and finally adds the chart below the
 * title. Button clicks are reported to an OnInteractionListener. Because the click handlers read
 * the listener field when clicked, it can be set after construction.
 */
package io.sydarix.strong.data.charts;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;

import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.util.UIUtil;

public class ChartCardView extends CardView {

    /**
     * Selects which upgrade text the card shows: the exercise text for EXERCISES, the measurements
     * text for anything else.
     */
    public enum Type {
        MEASUREMENTS,
        EXERCISES
    }

    @BindView(R.id.chart_container)
    RelativeLayout container;
    @BindView(R.id.chart_title)
    TextView titleField;
    @BindView(R.id.action_fullscreen)
    ImageButton fullscreenButton;
    @BindView(R.id.chart_message_field)
    TextView chartMessageField;
    @BindView(R.id.upgrade_button)
    Button upgradeButton;

    private OnInteractionListener onInteractionListener;

    /**
     * Receives the card's button clicks: the fullscreen click with the chart's type, and the
     * upgrade click.
     */
    public interface OnInteractionListener {
        void onFullScreenClicked(ChartType chartType);
        void onUpgradeChartsClicked();
    }

    /**
     * Only this constructor inflates the layout and binds the views, so it is the one that
     * produces a filled card.
     */
    public ChartCardView(Context context, Type type, String title, Chart chart, boolean showsUpgradeButton, boolean fullMargins) {
        super(context);

        inflate(context, R.layout.chart_card_view, this);
        ButterKnife.bind(this);

        init(type, title, chart, showsUpgradeButton, fullMargins);
    }

    /**
     * Unlike the full constructor, this one and the next neither inflate the layout nor run
     * init(), so the bound view fields stay unset.
     */
    public ChartCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Type type, String title, Chart chart, boolean showsUpgradeButton, boolean fullMargins) {
        // Set layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // Converts 8 dp to pixels, truncated to an int, and uses it for every margin.
        int pixels = (int) UIUtil.dpToPixels(getContext(), 8);
        // Without full margins the bottom margin is 0. In a vertical list the gap between cards
        // then comes only from the next card's top margin.
        if (fullMargins) {
            layoutParams.setMargins(pixels, pixels, pixels, pixels);
        } else {
            layoutParams.setMargins(pixels, pixels, pixels, 0);
        }
        setLayoutParams(layoutParams);

        titleField.setText(title);

        // Check if chart needs fullscreen button.
        ChartData data = chart.getData();
        // The fullscreen button depends on the type of the chart's data object, not on the chart
        // view itself.
        if (data instanceof FullScreenAbleChart) {
            fullscreenButton.setVisibility(VISIBLE);
            fullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so a click before
                    // setOnInteractionListener is ignored.
                    if (onInteractionListener != null) {
                        onInteractionListener.onFullScreenClicked(((FullScreenAbleChart) data).getChartType());
                    }
                }
            });
        } else {
            fullscreenButton.setVisibility(GONE);
        }

        // The upgrade button replaces the message field, whatever the chart data holds.
        if (showsUpgradeButton) {
            if (type == Type.EXERCISES) {
                upgradeButton.setText(getContext().getString(R.string.upgrade_unlock_exercise_charts));
            } else {
                upgradeButton.setText(getContext().getString(R.string.upgrade_unlock_measurements_charts));
            }
            upgradeButton.setVisibility(VISIBLE);
            chartMessageField.setVisibility(GONE);

            upgradeButton.setOnClickListener((view) -> {
                onInteractionListener.onUpgradeChartsClicked();
            });
        } else {
            // Without an upgrade button, the message field shows when the data has no entries or
            // the chart is a PlaceholderLineChart; otherwise both stay hidden.
            if (data.getEntryCount() == 0 || chart instanceof PlaceholderLineChart) {
                upgradeButton.setVisibility(GONE);
                chartMessageField.setVisibility(VISIBLE);
            } else {
                upgradeButton.setVisibility(GONE);
                chartMessageField.setVisibility(GONE);
            }
        }

        // Add chart.
        RelativeLayout.LayoutParams chartLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                chart.getMinimumHeight()
        );
        // The chart sits below the title inside the RelativeLayout container. Its height is fixed
        // at the chart's minimum height.
        chartLayoutParams.addRule(RelativeLayout.BELOW, titleField.getId());
        container.addView(chart, chartLayoutParams);
    }

    public void setOnInteractionListener(OnInteractionListener onInteractionListener) { this.onInteractionListener = onInteractionListener; }

}
