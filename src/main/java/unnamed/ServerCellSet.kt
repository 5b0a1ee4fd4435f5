package unnamed

/**
 * Equality covers all five properties, including the cells list and the nullable cellSetTag.
 */
@Annotated
internal data class ServerCellSet(

    internal val id: String,
    internal val isCompleted: Boolean,
    internal val isHidden: Boolean,

    internal val cells: List<CellValueDto>,

    @RuntimeMarker2
    internal val cellSetTag: String?,
)
