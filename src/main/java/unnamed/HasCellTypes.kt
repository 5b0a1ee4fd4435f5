package unnamed

/** An exercise: its id and the cell types of its sets, in order. */
interface HasCellTypes {
    val id: String

    fun cellTypes(): List<CellTypeEnum>
}
