package unnamed;

/**
 * Order of a sorted list; NONE marks a sort option that is not the current one.
 */
public enum SortDirection {
    ASCENDING,
    DESCENDING,
    NONE
}
