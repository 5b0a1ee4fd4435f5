package unnamed;

/** The values a context-bound holder (WorkoutCsvImporter kind 9) starts with. */
public final class Values {
    public static final Values DEFAULT = new Values();

    private Values() {
    }
}
