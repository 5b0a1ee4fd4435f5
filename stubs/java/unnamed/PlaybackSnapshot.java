// Stand-in for R8-renamed internals of media3 exoplayer (not served under this name): only the shape its callers use.
package unnamed;

/** The player's playback info: timeline, playing period and positions. */
public class PlaybackSnapshot {
    public MediaTimeline timeline;
    public PeriodKey periodKey;
    public long discontinuityStartPositionUs;
    public long positionUs;

    /** The playing period's id. */
    public static class PeriodKey {
        public Object periodUid;

        public boolean sameAs(PeriodKey other) {
            throw new UnsupportedOperationException("media3 internal");
        }

        public boolean isAd() {
            throw new UnsupportedOperationException("media3 internal");
        }
    }
}
