/*
 * Wraps a timed period so that everything outside sees its timeline shifted later by offsetUs.
 * Positions passed in have the offset subtracted before they reach the source, and positions
 * coming back have it added, while the sentinel values checked below pass through unshifted.
 * prepare stores the outer callback and registers this wrapper with the source. The source's
 * prepared and load-requested events are then re-sent to the outer callback with the wrapper as
 * the period.
 */
package unnamed;

public final class OffsetMediaPeriod implements TimedPeriod, PeriodCallback {
    public PeriodCallback callback;

    public final TimedPeriod source;

    public final long offsetUs;

    public OffsetMediaPeriod(final TimedPeriod source, final long offsetUs) {
        this.source = source;
        this.offsetUs = offsetUs;
    }

    @Override
    public final long mapPosition(final long positionUs) {
        // With offsetUs 1000000, mapPosition(5000000) asks the source about 4000000, and if the
        // source answers 3500000, the method returns 4500000.
        final long sourcePosition = positionUs == Long.MIN_VALUE ? Long.MIN_VALUE : positionUs - this.offsetUs;
        final long result = this.source.mapPosition(sourcePosition);

        return result == Long.MIN_VALUE ? Long.MIN_VALUE : result + this.offsetUs;
    }

    @Override
    public final void onPrepared(final TimedPeriod period) {
        // prepare must have run first; otherwise callback is null and getClass throws
        // NullPointerException.
        final PeriodCallback callback = this.callback;
        callback.getClass();
        callback.onPrepared(this);
    }

    @Override
    public final long selectStreams(
        final TrackChoice[]   selections,
        final boolean[]       retainFlags,
        final PeriodStream[]  streams,
        final boolean[]       resetFlags,
        long                  positionUs
    ) {
        // Unwraps the caller's streams: every non-null entry must be an OffsetSampleStream, and
        // its inner stream is what the source sees.
        final PeriodStream[] innerStreams = new PeriodStream[streams.length];
        int index = 0;

        while (index < streams.length) {
            final OffsetSampleStream wrapped = (OffsetSampleStream) streams[index];
            PeriodStream inner;
            if (wrapped != null) {
                inner = wrapped.sampleStream;
            } else {
                inner = null;
            }

            innerStreams   [index] = inner;
            ++index;
        }

        // The source works on innerStreams and returns its start position in source time, which is
        // shifted back by the offset before returning.
        positionUs = this.source.selectStreams(selections, retainFlags, innerStreams, resetFlags, positionUs - this.offsetUs);

        for (int i = 0; i < streams.length; ++i) {
            final PeriodStream inner = innerStreams[i];
            if (inner == null) {
                streams[i] = null;
            } else if (streams[i] == null || ((OffsetSampleStream) streams[i]).sampleStream != inner) {
                streams[i] = new OffsetSampleStream(inner, this.offsetUs);
            }
        }

        return positionUs + this.offsetUs;
    }

    @Override
    public final void checkPrepareError() {
        final String tag = DebugTags.TAG;
        this.source.checkPrepareError();
    }

    @Override
    public final long getBufferedPosition() {
        final long position = this.source.getBufferedPosition();
        return position == Long.MIN_VALUE ? Long.MIN_VALUE : position + this.offsetUs;
    }

    @Override
    public final long adjustSeekPosition(final long positionUs, final SeekBounds bounds) {
        final long offsetUs = this.offsetUs;
        // There is no sentinel check here: the source's answer is always shifted back by the
        // offset.
        return this.source.adjustSeekPosition(positionUs - offsetUs, bounds) + offsetUs;
    }

    @Override
    public final void checkStreamError() {
        this.source.checkStreamError();
    }

    @Override
    public final long seekTo(final long positionUs) {
        final long offsetUs = this.offsetUs;
        return this.source.seekTo(positionUs - offsetUs) + offsetUs;
    }

    @Override
    public final void discardBuffer(final long positionUs) {
        this.source.discardBuffer(positionUs - this.offsetUs);
    }

    @Override
    public final boolean isLoading() {
        return this.source.isLoading();
    }

    @Override
    public final void onLoadRequested(final LoadableSource loadable) {
        final PeriodCallback callback = this.callback;
        callback.getClass();
        callback.onLoadRequested(this);
    }

    @Override
    public final long readDiscontinuity() {
        final long position = this.source.readDiscontinuity();
        // This sentinel is returned as is instead of being shifted.
        return position == -9223372036854775807L ? -9223372036854775807L : position + this.offsetUs;
    }

    @Override
    public final void prepare(final PeriodCallback callback, final long positionUs) {
        this.callback = callback;
        this.source.prepare(this, positionUs - this.offsetUs);
    }

    @Override
    public final TrackGroupList getTrackGroups() {
        return this.source.getTrackGroups();
    }

    @Override
    public final boolean  continueLoading(final LoadRequestInfo info) {
        // Builds a new request in source time: speed and duration are copied, and only the time
        // field has the offset subtracted.
        final TimingConfig config = new TimingConfig(0);
        final long timeUs = info.timeUs;
        config.speed = info.speed;
        config.durationUs = info.durationUs;
        config.timeUs = timeUs - this.offsetUs;
        return this.source.continueLoading(new LoadRequestInfo(config));
    }

    @Override
    public final long getNextLoadPosition() {
        final long position = this.source.getNextLoadPosition();

        return position == Long.MIN_VALUE ? Long.MIN_VALUE : position + this.offsetUs;
    }

    @Override
    public final void reevaluateBuffer(final long positionUs) {
        this.source.reevaluateBuffer(positionUs - this.offsetUs);
    }
}
