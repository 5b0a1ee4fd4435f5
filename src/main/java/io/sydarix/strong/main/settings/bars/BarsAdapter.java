/*
 * Binds the live bar results to list rows that show weight, name and a default label, and turns
 * row actions into listener calls. Each row's more button opens a popup menu for delete or
 * make-default. Drag moves arrive from the touch callback through onItemMove. The adapter keeps no
 * copy of the data: every position lookup reads bars directly, so setBarTypes must be called
 * before the list asks for its item count.
 */
package io.sydarix.strong.main.settings.bars;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmResults;
import io.sydarix.strong.R;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.ui.popup.StrongPopupMenu;
import io.sydarix.strong.util.formatters.FormatterHelper;

public class BarsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ReorderBarItemsCallback.ItemTouchHelperAdapter{

    public interface InteractionListener {
        void onDeleteClicked(Bar bar, int adapterPosition);
        void onItemMove(Bar from, Bar to);
        void onChangeDefaultBarClicked(Bar barTypes);
    }

    private Context context;
    /**
     * Null until setBarTypes is called. getItemCount and onBindViewHolder read it directly.
     */
    private RealmResults<Bar> bars;

    private InteractionListener interactionListener;

    public BarsAdapter(Context context, InteractionListener interactionListener) {
        this.context = context;
        this.interactionListener = interactionListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bar_type_item, parent, false);
        return new BarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BarViewHolder)holder).bind(bars.get(position));
    }

    @Override
    public int getItemCount() {
        return bars.size();
    }

    public void setBarTypes(RealmResults<Bar> bars) {
        this.bars = bars;
        notifyDataSetChanged();
    }

    /**
     * adapterPosition is the position read when the more button was tapped. It is used both for
     * the delete callback and to redraw the tapped row after a default change.
     */
    private void showPopUpMenu(final Context context, final Bar bar, final int adapterPosition, View anchor) {

        final PopupMenu popupMenu = new StrongPopupMenu(context, anchor);
        popupMenu.inflate(R.menu.menu_bar_type_list_item);

        //hide default if bar already is default
        if (bar.isDefault())
            popupMenu.getMenu().findItem(R.id.pop_up_default).setVisible(false);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                final int id = item.getItemId();

                if (id == R.id.pop_up_delete) {
                    interactionListener.onDeleteClicked(bar, adapterPosition);

                } else if (id == R.id.pop_up_default) {
                    // Looked up before onChangeDefaultBarClicked runs, so the query finds the bar
                    // that was default before the change.
                    final Bar oldDefault = bars.where()
                            .equalTo("isDefault", true)
                            .findFirst();

                    // -1 means no bar was default; in that case only the tapped row is redrawn.
                    int oldDefaultPos = -1;
                    if (oldDefault != null) {
                        // A bar's stored index is used as its row position. Example: if the old
                        // default has index 3 and row 1 is tapped, rows 3 and 1 are redrawn and
                        // the label moves between them.
                        oldDefaultPos = oldDefault.getIndex();
                    }

                    interactionListener.onChangeDefaultBarClicked(bar);

                    if(oldDefaultPos != -1) {
                        BarsAdapter.this.notifyItemChanged(oldDefaultPos);
                    }

                    BarsAdapter.this.notifyItemChanged(adapterPosition);
                }

                // Every menu item is reported as handled, including ids that match neither branch.
                return true;
            }
        });

        popupMenu.show();
    }

    class BarViewHolder extends RecyclerView.ViewHolder {

        final TextView weightField;
        final TextView barTypeNameField;
        final TextView defaultLabel;
        final ImageButton moreMenuButton;

        public BarViewHolder(View itemView) {
            super(itemView);

            weightField = itemView.findViewById(R.id.weight_field);
            barTypeNameField = itemView.findViewById(R.id.bar_type_name_field);
            defaultLabel = itemView.findViewById(R.id.bar_default_label);
            moreMenuButton = itemView.findViewById(R.id.more_menu_button);
        }

        public void bind(final Bar bar) {
            weightField.setText(FormatterHelper.getBarWeightString(bar));

            barTypeNameField.setText(bar.getName());

            if (bar.isDefault()) {
                defaultLabel.setVisibility(View.VISIBLE);
            } else {
                defaultLabel.setVisibility(View.GONE);
            }

            // The listener is reset on each bind and reads getAdapterPosition at click time, so a
            // recycled or moved row reports its current position.
            moreMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopUpMenu(context, bar, getAdapterPosition(), moreMenuButton);
                }
            });
        }
    }

    /**
     * Named like the RecyclerView method but takes no argument; it passes the current size of bars
     * as the inserted position.
     */
    public void notifyItemInserted() {
        notifyItemInserted(bars.size());
    }

    /**
     * Passes the bars at the dragged and target positions to the listener so their stored order is
     * swapped, then moves the row on screen. Returning true tells the callback the move was
     * accepted.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        interactionListener.onItemMove(bars.get(fromPosition), bars.get(toPosition));
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(final int position) {
    }
}
