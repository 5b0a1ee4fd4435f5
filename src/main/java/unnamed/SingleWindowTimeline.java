/*
 * Timeline with exactly one window and one period for a single media item, both lasting
 * durationUs. Period lookups accept only index 0 and identify the period by the shared UID object.
 * Window lookups fill a caller-supplied Window with the media item, the dynamic flag and an
 * optional live configuration.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class SingleWindowTimeline extends ChartResult {
    /**
     * Identity object for the only period; getIndexOfPeriod compares by reference, so only this
     * exact object yields 0.
     */
    public static final Object UID = new Object();
    public final long durationUs;
    public final long windowDurationUs;
    public final boolean isDynamic;
    public final MediaSpec mediaItem;
    public final LiveConfig liveConfiguration;

    // Builds the default media item parts; the results are not kept.
    static {
        ClippingBuilder clippingBuilder = new ClippingBuilder();
        new DrmConfigBuilder();
        List list = Collections.EMPTY_LIST;
        EmptyCollection emptyCollection = CollectionDefaults.EMPTY;
        FixedList emptyList = FixedList.EMPTY;
        LiveConfigBuilder liveConfigBuilder = new LiveConfigBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;
        Uri uri = Uri.EMPTY;
        if (uri != null) {
            new StreamSpec(uri, null, null, list, emptyList, -9223372036854775807L);
        }
        int defaultValue = MediaSpec.DEFAULT_VALUE;
        new ClippingSpec(clippingBuilder);
        new LiveConfig(liveConfigBuilder);
        MediaMetadataInfo metadata = MediaMetadataInfo.EMPTY;
    }

    public SingleWindowTimeline(long durationUs, boolean isDynamic, boolean useLiveConfiguration, MediaSpec mediaItem) {
        super();
        // The live configuration is taken from the media item only when requested; otherwise the
        // window gets null.
        LiveConfig liveConfiguration = useLiveConfiguration ? mediaItem.liveConfiguration : null;
        this.durationUs = durationUs;
        // The window and period durations hold the same value, since the single period fills the
        // window.
        this.windowDurationUs = durationUs;
        this.isDynamic = isDynamic;
        // When useLiveConfiguration is false, mediaItem has not been dereferenced yet, so
        // getClass() is what rejects a null item in that case.
        mediaItem.getClass();
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        if (UID != obj) {
            return -1;
        }
        return 0;
    }

    @Override
    public PeriodWindow getPeriod(int i, PeriodWindow periodWindow, boolean z) {
        // Only index 0 is valid for this one-period timeline.
        IndexAssertions.checkIndexInSize(i, 1);
        // The uid is filled in only when the caller asks for it through z; otherwise it is null.
        Object uid = z ? UID : null;
        AdPlaybackInfo adPlaybackInfo = AdPlaybackInfo.NONE;
        periodWindow.set(null, uid, 0, this.durationUs, 0L, false);
        return periodWindow;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Object getUidOfPeriod(int i) {
        IndexAssertions.checkIndexInSize(i, 1);
        return UID;
    }

    @Override
    public Window getWindow(int i, Window window, long positionProjectionUs) {
        IndexAssertions.checkIndexInSize(i, 1);
        Object windowUid = Window.SINGLE_WINDOW_UID;
        LiveConfig liveConfiguration = this.liveConfiguration;
        long windowDurationUs = this.windowDurationUs;
        // positionProjectionUs is not used, so the window is filled the same way for every
        // projection.
        window.set(this.mediaItem, this.isDynamic, false, liveConfiguration, 0L, windowDurationUs);
        return window;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }
}
