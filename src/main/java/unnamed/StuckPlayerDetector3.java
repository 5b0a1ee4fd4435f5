/*
 * Watches a media player for a value from getCurrentWindowIndex that stays the same while the
 * player is ready and its playback state is neither 1 nor 4, and reports an ExoPlaybackException
 * wrapping a StuckPlayerException once that value has lasted stuckThresholdMs. Each
 * checkStuckPlayer call either opens a tracking window, checks the elapsed time of an open one, or
 * closes it. The three mutable fields carry that window between calls.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.util.StuckPlayerException;
import androidx.media3.exoplayer.ExoPlaybackException;

public final class StuckPlayerDetector3
{
    public final int stuckThresholdMs;
    public final FragmentPlansBinding playerComponents;
    /**
     * True only while a window is open; trackingStartTime and lastPlaybackState mean something
     * only then.
     */
    public boolean trackingStuck;
    public long trackingStartTime;
    public int lastPlaybackState;

    public StuckPlayerDetector3(final FragmentPlansBinding playerComponents, final int n) {
        this.playerComponents = playerComponents;
        this.stuckThresholdMs = n;
    }

    public final void checkStuckPlayer() {
        final PlayerRenderer playerRenderer = (PlayerRenderer)this.playerComponents.playerRenderer;
        final MediaPlayerState mediaPlayerState = (MediaPlayerState)this.playerComponents.mediaPlayerState;
        final int currentWindowIndex = mediaPlayerState.getCurrentWindowIndex();
        // Index 0 or 1, state 1 or 4, or a player that is not ready all fall through and close the
        // window below.
        if (mediaPlayerState.isReady() && mediaPlayerState.getPlaybackState() != 1 && mediaPlayerState.getPlaybackState() != 4 && currentWindowIndex != 0 && currentWindowIndex != 1) {
            ((AnalyticsListener)this.playerComponents.analyticsListener).getClass();
            // elapsedRealtime is monotonic, so changing the wall clock neither shortens nor
            // stretches the threshold.
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            final int stuckThresholdMs = this.stuckThresholdMs;
            if (this.trackingStuck && this.lastPlaybackState == currentWindowIndex) {
                // Nothing changed since tracking started: report once the threshold has passed
                if (elapsedRealtime - this.trackingStartTime >= stuckThresholdMs) {
                    ((SurfaceCallbacks)this.playerComponents.surfaceCallbacks).player.reportError(new ExoPlaybackException(2, new StuckPlayerException(4, stuckThresholdMs), 1003));
                }
                return;
            }
            // A first sighting or a changed index restarts the window from now: index 3 tracked,
            // then 5 seen, restarts the clock with 5.
            this.trackingStuck = true;
            this.trackingStartTime = elapsedRealtime;
            this.lastPlaybackState = currentWindowIndex;
            playerRenderer.setState(4);
            playerRenderer.scheduleState(4, stuckThresholdMs);
            return;
        }
        // setState(4) runs here only when an open window is being closed.
        if (this.trackingStuck) {
            playerRenderer.setState(4);
        }
        this.trackingStuck = false;
    }
}
