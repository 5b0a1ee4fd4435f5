// Stand-in for R8-renamed internals of media3 exoplayer (MediaMetricsListener's session) (not served under this name): only the shape its callers use.
package unnamed;

/** Holds the platform metrics session events are reported to. */
public class MetricsSessionHolder {
    public android.media.metrics.PlaybackSession session;
}
