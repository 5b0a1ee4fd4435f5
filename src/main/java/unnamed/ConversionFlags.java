package unnamed;

/**
 * Options of the realm-to-model mappers (MiscUtilKt.toWorkout and the rest), from a bit mask: 1
 * keeps a workout's set groups, 8 embeds whole exercises in them instead of id references. 31 sets
 * all.
 */
public final class ConversionFlags {
    public final boolean includeSetGroups;
    public final boolean embedExercises;

    public ConversionFlags(int mask) {
        this.includeSetGroups = (mask & 1) != 0;
        this.embedExercises = (mask & 8) != 0;
    }
}
