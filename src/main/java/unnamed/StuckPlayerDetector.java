/*
 * Watches a playing player for lack of progress. Each check while playing compares media id,
 * window index, period index and position with the last snapshot. Any change stores a new snapshot
 * and reschedules handler message 2 for timeoutMs later. An unchanged snapshot older than
 * timeoutMs reports an ExoPlaybackException to the listener's player. A check while the player is
 * not playing cancels message 2 and stops tracking.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.util.StuckPlayerException;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.Objects;

public final class StuckPlayerDetector {
    public Object lastMediaId;
    public int lastPeriodIndex;
    public long lastPositionMs;
    public int lastWindowIndex;
    public long lastProgressTimeMs;
    public boolean isTracking;
    public final FragmentPlansBinding monitorHolder;
    public final int timeoutMs;

    public StuckPlayerDetector(FragmentPlansBinding monitorHolder, int timeoutMs) {
        this.monitorHolder = monitorHolder;
        this.timeoutMs = timeoutMs;
    }

    public final void checkForStuckPlayer() {
        MessageHandler messageHandler = (MessageHandler) this.monitorHolder.handler;
        MediaPlayerState player = (MediaPlayerState) this.monitorHolder.player;
        if (!player.isPlaying()) {
            if (isTracking) {
                messageHandler.removeMessages(2);
            }
            isTracking = false;
            return;
        }

        Timeline timeline = player.getTimeline();
        // An empty timeline gives a null media id, which also skips the window adjustment below.
        Object mediaId = timeline.isEmpty() ? null : timeline.uidOfPeriod(player.getCurrentPeriodIndex());
        int windowIndex = player.getWindowIndex();
        int periodIndex = player.getPeriodIndex();
        long positionMs = player.getPositionMs();

        // When the window index is -1, the period's offset within its window is converted from
        // microseconds to milliseconds and subtracted from the position.
        if (mediaId != null && windowIndex == -1) {
            positionMs -= DebugTags.usToMs(
                    timeline.periodFor(mediaId, (PeriodWindow) monitorHolder.period).positionInWindowUs);
        }

        PlaybackClock clock = (PlaybackClock) this.monitorHolder.clock;
        clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();

        if (isTracking
                && Objects.equals(mediaId, lastMediaId)
                && windowIndex == lastWindowIndex
                && periodIndex == lastPeriodIndex
                && positionMs == lastPositionMs) {

            // Stuck detected
            if (elapsedRealtime - lastProgressTimeMs >= timeoutMs) {
                SurfaceCallbacks component = (SurfaceCallbacks) this.monitorHolder.listener;
                StuckPlayerException exception = new StuckPlayerException(2, timeoutMs);
                ExoPlaybackException exoException = new ExoPlaybackException(
                        2,
                        exception,
                        1003);
                component.player.reportError(exoException);
            }
            return;
        }

        // Progress made or tracking (re)started
        isTracking = true;
        lastProgressTimeMs = elapsedRealtime;
        lastMediaId = mediaId;
        lastWindowIndex = windowIndex;
        lastPeriodIndex = periodIndex;
        lastPositionMs = positionMs;

        // Removing before sending means this code keeps at most one message 2 queued.
        messageHandler.removeMessages(2);
        messageHandler.sendEmptyMessageDelayed(2, timeoutMs);
    }
}
