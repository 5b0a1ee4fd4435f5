package unnamed;

/** What changed, in an Event posted on ProxyRegistry.bus. */
public enum EventKind {
    INSERT,
    UPDATE,
    UPDATE_EXERCISES_MERGED,
    UPDATE_NUTRITION,
    DELETE,
    INSERT_TEMPLATE,
    UPDATE_TEMPLATE,
    DELETE_TEMPLATE
}
