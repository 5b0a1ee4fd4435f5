/*
 * A server cell set: id, completed and hidden flags, cells, optional tag.
 */
package unnamed

@Annotated
data class ServerCellSet(

    val id: String,
    val isCompleted: Boolean,
    val isHidden: Boolean,

    val cells: List<CellValueDto>,

    @RuntimeMarker2
    val cellSetTag: String?,
)
