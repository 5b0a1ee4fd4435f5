package unnamed;

/**
 * The custom timer of a wear workout snapshot (WorkoutSnapshot.customTimer), in epoch milliseconds:
 * when it started, when it ends, and when it was last paused (null when running).
 */
public final class CustomTimer {
    public final long start;
    public final long end;
    public final Long last;

    public CustomTimer(long start, long end, Long last) {
        this.start = start;
        this.end = end;
        this.last = last;
    }
}
