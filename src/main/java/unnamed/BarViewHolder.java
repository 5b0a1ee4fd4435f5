package unnamed;

/**
 * A bar row of the bars screen's list.
 */
public final class BarViewHolder extends BindingViewHolder {
    public final WorkoutItemAdapter adapter;
    public final BarItemBinding binding;

    public BarViewHolder(WorkoutItemAdapter adapter, BarItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
