package unnamed;

/**
 * An exercise row of ExerciseListAdapter's exercise list; presenter is the adapter, whose query,
 * selection and mode the row is bound with.
 */
public final class ItemViewHolder extends BindingViewHolder {
    public final ExerciseListAdapter presenter;
    public final ViewExerciseBinding binding;

    public ItemViewHolder(ExerciseListAdapter presenter, ViewExerciseBinding binding) {
        super(binding.root);
        this.presenter = presenter;
        this.binding = binding;
    }
}
