package unnamed;

/**
 * Result of the new-exercise contract: the id of the exercise that was created.
 */
public final class NewExerciseResult {
    public final String id;

    public NewExerciseResult(String id) {
        this.id = id;
    }
}
