package unnamed;

/**
 * The answer to a workout menu's dialog: kind 24 is the delete confirmation (confirming deletes the
 * workout), kind 25 the "save as routine" name dialog (the name entered saves a routine from the
 * workout). Cancelling does nothing.
 */
public final class WorkoutDialogListener implements Callbacks, NameInputListener {
    public final Object dialog;
    public final WorkoutMenuHandler handler;
    public final Workout workout;
    public final byte kind;

    public WorkoutDialogListener(Object dialog, WorkoutMenuHandler handler, Workout workout, byte kind) {
        this.dialog = dialog;
        this.handler = handler;
        this.workout = workout;
        this.kind = kind;
    }

    @Override
    public void performAction() {
        if (kind == 24) {
            handler.presenter.onItemDismissed(workout);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onNameEntered(String name) {
        if (kind == 25) {
            handler.presenter.onNoteSubmitted(workout, name);
        }
    }
}
