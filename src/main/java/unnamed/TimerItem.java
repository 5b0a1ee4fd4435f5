package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A timer row whose time is typed in: timeListener hears each typed change.
 */
public class TimerItem {
    public final Function2<TimerItem, String, Unit> timeListener;

    public TimerItem(Function2<TimerItem, String, Unit> timeListener) {
        this.timeListener = timeListener;
    }
}
