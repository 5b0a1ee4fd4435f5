/*
 * Lists a measurement history under two fixed rows. Position 0 holds a chart card supplied by the
 * owner, position 1 a header whose button runs the add-measurement listener, and each later
 * position shows one measurement. FIXED_ROWS links the places that convert positions, so the item
 * count, the binding and the click indexes all shift by the same two. The chart view and both
 * listeners sit in fields and are applied only at bind time, so setters that don't notify take
 * effect on the next bind.
 */
package io.sydarix.strong.main.measurements;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.data.charts.view.ChartCardView;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart card, a header with the log button, then one row per measurement. Adapter positions
 * of measurements start after the two fixed rows.
 */
public class MeasurementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CHART = 1;
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_ITEM = 3;
    /**
     * For example, three measurements give five rows, and adapter position 4 binds
     * measurements.get(2).
     */
    private static final int FIXED_ROWS = 2;

    private final Context context;
    private final User user;
    private final OnMeasurementItemClickListener listener;
    private List<Measurement> measurements;
    private ChartCardView chartView;
    private View.OnClickListener onAddMeasurement;

    public MeasurementAdapter(Context context, User user, List<Measurement> measurements, OnMeasurementItemClickListener listener) {
        this.context = context;
        this.user = user;
        this.measurements = measurements;
        this.listener = listener;
    }

    public void setChartView(ChartCardView chartView) {
        this.chartView = chartView;
        // Rebinds only row 0, so the chart appears or changes without redrawing the measurement
        // rows.
        notifyItemChanged(0);
    }

    public void setOnAddMeasurement(View.OnClickListener onAddMeasurement) {
        // The header reads this field when it is bound, so a listener set after the header is on
        // screen applies only once that row is rebound.
        this.onAddMeasurement = onAddMeasurement;
    }

    /**
     * Swaps the list without reporting a change; rows refresh only after the caller notifies the
     * adapter.
     */
    public void setData(List<Measurement> measurements) {
        this.measurements = measurements;
    }

    /**
     * Drops the rows and the chart; the caller shows the upgrade placeholder instead.
     */
    public void clearData() {
        this.measurements = new ArrayList<>();
        this.chartView = null;
        // The two fixed rows remain, so the count drops to two and the chart row binds with a null
        // view and stays empty.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_CHART) {
            FrameLayout container = new FrameLayout(context);
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ChartViewHolder(container);
        } else if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.measurement_header_with_action, parent, false));
        }
        return new MeasurementViewHolder(inflater.inflate(R.layout.measurement_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from the position alone, so each cast below matches the holder that
        // onCreateViewHolder built for that type.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CHART) {
            ((ChartViewHolder) holder).bind(chartView);
        } else if (viewType == TYPE_HEADER) {
            ((HeaderViewHolder) holder).newMeasurementButton.setOnClickListener(onAddMeasurement);
        } else {
            ((MeasurementViewHolder) holder).bind(measurements.get(position - FIXED_ROWS));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_CHART;
        if (position == 1) return TYPE_HEADER;
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Never below two, even when the list is empty.
        return measurements.size() + FIXED_ROWS;
    }

    public static class ChartViewHolder extends RecyclerView.ViewHolder {

        private final FrameLayout container;

        ChartViewHolder(FrameLayout container) {
            super(container);
            this.container = container;
        }

        void bind(ChartCardView chartView) {
            // Cleared first because holders are reused and an earlier bind may already have added
            // the chart here.
            container.removeAllViews();
            if (chartView != null) {
                // A view can have only one parent. The same chart instance may still sit in an
                // older holder's container, and adding it here as well would throw.
                if (chartView.getParent() != null) {
                    ((ViewGroup) chartView.getParent()).removeView(chartView);
                }
                container.addView(chartView);
            }
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        final View newMeasurementButton;

        HeaderViewHolder(View v) {
            super(v);
            newMeasurementButton = v.findViewById(R.id.new_measurement);
        }
    }

    class MeasurementViewHolder extends RecyclerView.ViewHolder {

        final TextView dateField;
        final TextView timeField;
        final TextView valueField;

        MeasurementViewHolder(View v) {
            super(v);
            dateField = v.findViewById(R.id.date_logged);
            timeField = v.findViewById(R.id.time_logged);
            valueField = v.findViewById(R.id.value_logged);
        }

        void bind(final Measurement measurement) {
            dateField.setText(FormatterHelper.getMediumDateFormat(measurement.getStartDate()));
            timeField.setText(DateFormat.getTimeFormat(context).format(measurement.getStartDate()));
            // The stored type value is turned back into a MeasurementType, which formats the
            // number for this user.
            MeasurementType type = MeasurementType.ofValue(measurement.getMeasurementTypeValue());
            valueField.setText(type.format(measurement.getValue(), context, user));
            // The presenter works with indexes into the measurement list, not adapter positions.
            itemView.setOnClickListener(v -> listener.onItemClicked(measurement, getAdapterPosition() - FIXED_ROWS));
        }
    }
}
