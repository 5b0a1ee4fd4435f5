package unnamed;

import android.content.DialogInterface;

import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;

/**
 * kind picks the holder type: 0 for a search item, 1 for a set holder, any other value for an item
 * editor.
 */
public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final byte kind;
    public final BindingViewHolder target;
    public DismissCallback(final BindingViewHolder holder, final byte kind) {
        this.kind = kind;
        this.target = holder;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final byte kind = this.kind;
        final BindingViewHolder bindingViewHolder2 = this.target;
        // A holder that does not match its kind throws ClassCastException at the cast.
        switch (kind) {
            default: {
                final ItemEditorViewHolder itemEditorViewHolder = (ItemEditorViewHolder)bindingViewHolder2;
                final ObservableRecyclerAdapter adapter = itemEditorViewHolder.adapter;
                // With no adapter attached, the dismissal is dropped silently.
                if (adapter != null) {
                    adapter.onItemDismissed(itemEditorViewHolder.getHolderPosition());
                    return;
                }
                break;
            }
            case 1: {
                final SetViewHolder2 setViewHolder2 = (SetViewHolder2)bindingViewHolder2;
                final int zero_INDEX = SetViewHolder2.ZERO_INDEX;
                final ObservableRecyclerAdapter adapter2 = setViewHolder2.adapter;
                if (adapter2 != null) {
                    adapter2.onItemDismissed(setViewHolder2.getHolderPosition());
                    return;
                }
                break;
            }
            case 0: {
                final SearchItemViewHolder searchItemViewHolder = (SearchItemViewHolder)bindingViewHolder2;
                final ObservableRecyclerAdapter adapter3 = searchItemViewHolder.adapter;
                if (adapter3 != null) {
                    adapter3.onItemDismissed(searchItemViewHolder.getHolderPosition());
                    return;
                }
                break;
            }
        }
    }
}
