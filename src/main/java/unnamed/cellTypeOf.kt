package unnamed

/** The cell type stored under name; an unknown or null name fails. */
fun cellTypeOf(name: String?): CellTypeEnum =
    CellTypeEnum.entries.firstOrNull { it.name == name } ?: throw IllegalArgumentException("CellType name $name does not exist")
