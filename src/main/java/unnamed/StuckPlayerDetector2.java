/*
 * Watches for a player that sits at or past the end of its content without moving on. Each
 * checkStuck call reads the current period, window and position. While the player is active at the
 * end, it records that state and schedules message 3 for timeoutMs later. A later call that sees
 * the same state after the timeout reports a playback error. In any other case tracking is cleared
 * and, when the duration is known, message 3 is rescheduled for when the end should be reached.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.util.StuckPlayerException;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.Objects;

public final class StuckPlayerDetector2 {
    public Object lastPeriodUid;
    public int lastWindowIndex;
    public int lastPositionMs;
    public boolean isTracking;
    public long trackingStartTime;
    public final FragmentPlansBinding playerHolder;
    public final int timeoutMs;

    public StuckPlayerDetector2(FragmentPlansBinding playerHolder, int timeoutMs) {
        this.playerHolder = playerHolder;
        this.timeoutMs = timeoutMs;
    }

    public final void checkStuck() {
        FragmentPlansBinding h = playerHolder;

        PeriodWindow wnd = (PeriodWindow) h.periodRef;
        TaskScheduler stuckPlayerMessageHandler = (TaskScheduler) h.handlerRef;
        MediaPlayerState player = (MediaPlayerState) h.playerRef;
        ChartResult currentTimeline = player.currentTimeline();
        Object currentPeriodUid;
        if (currentTimeline.isEmpty()) {
            currentPeriodUid = null;
        } else {
            currentPeriodUid = currentTimeline.uidAt(player.currentPeriodIndex());
        }
        int currentWindowIndex = player.currentWindowIndex();
        int currentPositionMs = player.currentPositionMs();
        long contentPositionMs = player.contentPositionMs();

        long contentDurationMs;
        // Without a window index, the period's own duration is used and the position is shifted by
        // the period's offset. When neither source exists, -9223372036854775807 is assigned, and
        // the checks below treat that value as having no duration.
        if (currentPeriodUid != null && currentWindowIndex == -1) {
            currentTimeline.fillPeriod(currentPeriodUid, wnd);
            contentPositionMs -= DebugTags.toMillis(wnd.positionOffset);
            contentDurationMs = DebugTags.toMillis(wnd.duration);
        } else if (currentWindowIndex != -1) {
            contentDurationMs = player.contentDurationMs();
        } else {
            contentDurationMs = -9223372036854775807L;
        }

        boolean isActive = player.isActive();
        if (isActive
                && contentDurationMs != -9223372036854775807L
                && contentPositionMs >= contentDurationMs) {
            ((ClockSource) h.clockRef).getClass();
            long nowMs = SystemClock.elapsedRealtime();
            // Only an unchanged period, window and position count as stuck; any change restarts
            // tracking below.
            if (isTracking
                    && Objects.equals(currentPeriodUid, lastPeriodUid)
                    && currentWindowIndex == lastWindowIndex
                    && currentPositionMs == lastPositionMs) {
                // Once timeoutMs has passed, each check that still sees the same state reports the
                // error again, and tracking stays on.
                if (nowMs - trackingStartTime >= timeoutMs) {
                    SurfaceCallbacks viewHolder = (SurfaceCallbacks) h.listenerRef;
                    StuckPlayerException exception = new StuckPlayerException(3, timeoutMs);
                    viewHolder.player.reportError(
                            new ExoPlaybackException(
                                    /* type= */ ExoPlaybackException.TYPE_UNEXPECTED,
                                    exception,
                                    /* errorCode= */ 1003));
                }
                return;
            }
            // Starts tracking from now with the current state and schedules message 3 after
            // timeoutMs.
            isTracking = true;
            trackingStartTime = nowMs;
            lastPeriodUid = currentPeriodUid;
            lastWindowIndex = currentWindowIndex;
            lastPositionMs = currentPositionMs;
            stuckPlayerMessageHandler.cancel(3);
            stuckPlayerMessageHandler.schedule(3, timeoutMs);
            return;
        }
        stuckPlayerMessageHandler.cancel(3);
        if (isActive && contentDurationMs != -9223372036854775807L) {
            player.checkThread();
            // Remaining content time scaled by playback speed. For example, duration 10000,
            // position 4000 and rate 2 give ceil(3000) = 3000 ms.
            int delayMs =
                    (int)
                            Math.ceil((contentDurationMs - contentPositionMs) / player.playbackInfo.parameters.rate);
            stuckPlayerMessageHandler.schedule(3, delayMs);
        }
        isTracking = false;
    }
}
