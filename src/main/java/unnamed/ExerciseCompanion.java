package unnamed;

public final class ExerciseCompanion {
    /**
     * Always returns the same shared ExerciseSerializer instance (Exercise's serial form).
     */
    public final ExerciseSerializer serializer() {
        return ExerciseSerializer.INSTANCE;
    }
}
