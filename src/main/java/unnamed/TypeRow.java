package unnamed;

/**
 * A row of the plates list: the plate and whether the user has it at hand.
 */
public final class TypeRow {
    public final ExerciseTypeEnum type;
    public final boolean enabled;

    public TypeRow(ExerciseTypeEnum type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }
}
