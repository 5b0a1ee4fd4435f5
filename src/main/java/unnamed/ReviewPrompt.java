package unnamed;

/**
 * Whether the user may be asked for a store review. The main screen sets it on resume once the
 * account is more than 90 days old or more than 5 workouts are logged; it stays set for the rest
 * of the process.
 */
public final class ReviewPrompt {
    public static volatile boolean eligible;

    private ReviewPrompt() {
    }
}
