package unnamed;

/**
 * The log screen's header row (exercise, colored and note headers share it). item is the exercise
 * header last bound, or stays as it was for the other two kinds.
 */
public final class LogHeaderViewHolder extends BindingViewHolder {
    public final LoginBinding binding;
    public SetPosition item;

    public LogHeaderViewHolder(LoginBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
