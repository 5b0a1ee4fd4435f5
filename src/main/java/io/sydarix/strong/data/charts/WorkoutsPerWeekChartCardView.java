/*
 * Card that shows the workouts per week chart under a title, with an add or edit goal button. The
 * main constructor stores the callback, inflates the layout, binds the views and then runs init.
 * init shows the placeholder notice when asked, sets the button text and click handler, sets the
 * card margins and adds the chart to the container. Clicks are passed to AddGoalCallback. The
 * AttributeSet constructors do not inflate or bind, so the bound fields stay null there.
 */
package io.sydarix.strong.data.charts;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.Chart;

import io.sydarix.strong.R;
import io.sydarix.strong.util.UIUtil;

/**
 * Card view wrapper for a chart view
 */
public class WorkoutsPerWeekChartCardView extends CardView {
    /**
     * Filled by ButterKnife.bind from the inflated layout. Only the main constructor does this.
     */
    @BindView(R.id.chart_container)
    LinearLayout container;
    @BindView(R.id.placeholder_text)
    TextView placeholderField;
    @BindView(R.id.chart_title)
    TextView titleField;
    @BindView(R.id.action_add_goal)
    Button addGoalButton;
    private boolean isPlaceholderData;
    private AddGoalCallback addGoalCallback;

    public WorkoutsPerWeekChartCardView(Context context, String title, final Chart chart,
                                        boolean isPlaceholderData, boolean hasGoal,
                                        boolean isFullWidth, AddGoalCallback addGoalCallback) {
        super(context);
        // The click handler reads this field when the button is tapped, so a null callback would
        // fail on click rather than at construction.
        this.addGoalCallback = addGoalCallback;
        // Inflation has to come before ButterKnife.bind, because binding looks up these view ids
        // in the inflated children.
        inflate(context, R.layout.workouts_per_week_chart_card_view, this);
        ButterKnife.bind(this);
        init(title, chart, isPlaceholderData, hasGoal, isFullWidth);
    }

    public WorkoutsPerWeekChartCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkoutsPerWeekChartCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(String title, Chart chart, boolean isPlaceholderData, boolean hasGoal, boolean isFullWidth) {
        // Only ever made visible here. When isPlaceholderData is false, the layout's own
        // visibility for the text is kept.
        if (isPlaceholderData) {
            placeholderField.setVisibility(View.VISIBLE);
        }
        if (hasGoal) {
            addGoalButton.setText(getContext().getString(R.string.edit_goal));
        } else {
            addGoalButton.setText(getContext().getString(R.string.add_goal));
        }
        addGoalButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addGoalCallback.addGoalClicked();
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) UIUtil.dpToPixels(getContext(), 8);
        // An 8 dp margin on every side. A card that is not full width gets no bottom margin, so
        // stacked cards do not double the gap between them.
        if (isFullWidth) {
            params.setMargins(margin, margin, margin, margin);
        } else {
            params.setMargins(margin, margin, margin, 0);
        }
        this.setLayoutParams(params);


        titleField.setText(title);

        // The chart keeps whatever height it reports now and fills the container's width.
        RelativeLayout.LayoutParams chartParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, chart.getHeight());

        chartParams.addRule(RelativeLayout.BELOW, titleField.getId());
        container.addView(chart, chartParams);
    }

    public interface AddGoalCallback {
        void addGoalClicked();
    }
}
