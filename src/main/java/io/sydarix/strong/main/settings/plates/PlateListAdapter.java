/*
 * Shows each plate as a row with its weight and unit, greyed out when inactive, plus a menu button
 * that opens a popup to toggle activation. The owner passes in a mutable list and a listener.
 * setData refills that same list and redraws every row. A menu choice goes to the listener as an
 * activate or a deactivate call, picked from the plate's state at the moment of the click, and
 * then that row is rebound.
 */
package io.sydarix.strong.main.settings.plates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;
import io.sydarix.strong.data.models.realm.Plate;
import io.sydarix.strong.ui.popup.StrongPopupMenu;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.util.List;
import java.util.Locale;

public class PlateListAdapter extends RecyclerView.Adapter<PlateListAdapter.ViewHolder> {
    /**
     * Receives the popup choice. The adapter picks which method to call from plate.isActive() at
     * click time, so each toggle click produces exactly one of the two calls.
     */
    public interface InteractionListener {
        void onActivateClicked(Plate plate);
        void onDeactivateClicked(Plate plate);
    }

    private final InteractionListener callback;
    /**
     * Refilled in place by setData, so the list given to the constructor must support clear and
     * addAll.
     */
    private List<Plate> plates;
    private Context context;

    public PlateListAdapter(Context context, List<Plate> items, InteractionListener callback) {
        this.context = context;
        plates = items;
        this.callback = callback;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView plateWeightField;
        final ImageButton moreMenuButton;

        public ViewHolder(View view) {
            super(view);
            plateWeightField = itemView.findViewById(R.id.plate_weight_field);
            moreMenuButton = itemView.findViewById(R.id.more_menu_button);
        }

        public void bind(final Plate plate) {
            // The row text becomes the formatted weight, a space and the unit label. The unit
            // label is looked up through the Context.
            String weightUnit = UnitHelper.getWeightUnitString(context, plate.getWeightUnitValue());
            String text = String.format(Locale.getDefault(), "%s %s", FormatterHelper.getFormattedDecimalNumber(plate.getWeight()), weightUnit);
            plateWeightField.setText(text);

            // Disabling the text field marks inactive plates visually without hiding them from the
            // list.
            plateWeightField.setEnabled(plate.isActive());

            // The listener is replaced on every bind, so a recycled holder always acts on the
            // plate it currently shows. The position is read when the button is clicked, not when
            // the row is bound.
            moreMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopUpMenu(context, plate, ViewHolder.this.getAdapterPosition(), moreMenuButton);

                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_plate_item, parent, false);
        return new PlateListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.bind(plates.get(position));
    }

    @Override
    public int getItemCount() {
        return plates.size();
    }


    /**
     * Clears and copies into the existing list instead of replacing the reference, then redraws
     * all rows because no per-item change information is available.
     */
    public void setData(List<Plate> data) {
        plates.clear();
        plates.addAll(data);
        notifyDataSetChanged();
    }

    private void showPopUpMenu(Context context, final Plate plate, final int adapterPosition, View anchorView) {
        PopupMenu popup = new StrongPopupMenu(context, anchorView);
        popup.inflate(R.menu.menu_plate_list_item);
        MenuItem activeMenuItem = popup.getMenu().findItem(R.id.pop_up_active);

        // The one toggle entry gets the deactivate title for an active plate and the activate
        // title otherwise, matching the branch taken when it is clicked.
        if (plate.isActive()) {
            activeMenuItem.setTitle(R.string.plates__deactivate);
        } else {
            activeMenuItem.setTitle(R.string.plates__activate);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();

                if (itemId == R.id.pop_up_active) {
                    if (plate.isActive()) {
                        callback.onDeactivateClicked(plate);
                    } else {
                        callback.onActivateClicked(plate);
                    }
                    // Rebinds only this row after the listener returns, so its enabled state and
                    // the next popup title are read from the plate again.
                    notifyItemChanged(adapterPosition);
                }
                // Returning true marks every menu click as handled, including ids other than the
                // toggle.
                return true;
            }
        });

        popup.show();
    }
}
