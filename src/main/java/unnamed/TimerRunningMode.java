/*
 * Declares the shared TIMER_RUNNING instance, passing a name, a string resource id and
 * TimerMode.TIMER to OrientationHelper's constructor.
 */
package unnamed;

import io.sydarix.strong.R;

public final class TimerRunningMode extends OrientationHelper {
    public static final TimerRunningMode TIMER_RUNNING = new TimerRunningMode("TimerRunning", R.string.timer_mode__timer_running, TimerMode.TIMER);

    public TimerRunningMode(String str, int i, OrientationHelper orientationHelper) {
        super(str, i, orientationHelper);
    }
}
