package unnamed;

/**
 * The listener a cell of the edit-cell-types row reports to (the row's MultiRoleAdapter of kind
 * 12, whose value is the CellTypeDropAreasContainerView).
 */
public interface ExponentCallback {
}
