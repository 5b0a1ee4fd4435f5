package unnamed;

/** An exercise known only by its id, as DataClassBase.formatValue takes it for the exercise totals. */
public final class ExerciseLabel implements ExerciseSource {
    public final String id;

    public ExerciseLabel(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
