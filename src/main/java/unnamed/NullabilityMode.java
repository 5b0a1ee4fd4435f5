package unnamed;

/**
 * Declaration order fixes ordinal(): FORCE_FLEXIBILITY 0, NULLABLE 1, NOT_NULL 2.
 */
public enum NullabilityMode {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL
}
