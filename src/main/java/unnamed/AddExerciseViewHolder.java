package unnamed;

/** The log screen's add-exercise button row of a template (ClickDispatcher kind 7 runs its cell's action). */
public final class AddExerciseViewHolder extends BindingViewHolder {
    public final ButtonCellBinding binding;

    public AddExerciseViewHolder(ButtonCellBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
