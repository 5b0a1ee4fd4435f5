package unnamed;

/**
 * Immutable holder pairing a ChartResult with an int position and a long timestamp.
 */
public final class TimestampedEntry {

    public final ChartResult entity;
    public final int position;
    public final long timestamp;

    public TimestampedEntry(ChartResult entity, int position, long timestamp) {
        this.entity = entity;
        this.position = position;
        this.timestamp = timestamp;
    }
}
