// Stand-in for R8-renamed internals of media3 (the media-metrics listener's session manager and pending formats) that merged program code reads (not served under this name).
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.PlaybackSessionManager;

public abstract class MetricsListener implements AnalyticsListener {
    public PlaybackSessionManager sessionTracker;
    public PendingFormat pendingVideoFormat;
    public PendingFormat pendingAudioFormat;
    public PendingFormat pendingTextFormat;
}
