package unnamed;

import io.sydarix.strong.R;

/** The log screen's add-rest-timer row; label is the button text before the duration. */
public final class TimerButtonViewHolder extends BindingViewHolder {
    public final AddTimerButtonBinding binding;
    public final String label;

    public TimerButtonViewHolder(AddTimerButtonBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.label = binding.getRoot().getContext().getString(R.string.all__rest_timer);
    }
}
