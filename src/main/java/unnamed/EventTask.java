package unnamed;

/**
 * A renderer event posted to an EventHandlerHolder's handler. The holder keeps no listener, so
 * running the task reports to nobody.
 */
public final class EventTask implements Runnable {
    public final EventHandlerHolder target;
    public final int size;
    public final long durationMs;
    public final long elapsedMs;
    public final Object payload;
    public final byte kind;

    public EventTask(EventHandlerHolder target, int size, long durationMs, long elapsedMs) {
        this.target = target;
        this.size = size;
        this.durationMs = durationMs;
        this.elapsedMs = elapsedMs;
        this.payload = null;
        this.kind = 0;
    }

    public EventTask(EventHandlerHolder target, Object payload, byte kind) {
        this.target = target;
        this.size = 0;
        this.durationMs = 0;
        this.elapsedMs = 0;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
