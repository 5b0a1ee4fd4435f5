package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of a timer row whose time is typed in (see MultiTextWatcher kind 8); item is set on
 * bind.
 */
public final class TimerItemViewHolder extends RecyclerView.ViewHolder {
    public final TimerItemBinding binding;
    public TimerItem item;

    public TimerItemViewHolder(TimerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
