/*
 * Seek map with a fixed duration that is always seekable. It turns a requested time into a
 * position estimated from known lower and upper time bounds and their matching positions.
 */
package unnamed;

public final class SeekMapImpl implements ShareRequest {
    public final TimestampConverter converter;
    public final long durationUs;
    public final long lowerTime;
    public final long upperTime;
    public final long lowerPosition;
    public final long upperPosition;

    public SeekMapImpl(TimestampConverter converter, long durationUs, long lowerTime, long upperTime, long lowerPosition, long upperPosition) {
        this.converter = converter;
        this.durationUs = durationUs;
        this.lowerTime = lowerTime;
        this.upperTime = upperTime;
        this.lowerPosition = lowerPosition;
        this.upperPosition = upperPosition;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekTargets getSeekPoints(long timeUs) {
        // The time is first converted by the converter; nextSearchPosition then picks a position
        // from the converted time and the time and position bounds.
        long targetTime = this.converter.toTargetTime(timeUs);
        long lowerPosition = this.lowerPosition;
        long upperPosition = this.upperPosition;
        long position = SeekPositions.nextSearchPosition(targetTime, 0L, this.lowerTime, this.upperTime, lowerPosition, upperPosition);
        SeekTarget target;
        // A single seek point is returned as both members of the pair, and it carries the
        // originally requested time rather than the converted one.
        return new SeekTargets(target = new SeekTarget(timeUs, position), target);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
