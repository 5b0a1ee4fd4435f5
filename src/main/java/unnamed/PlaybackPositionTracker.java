/*
 * Tracks playback position for one AudioTrack, keeping the wrapped track, its sample rate, a
 * clock, and a one-byte state whose value picks a polling interval in microseconds.
 */
package unnamed;

import android.media.AudioTrack;

public final class PlaybackPositionTracker {
    public byte state;
    public long lastUpdateMicros;
    public int pollIntervalUs;
    public long positionBase;
    public long lastFrame;
    public long pendingTime;
    public final TrackWrapper trackWrapper;
    public final int sampleRate;
    public final ArgsBuffer clock;

    public PlaybackPositionTracker(AudioTrack track, ArgsBuffer clock) {
        this.trackWrapper = new TrackWrapper(track);
        sampleRate = track.getSampleRate();
        this.clock = clock;
        // Construction enters state 0, which resets positionBase, lastFrame and pendingTime.
        setState(0);
    }

    /** Switches to the given state and sets the polling interval for it. */
    public final void setState(int state) {
        this.state = (byte) state;
        switch (state) {
            case 0:
                positionBase = 0L;
                lastFrame = -1L;
                pendingTime = -9223372036854775807L;
                // Nanoseconds divided by 1000 give monotonic microseconds.
                lastUpdateMicros = System.nanoTime() / 1000L;
                pollIntervalUs = 10000;
                break;
            case 4:
                pollIntervalUs = 500000;
                break;
            case 3:
            case 2:
                // States 2 and 3 share 10,000,000 us, or 10 s; state 4 polls at 0.5 s, and states
                // 0 and 1 at 10 ms.
                pollIntervalUs = 10000000;
                break;
            case 1:
                pollIntervalUs = 10000;
                break;
            default:
                io.sentry.m.n();
        }
    }
}
