package unnamed;

/**
 * One row of the log-workout list (the adapter's cells). id stays the same across rebuilds of
 * the list; index is the row's place in the keyboard's focus order, -1 for rows it skips.
 */
public abstract class SetPosition {
    public final String id;
    public final int index;

    public SetPosition(String id, int index) {
        id.getClass();
        this.id = id;
        this.index = index;
    }
}
