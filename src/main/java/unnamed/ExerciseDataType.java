package unnamed;

/**
 * The kind of values a CSV row carries for its exercise: weight and reps, or distance and duration.
 * One exercise takes rows of one kind only; label() names the kind in import errors.
 */
public enum ExerciseDataType {
    WEIGHT_REPS("weight/reps"),
    DISTANCE_DURATION("distance/duration");

    private final String label;

    ExerciseDataType(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
