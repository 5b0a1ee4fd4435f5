package unnamed;

/**
 * The expanded-workout screen's state as UiActionDispatcher case 6 reads it (another version of the
 * screen): the user's details the layout is bound with, the workout, and which sections are shown.
 */
public final class ExpandedWorkoutState {
    public User details;
    public Workout workout;
    public boolean showActions;
    public boolean showNotes;

    public final Workout getWorkout() {
        return workout;
    }
}
