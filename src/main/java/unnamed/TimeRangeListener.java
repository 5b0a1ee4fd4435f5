package unnamed;

/** Told the start and end (epoch millis) picked for a range. */
public interface TimeRangeListener {
    void onStart(long start, long end, boolean flag);
}
