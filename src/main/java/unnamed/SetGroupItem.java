package unnamed;

/**
 * A records list row: one set under its goal type's header, with the exercise and the user's
 * settings it is shown with.
 */
public final class SetGroupItem {
    public final GoalType goalType;
    public final WorkoutCandidate candidate;
    public final Exercise exercise;
    public final UserPreferences preferences;

    public SetGroupItem(GoalType goalType, WorkoutCandidate candidate, Exercise exercise, UserPreferences preferences) {
        this.goalType = goalType;
        this.candidate = candidate;
        this.exercise = exercise;
        this.preferences = preferences;
    }
}
