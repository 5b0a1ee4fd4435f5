package unnamed;

/**
 * The tag of a set: a warm-up set, a drop set or a set taken to failure; an untagged set has none.
 * CellSet stores it by name, so the names must stay.
 */
public enum SetType {
    WARM_UP,
    DROP_SET,
    FAILURE
}
