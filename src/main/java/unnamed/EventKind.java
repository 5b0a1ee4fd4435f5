package unnamed;

/** What changed, in an Event posted on ProxyRegistry.bus. */
public enum EventKind {
    INSERT,
    DELETE,
    INSERT_TEMPLATE,
    UPDATE_TEMPLATE,
    DELETE_TEMPLATE
}
