package unnamed;

/**
 * A warm-up set row (warm_up_set_item); its input goes to listener with this holder.
 */
public final class WarmUpSetHolder extends BindingViewHolder {
    public final SetBinding binding;

    public WarmUpSetHolder(SetBinding binding, ValueConsumer listener) {
        super(binding.root);
        this.binding = binding;
        binding.input.setOnClickListener(view -> listener.accept(this));
    }
}
