/*
 * Keeps the latest vsync time and refresh period of display 0 current, using a Choreographer frame
 * callback and a DisplayManager listener. start registers both and reads the rate, and doFrame
 * records each frame time and re-arms itself. onDisplayChanged re-reads the rate. stop unregisters
 * both and resets the two values to the same sentinel used when the rate can't be read.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

public final class DisplayRefreshHelper extends FrameReleaseBase implements Choreographer.FrameCallback {
    @Override
    public final void doFrame(long frameTimeNanos) {
        this.lastFrameTimeNs = frameTimeNanos;
        // Removing first keeps at most one pending callback. The next sample comes about 500 ms
        // later rather than on every frame.
        this.choreographer.removeFrameCallback(this);
        this.choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // Only display 0, Display.DEFAULT_DISPLAY, is tracked; changes to other displays are
        // ignored.
        if (displayId != 0) {
            return;
        }
        this.choreographer.removeFrameCallback(this);
        this.choreographer.postFrameCallback(this);
        Display display = this.displayManager.getDisplay(0);
        if (display != null) {
            // The period is in nanoseconds and truncated: 60 Hz gives 1e9 / 60 = 16666666.
            this.refreshPeriodNs = (long) (1.0E9d / display.getRefreshRate());
        } else {
            DebugLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            this.refreshPeriodNs = -9223372036854775807L;
        }
    }

    @Override
    public final void start() {
        this.displayManager.registerDisplayListener(this, DebugTags.createHandler(null));
        this.choreographer.removeFrameCallback(this);
        this.choreographer.postFrameCallback(this);
        Display display = this.displayManager.getDisplay(0);
        if (display != null) {
            this.refreshPeriodNs = (long) (1.0E9d / display.getRefreshRate());
        } else {
            DebugLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            this.refreshPeriodNs = -9223372036854775807L;
        }
    }

    @Override
    public final void stop() {
        this.displayManager.unregisterDisplayListener(this);
        this.choreographer.removeFrameCallback(this);
        this.lastFrameTimeNs = -9223372036854775807L;
        this.refreshPeriodNs = -9223372036854775807L;
    }

    public DisplayRefreshHelper(Choreographer choreographer, DisplayManager manager) {
        super(choreographer, manager);
    }
}
