package unnamed;

import android.view.View;

/**
 * The edit button of a bar row: opens the bars screen's bar dialog, the one its add button opens
 * (ClickDispatcher kind 5), for the row's bar.
 */
public final class BarClickListener implements View.OnClickListener {
    public final WorkoutItemAdapter adapter;
    public final BarViewHolder holder;
    public final Bar bar;
    public final byte kind;

    public BarClickListener(WorkoutItemAdapter adapter, BarViewHolder holder, Bar bar, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Object activity = ((CallbackDispatcher) adapter.source).target;
        new ClickDispatcher(activity, (byte) 5).onClick(view);
    }
}
