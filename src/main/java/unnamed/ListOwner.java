package unnamed;

/**
 * What the log list's DragCallback works for: the screen holding the list (a LogWorkoutActivity
 * when kind is 7, else a LogWorkoutFragment), the list's layout manager, and the scroll offset
 * the drag keeps for the deferred scroll.
 */
public final class ListOwner {
    public final Object host;
    public final Object layoutManager;
    public final byte kind;
    public int scrollOffset;

    public ListOwner(Object host, Object layoutManager, byte kind) {
        this.host = host;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }
}
