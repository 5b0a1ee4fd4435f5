/*
 * Two sort directions, ascending and descending, with no other state.
 */
package unnamed;

public enum SortOrder {
    ASCENDING, DESCENDING
}
