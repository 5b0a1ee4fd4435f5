package unnamed;

/** One LocalListener registered with an EventSource (UiActionDispatcher 14 builds kind 1). */
public final class LocalListenerRegistration {
    public final EventSource source;
    public final LocalListener listener;
    public final byte kind;

    public LocalListenerRegistration(EventSource source, LocalListener listener, byte kind) {
        this.source = source;
        this.listener = listener;
        this.kind = kind;
    }
}
