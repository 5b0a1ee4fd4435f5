package unnamed;

import android.view.View;

import io.sydarix.strong.ui.settings.BarsActivity;

/**
 * The edit button of a bar row: opens the bars screen's bar dialog, the one its add button opens
 * (ClickDispatcher kind 5), on the row's bar.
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
        BarsActivity activity = (BarsActivity) ((CallbackDispatcher) adapter.source).target;
        EditFieldsDialogFragment dialog = new EditFieldsDialogFragment();
        dialog.listener = new Listener2(dialog, activity, (byte) 21);
        dialog.bar = bar;
        dialog.show(activity.getSupportFragmentManager(), "edit");
    }
}
