// Stand-in for R8-renamed internals of media3 exoplayer (the player's pending-update bookkeeping) (not served under this name): only the shape its callers use.
package unnamed;

import java.util.List;

/** The player whose playback-info updates are applied once all pending operations are acknowledged. */
public class PlayerController {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public PlaybackSnapshot playbackSnapshot;
    public int maskingWindowIndex;
    public long maskingPositionMs;
    public List sourceHolderSnapshots;
    public final androidx.media3.common.Timeline.Period period = new androidx.media3.common.Timeline.Period();

    public int currentWindowIndex() {
        throw new UnsupportedOperationException("media3 internal");
    }

    public void updatePlaybackSnapshot(PlaybackSnapshot snapshot, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int oldMaskingWindowIndex, boolean repeatCurrentMediaItem) {
        throw new UnsupportedOperationException("media3 internal");
    }
}
