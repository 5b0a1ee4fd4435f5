package unnamed;

/**
 * The work set row's handler of a warm-up list; it keeps the list's adapter (the row's owner).
 */
public final class TargetHandler {
    public final WorkoutItemAdapter adapter;

    public TargetHandler(WorkoutItemAdapter adapter) {
        this.adapter = adapter;
    }
}
