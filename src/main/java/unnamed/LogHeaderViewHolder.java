package unnamed;

/**
 * The log screen's header row (exercise, colored and note headers share it). item is the exercise
 * header last bound, or stays as it was for the other two kinds.
 */
public final class LogHeaderViewHolder extends BindingViewHolder implements ActionPopupHandler {
    public final LoginBinding binding;
    public SetPosition item;

    public LogHeaderViewHolder(LoginBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Runs a popup entry on the exercise header last bound (DialogHolder of kind 6). */
    @Override
    public final void onPopupAction(int action) {
        ExerciseHeaderCell cell = (ExerciseHeaderCell) item;
        switch (action) {
            case ADD_NOTE -> cell.addNote.invoke(cell);
            case ADD_STICKY_NOTE -> cell.addStickyNote.invoke(cell);
            case EDIT_WARM_UP_SETS -> cell.editWarmUpSets.invoke(cell);
            case EDIT_REST_TIMER -> cell.editRestTimer.invoke(cell);
            case EDIT_SUPERSET -> cell.editSuperset.invoke(cell);
            case REPLACE_EXERCISE -> cell.replaceExercise.invoke(cell);
            default -> cell.deleteExercise.invoke(cell);
        }
    }
}
