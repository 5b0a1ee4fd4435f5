/*
 * Shows every measurement type in a RecyclerView, grouped under category headers, with a formatted
 * stored value as an optional second line. setData flattens the types into one mixed list of
 * Category and MeasurementType objects. getItemViewType, onCreateViewHolder and onBindViewHolder
 * all tell rows apart by the class of the element at a position. Displayed values come from a
 * Provider set by the host, and taps are forwarded to a MeasurementListener. setProvider must be
 * called before the first item row binds, because binding calls the provider without a null check.
 */
package io.sydarix.strong.main.measurements.chooser_fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;
import io.sydarix.strong.common.HeaderViewHolder;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MeasurementChooserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_HEADER = 0;
    private static final int VIEW_ITEM = 1;
    private Provider provider;
    private MeasurementChooserFragment.MeasurementListener listener;
    /**
     * Flat list of rows, in which each Category element is followed by the MeasurementTypes that
     * belong to it.
     */
    List<Object> data = new ArrayList<>();

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header, parent, false));
        }
        else if (viewType == VIEW_ITEM) {
            return new TwoLineOptionalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_lines_optional, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(null, holder.itemView.getContext().getString(((MeasurementType.Category) data.get(position)).getName()), -1);
        }
        else if (holder instanceof TwoLineOptionalViewHolder) {
            MeasurementType measurementType = (MeasurementType) data.get(position);
            // A null result means there is no stored measurement, which leaves the second line
            // null and therefore hidden.
            Measurement lastMeasurement = provider.getLastMeasurement(measurementType);
            ((TwoLineOptionalViewHolder) holder).bind(measurementType.getName(holder.itemView.getContext()),
                    lastMeasurement != null ? measurementType.format(lastMeasurement.getValue(), holder.itemView.getContext(), provider.getUser()) : null);
            // The listener field is read when the row is tapped, not when it is bound, so a
            // listener set later still gets clicks, and a null listener makes taps do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMeasurementClick(measurementType);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (data.get(position) instanceof MeasurementType.Category) {
            return VIEW_HEADER;
        }
        else {
            return VIEW_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Groups the types by category, then appends each category and its types to data, keeping the
     * input order within a group. For input a1(A), b1(B), a2(A), the map holds A=[a1, a2] and
     * B=[b1]; B has fewer types, so data becomes [B, b1, A, a1, a2]. Categories with equal counts
     * follow HashMap iteration order, which the code does not fix.
     */
    public void setData(MeasurementType[] measurementTypes) {
        HashMap<MeasurementType.Category, List<MeasurementType>> result = new HashMap<>();
        for (MeasurementType measurementType : measurementTypes) {
            MeasurementType.Category category = measurementType.getCategory();
            if (result.containsKey(category)) {
                List<MeasurementType> resultList = result.get(category);
                resultList.add(measurementType);
                result.remove(category);
                result.put(category, resultList);
            }
            else {
                List<MeasurementType> resultList = new ArrayList<>();
                resultList.add(measurementType);
                result.put(category, resultList);
            }
        }
        // Categories with fewer measurement types come first
        List<MeasurementType.Category> categories = new ArrayList<>(result.keySet());
        // The comparator returns the difference in list sizes; sizes are list lengths, so the
        // subtraction cannot overflow.
        Collections.sort(categories, (o1, o2) -> result.get(o1).size() - result.get(o2).size());
        for (MeasurementType.Category category : categories) {
            data.add(category);
            data.addAll(result.get(category));
        }
        notifyDataSetChanged();
    }

    /**
     * Supplies the measurement shown under each type and the user passed to
     * MeasurementType.format.
     */
    public interface Provider {
        Measurement getLastMeasurement(MeasurementType measurementType);
        User getUser();
    }

    public void setListener(MeasurementChooserFragment.MeasurementListener listener) {
        this.listener = listener;
    }

    static public class TwoLineOptionalViewHolder extends RecyclerView.ViewHolder {
        final TextView firstLine;
        final TextView secondLine;

        public TwoLineOptionalViewHolder(View itemView) {
            super(itemView);
            this.firstLine = itemView.findViewById(R.id.first_line);
            this.secondLine = itemView.findViewById(R.id.second_line);
        }

        /**
         * A null second line sets that view to GONE so the row shrinks to one line; otherwise it
         * is made visible again, which matters when a recycled holder had it hidden.
         */
        public void bind(String firstLine, String secondLine) {
            this.firstLine.setText(firstLine);
            this.secondLine.setVisibility(secondLine == null ? View.GONE : View.VISIBLE);
            if (secondLine != null) {
                this.secondLine.setText(secondLine);
            }
        }
    }

}
