package unnamed;

/**
 * Open the warm-up calculator for a workout entry (WarmUpArgs): its exercise, the work set's weight and
 * whether it has warm-up sets.
 */
public final class StateD extends WorkoutStep {
    public final boolean enabled;
    public final double weight;
    public final Exercise exercise;
    public final ExerciseGroup entry;

    public StateD(boolean enabled, double weight, Exercise exercise, ExerciseGroup entry) {
        this.enabled = enabled;
        this.weight = weight;
        this.exercise = exercise;
        this.entry = entry;
    }
}
