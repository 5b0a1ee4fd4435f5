package unnamed;

/** A timed entry: when it starts and ends, and the time it is filed under (microseconds). */
public class TimestampHolder {
    public final long timestamp;
    public final long start;
    public final long end;

    public TimestampHolder(long timestamp, long start, long end) {
        this.timestamp = timestamp;
        this.start = start;
        this.end = end;
    }
}
