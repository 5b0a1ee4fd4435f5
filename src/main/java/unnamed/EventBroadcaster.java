/*
 * Fans an event out to registered handlers. For each ItemHandler it wraps the consumer and that
 * handler's listener in a runnable, then gives the runnable to DebugTags.postOrRun with that
 * handler's own handler.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBroadcaster {
    public final int type;
    public final CopyOnWriteArrayList listeners;
    public final MediaPeriodId callback;

    public EventBroadcaster(CopyOnWriteArrayList listeners, int type, MediaPeriodId callback) {
        this.listeners = listeners;
        this.type = type;
        this.callback = callback;
    }

    public void dispatch(EventConsumer consumer) {
        CopyOnWriteArrayList itemHandlers = this.listeners;
        // Iterating a CopyOnWriteArrayList walks a snapshot, so handlers added or removed during
        // dispatch do not disturb the loop.
        for (ItemHandler itemHandler : (CopyOnWriteArrayList<ItemHandler>) itemHandlers) {
            MediaEventListener renderer = itemHandler.listener;
            DispatchRunnable2 listener = new DispatchRunnable2(consumer, renderer, (byte) 19);
            DebugTags.postOrRun(itemHandler.handler, listener);
        }
    }
}
