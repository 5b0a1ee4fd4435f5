package unnamed;

/** The values used instead of the context's when a holder (WorkoutCsvImporter kind 9) has no context. */
public final class FallbackValues {
    public static final FallbackValues DEFAULT = new FallbackValues();

    private FallbackValues() {
    }
}
