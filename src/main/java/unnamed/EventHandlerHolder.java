package unnamed;

import android.os.Handler;

/**
 * The handler that renderer events are posted to; null drops them.
 */
public final class EventHandlerHolder {
    public final Handler handler;

    public EventHandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
