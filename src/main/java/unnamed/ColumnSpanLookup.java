/*
 * Tells a GridLayoutManager how many columns each row of the fragment's adapter spans, and caps
 * every span at the grid's span count.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

public final class ColumnSpanLookup  extends GridLayoutManager.SpanSizeLookup{

    public final GridLayoutManager manager;

    @Override
    public int getSpanSize(int i) {
        ItemListAdapter adapter = owner.adapter;
        if (adapter != null) {
            ArrayList<ListRow> items = adapter.getItems();
            // An empty list at position 0 requests 100, which is capped to the full width.
            // Otherwise the row's span is truncated to int: with 4 columns, span 2 gives 2 and
            // span 6 gives 4.
            return Math.min(items.isEmpty() && i == 0 ? 100 : (int) items.get(i).span, manager.getSpanCount());
        }
        Objects2.throwUninitialized("adapter");
        throw null;
    }

    public ColumnSpanLookup(TemplateListFragment templateListFragment, GridLayoutManager gridLayoutManager2) {
        super();
        owner = templateListFragment;
        manager = gridLayoutManager2;
    }

    public final TemplateListFragment owner;
}
