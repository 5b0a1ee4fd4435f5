package unnamed;

/** A change posted on ProxyRegistry.bus: the model class, what happened and the id concerned ("" for none). */
public final class Event {
    public final Class type;
    public final EventKind kind;
    public final String id;

    public Event(Class type, EventKind kind, String id) {
        this.type = type;
        this.kind = kind;
        this.id = id;
    }
}
