/*
 * Immutable record of a subtitle cue with a timestamp and a duration, both longs.
 */
package unnamed;

public final class TimedSample {

    public final SubtitleCue unit;
    public final long timestamp;
    public final long duration;

    public TimedSample(SubtitleCue unit, long timestamp, long duration) {
        this.unit = unit;
        this.timestamp = timestamp;
        this.duration = duration;
    }
}
