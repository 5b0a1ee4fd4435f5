package unnamed

/**
 * What a cell-type drag carries to CellTypeDropAreasContainerView.addCellType: the dragged cell
 * type, whether the new cell is locked (not modifiable), and the exponent type it brings along.
 */
data class CellTypeSpec(
    @JvmField val cellType: ValueFormatter2,
    @JvmField val isLocked: Boolean,
    @JvmField val exponentCellType: ValueFormatter2?
)
