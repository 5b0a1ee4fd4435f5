/*
 * Stands in for a media period that is created later from source, forwarding calls to delegate
 * once createPeriod has built it. prepare and createPeriod may come in either order: whichever
 * runs second prepares the delegate. A release before creation releases the new delegate at once.
 * The wrapper passes itself as the delegate's callback, so onPrepared and continue-loading
 * requests reach the outer callback naming this wrapper. Only some methods tolerate a missing
 * delegate; the rest dereference it and need createPeriod first.
 */
package unnamed;

public final class MaskingMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public final MediaPeriodId mediaSource;
    public final long startPositionUs;
    /**
     * Handed to source.createPeriod along with the period id and start time.
     */
    public final UserSettings allocator;
    /**
     * Must be set before createPeriod, which rejects a null source via getClass().
     */
    public Subscription source;
    public MediaPeriod delegate;
    /**
     * Set by prepare; a non-null value tells createPeriod that preparation was already requested.
     */
    public MediaPeriodCallback callback;

    /**
     * -9223372036854775807 marks no pending seek; any other value overrides startPositionUs when
     * preparing or creating the delegate.
     */
    public long pendingInitialSeek;

    /**
     * Set by release, so a delegate created afterwards is released instead of prepared.
     */
    public boolean released;

    public MaskingMediaPeriod(MediaPeriodId mediaSource, UserSettings allocator, long startPositionUs) {
        this.mediaSource = mediaSource;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        this.pendingInitialSeek = -9223372036854775807L;
    }

    @Override
    public final long mapPositionUs(long positionUs) {
        MediaPeriod mediaPeriod = this.delegate;
        if (mediaPeriod != null) {
            return mediaPeriod.mapPositionUs(positionUs);
        }
        // Without a delegate there is no mapping, and Long.MIN_VALUE is returned.
        return Long.MIN_VALUE;
    }

    @Override
    public final void onPrepared(MediaPeriod mediaPeriod) {
        MediaPeriodCallback callback = this.callback;
        String tag = DebugTags.TAG;
        callback.onPrepared(this);
    }

    @Override
    public final long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        long defaultValue = this.pendingInitialSeek;
        // The pending seek is used only if it is set and the caller asks for startPositionUs;
        // either way it is cleared. With start 0 and pending 5000, a request at 0 selects from
        // 5000, while a request at 2000 uses 2000.
        if (defaultValue == -9223372036854775807L || positionUs != this.startPositionUs) {
            defaultValue = positionUs;
        } else {
            defaultValue = this.pendingInitialSeek;
        }
        this.pendingInitialSeek = -9223372036854775807L;
        MediaPeriod mediaPeriod = this.delegate;
        String tag = DebugTags.TAG;
        return mediaPeriod.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, defaultValue);
    }

    @Override
    public final void release() {
        // The flag is set even without a delegate, so createPeriod can release one made later.
        this.released = true;
        MediaPeriod mediaPeriod = this.delegate;
        if (mediaPeriod != null) {
            mediaPeriod.release();
        }
    }

    @Override
    public final long getBufferedPositionUs() {
        MediaPeriod mediaPeriod = this.delegate;
        String tag = DebugTags.TAG;
        return mediaPeriod.getBufferedPositionUs();
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, Range seekParameters) {
        MediaPeriod mediaPeriod = this.delegate;
        String tag = DebugTags.TAG;
        return mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    @Override
    public final void maybeThrowPrepareError() {
        MediaPeriod mediaPeriod = this.delegate;
        if (mediaPeriod != null) {
            mediaPeriod.maybeThrowPrepareError();
            return;
        }
        // Before the delegate exists, errors come from the source's info refresh instead.
        Subscription mediaSource = this.source;
        if (mediaSource != null) {
            mediaSource.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override
    public final long seekToUs(long positionUs) {
        MediaPeriod mediaPeriod = this.delegate;
        String tag = DebugTags.TAG;
        return mediaPeriod.seekToUs(positionUs);
    }

    @Override
    public final void discardBuffer(long positionUs) {
        MediaPeriod mediaPeriod = this.delegate;
        String tag = DebugTags.TAG;
        mediaPeriod.discardBuffer(positionUs);
    }

    @Override
    public final boolean isLoading() {
        MediaPeriod mediaPeriod = this.delegate;
        // Reports false until a delegate exists.
        return mediaPeriod != null && mediaPeriod.isLoading();
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader mediaPeriod) {
        MediaPeriodCallback callback = this.callback;
        String tag = DebugTags.TAG;
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final long readDiscontinuity() {
        MediaPeriod mediaPeriod = this.delegate;
        String tag = DebugTags.TAG;
        return mediaPeriod.readDiscontinuity();
    }

    @Override
    public final void prepare(MediaPeriodCallback callback, long positionUs) {
        this.callback = callback;
        MediaPeriod mediaPeriod = this.delegate;
        if (mediaPeriod != null) {
            long focusPresence;
            // The delegate is prepared at the pending seek if one is set, else at startPositionUs.
            if (this.pendingInitialSeek == -9223372036854775807L) {
                focusPresence = this.startPositionUs;
            } else {
                focusPresence = this.pendingInitialSeek;
            }
            mediaPeriod.prepare(this, focusPresence);
        }
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        MediaPeriod mediaPeriod = this.delegate;
        String tag = DebugTags.TAG;
        return mediaPeriod.getTrackGroups();
    }

    public final void createPeriod(MediaPeriodId mediaSource) {
        long timeUs;
        if (this.pendingInitialSeek == -9223372036854775807L) {
            timeUs = this.startPositionUs;
        } else {
            timeUs = this.pendingInitialSeek;
        }
        Subscription source = this.source;
        source.getClass();

        MediaPeriod mediaPeriod = source.createPeriod(mediaSource, this.allocator, timeUs);

        this.delegate = mediaPeriod;

        // released wins over callback: a released wrapper never prepares its delegate.
        if (this.released) {
            mediaPeriod.release();
        } else if (this.callback != null) {
            mediaPeriod.prepare(this, timeUs);
        }
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        MediaPeriod mediaPeriod = this.delegate;
        return mediaPeriod != null && mediaPeriod.continueLoading(loadingInfo);
    }

    @Override
    public final long getNextLoadPositionUs() {
        MediaPeriod mediaPeriod = this.delegate;
        String tag = DebugTags.TAG;
        return mediaPeriod.getNextLoadPositionUs();
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        MediaPeriod mediaPeriod = this.delegate;
        String tag = DebugTags.TAG;
        mediaPeriod.reevaluateBuffer(positionUs);
    }
}
