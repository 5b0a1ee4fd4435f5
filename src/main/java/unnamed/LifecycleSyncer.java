package unnamed;

/**
 * Joins the two clients (kinds 1 and 2) with the rest-timer notification source; the sync
 * repository and the settings repository (through MultiTypeHandler) get one. No caller reads a
 * member of it, so it only keeps what it was built with.
 */
public final class LifecycleSyncer {
    public final ServiceCallback first;
    public final ServiceCallback second;
    public final SearchItemBinding notifications;
    public final byte kind;

    public LifecycleSyncer(ServiceCallback first, ServiceCallback second, SearchItemBinding notifications, byte kind) {
        this.first = first;
        this.second = second;
        this.notifications = notifications;
        this.kind = kind;
    }
}
