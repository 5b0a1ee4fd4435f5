package unnamed;

import io.sydarix.strong.R;

/** The log screen's add-set row; label is the button text before the rest time the new set takes. */
public final class TimerButtonViewHolder extends BindingViewHolder {
    public final AddTimerButtonBinding binding;
    public final String label;

    public TimerButtonViewHolder(AddTimerButtonBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.label = binding.getRoot().getContext().getString(R.string.sets_add);
    }
}
