package unnamed;

/** Handed each timed entry in turn. */
public interface CuePointHandler {
    void handleCuePoint(TimestampHolder entry);
}
