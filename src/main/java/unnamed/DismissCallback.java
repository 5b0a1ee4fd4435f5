/*
 * When a dialog is dismissed, tells the RecyclerView adapter bound to a stored view holder that
 * the holder's item changed, so that row is bound again. The kind byte picks the type the holder
 * is cast to: 0 for SearchItemViewHolder, 1 for SetViewHolder2, and any other value for
 * ItemEditorViewHolder.
 */
package unnamed;

import android.content.DialogInterface;

import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;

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
        // The target must be an instance of the type its kind selects, or the cast throws
        // ClassCastException.
        switch (kind) {
            default: {
                final ItemEditorViewHolder itemEditorViewHolder = (ItemEditorViewHolder)bindingViewHolder2;
                final androidx.recyclerview.widget.RecyclerView.Adapter adapter = itemEditorViewHolder.getBindingAdapter();
                // getBindingAdapter returns null once the holder is no longer bound, and then the
                // dismiss does nothing; the same check repeats in every branch.
                if (adapter != null) {
                    adapter.notifyItemChanged(itemEditorViewHolder.getBindingAdapterPosition());
                    return;
                }
                break;
            }
            case 1: {
                final SetViewHolder2 setViewHolder2 = (SetViewHolder2)bindingViewHolder2;
                final androidx.recyclerview.widget.RecyclerView.Adapter adapter2 = setViewHolder2.getBindingAdapter();
                if (adapter2 != null) {
                    adapter2.notifyItemChanged(setViewHolder2.getBindingAdapterPosition());
                    return;
                }
                break;
            }
            case 0: {
                final SearchItemViewHolder searchItemViewHolder = (SearchItemViewHolder)bindingViewHolder2;
                final androidx.recyclerview.widget.RecyclerView.Adapter adapter3 = searchItemViewHolder.getBindingAdapter();
                if (adapter3 != null) {
                    adapter3.notifyItemChanged(searchItemViewHolder.getBindingAdapterPosition());
                    return;
                }
                break;
            }
        }
    }
}
