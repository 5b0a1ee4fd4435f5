package unnamed;

/**
 * Open the picker launched with the workout entry's (set group's) id.
 */
public final class StateA extends WorkoutStep {
    public final ExerciseGroup exercise;

    public StateA(ExerciseGroup exercise) {
        this.exercise = exercise;
    }
}
