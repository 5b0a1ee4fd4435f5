package unnamed;

/**
 * Receives one event object; what the object is depends on the implementer's kind.
 */
public interface ActionConsumer {
    void invoke(Object obj);
}
