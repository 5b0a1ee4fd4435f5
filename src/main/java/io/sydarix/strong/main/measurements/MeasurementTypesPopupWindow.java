/*
 * Shows a focusable drop-down popup that lists measurement types, each with its log count, and
 * reports the tapped type to a listener. The constructor stores the arrays and the selected index,
 * then calls init, which builds a RecyclerView with its adapter and sets the popup's size,
 * background and animation. show then places the popup over the parent view. The row holder is an
 * inner class, so it reads the popup's listener, type array, selected index and context directly:
 * a click looks up the type at the row's adapter position, and the row matching selectedItem is
 * painted grey.
 */
package io.sydarix.strong.main.measurements;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.MeasurementType;

/**
 * Shows a popup window for selecting measurement type
 */
public class MeasurementTypesPopupWindow extends PopupWindow {

    private final View parent;
    private final Context context;
    private final MeasurementType[] measurementTypes;
    /**
     * Indexed in step with measurementTypes, so it must have at least as many entries.
     */
    private final int[] numberOfLogs;
    /**
     * Position of the row that is highlighted and scrolled to when the popup opens.
     */
    private final int selectedItem;

    /**
     * Not final and may stay null; clicks are then ignored.
     */
    private OnMeasurementTypeClickListener measurementTypeClickListener;

    public interface OnMeasurementTypeClickListener {
        void onMeasurementTypeClicked(MeasurementType measurementType);
    }

    /**
     * Every field is set before init runs, because init reads all of them.
     */
    public MeasurementTypesPopupWindow(Context context, View parent, MeasurementType[] measurementTypes,
                                       int[] numberOfLogs, int selectedItem) {
        super(context);
        this.context = context;
        this.parent = parent;
        this.measurementTypes = measurementTypes;
        this.numberOfLogs = numberOfLogs;
        this.selectedItem = selectedItem;
        init();
    }

    private void init() {
        // Initialize view
        final View view = LayoutInflater.from(context).inflate(R.layout.pop_up_measurement_types, null);
        final RecyclerView measurementTypesList = (RecyclerView) view.findViewById(R.id.measurement_types_list);
        measurementTypesList.setLayoutManager(new LinearLayoutManager(context));
        measurementTypesList.setAdapter(new MeasurementTypesAdapter(context, measurementTypes, numberOfLogs));
        // Scrolling to selectedItem brings the highlighted row into view when the popup opens.
        measurementTypesList.scrollToPosition(selectedItem);
        setContentView(view);

        // Customize appearance
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Being focusable lets the popup receive key events and be dismissed by touches outside
        // it.
        setFocusable(true);
        setAnimationStyle(R.style.MeasurementTypeMenu);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only on API 21 and up, so older versions skip this shadow.
            setElevation(8);
        }
    }

    /**
     * Shows the popup over the parent view
     */
    public void show() {
        // showAsDropDown places the popup below parent; a y offset of minus the parent's height
        // moves it up so its top lines up with the parent's top. For example, a 48 px parent gives
        // an offset of -48.
        showAsDropDown(parent, 0, -parent.getHeight());
    }

    public void setOnMeasurementTypeClickListener(OnMeasurementTypeClickListener measurementTypeClickListener) {
        this.measurementTypeClickListener = measurementTypeClickListener;
    }

    /**
     * ViewHolder for measurement type
     */
    class MeasurementTypeLoggedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.measurement_type_label)
        TextView measurementNameLabel;
        @BindView(R.id.number_of_logs)
        TextView numberOfLogsField;

        MeasurementTypeLoggedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (measurementTypeClickListener != null) {
                        // The index is read from the popup's own array, which is the same array
                        // the adapter was built with, so positions line up.
                        measurementTypeClickListener.onMeasurementTypeClicked(measurementTypes[getAdapterPosition()]);
                    }
                }
            });
        }

        public void bind(String measurementTitle, String numberOfLogs) {

            // Display measurements information
            measurementNameLabel.setText(measurementTitle);
            numberOfLogsField.setText(numberOfLogs);

            // Highlight currently selected item
            if (getAdapterPosition() == selectedItem) {
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.dividerGrey));
            } else {
                itemView.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * Adapter for measurement types logged
     */
    private class MeasurementTypesAdapter extends RecyclerView.Adapter<MeasurementTypeLoggedViewHolder> {

        /**
         * Shadows the popup's context field and holds the same value passed from init.
         */
        private Context context;
        private final MeasurementType[] measurementTypes;
        private final int[] numberOfLogs;

        MeasurementTypesAdapter(Context context, MeasurementType[] measurementTypes, int[] numberOfLogs) {
            this.context = context;
            this.measurementTypes = measurementTypes;
            this.numberOfLogs = numberOfLogs;
        }

        @Override
        public MeasurementTypeLoggedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rowView = LayoutInflater.from(context).inflate(R.layout.measurement_type_count_item, parent, false);
            return new MeasurementTypeLoggedViewHolder(rowView);
        }

        @Override
        public void onBindViewHolder(MeasurementTypeLoggedViewHolder holder, int position) {
            // Counts above zero are shown as text and anything else as an empty string: 3 gives
            // "3" and 0 gives "".
            holder.bind(measurementTypes[position].getName(context),
                    numberOfLogs[position] > 0 ? numberOfLogs[position] + "" : "");
        }

        @Override
        public int getItemCount() {
            // The row count follows the type array, so numberOfLogs is read only up to that
            // length.
            return measurementTypes.length;
        }
    }
}
