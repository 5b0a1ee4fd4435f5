package unnamed;

/**
 * What the CSV import learns about one exercise name: the exercise it stands for (found by name or
 * made new), the kind of values its rows carry, and the signs of its weights and whether it has
 * distances, from which a new exercise's category is inferred.
 */
public final class ExerciseImportInfo {
    public final String name;
    public final Exercise exercise;
    public final boolean existing;
    public ExerciseDataType dataType;
    public boolean hasNegativeWeight;
    public boolean hasPositiveWeight;
    public boolean hasDistance;

    public ExerciseImportInfo(String name, Exercise exercise, boolean existing) {
        this.name = name;
        this.exercise = exercise;
        this.existing = existing;
    }
}
