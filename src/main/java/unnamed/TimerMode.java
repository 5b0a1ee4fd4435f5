package unnamed;

import io.sydarix.strong.R;

/**
 * The log-screen tooltip on the rest timer; it waits for the fill-set tooltip, and
 * TimerRunningMode.TIMER_RUNNING waits for it.
 */
public final class TimerMode extends OrientationHelper {
    public static final TimerMode TIMER = new TimerMode("Timer", R.string.timer_mode__timer /* R.string.timer_mode__timer */, FillType.FILL_SET);

    public TimerMode(String text, int textResId, OrientationHelper parent) {
        super(text, textResId, parent);
    }
}
