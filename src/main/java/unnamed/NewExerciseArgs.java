package unnamed;

/**
 * Input of the new-exercise contract (MultiModeResultContract mode 13): the name to start with,
 * or null for an empty one.
 */
public final class NewExerciseArgs {
    public final String name;

    public NewExerciseArgs(String name) {
        this.name = name;
    }
}
