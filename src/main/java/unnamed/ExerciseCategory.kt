package unnamed

/**
 * The category of an exercise, given by the cell types its sets have. matches tells whether a set
 * of cell types (CellTypeConfigs, CellTypeEnums or their names) is exactly this category's.
 */
enum class ExerciseCategory(vararg cellTypes: CellTypeEnum) {
    BARBELL(CellTypeEnum.BARBELL_WEIGHT, CellTypeEnum.REPS),
    DUMBBELL(CellTypeEnum.DUMBBELL_WEIGHT, CellTypeEnum.REPS),
    MACHINE_OTHER(CellTypeEnum.OTHER_WEIGHT, CellTypeEnum.REPS),
    WEIGHTED_BODYWEIGHT(CellTypeEnum.WEIGHTED_BODYWEIGHT, CellTypeEnum.REPS),
    ASSISTED_BODYWEIGHT(CellTypeEnum.ASSISTED_BODYWEIGHT, CellTypeEnum.REPS),
    BODYWEIGHT(CellTypeEnum.REPS),
    CARDIO(CellTypeEnum.DISTANCE, CellTypeEnum.DURATION),
    DURATION(CellTypeEnum.DURATION);

    val cellTypes: Set<CellTypeEnum> = cellTypes.toSet()

    fun matches(types: Collection<*>): Boolean = types.mapNotNull { cellTypeOfAny(it) }.toSet() == cellTypes

    companion object {
        /** The category a new exercise starts with. */
        @JvmField
        val DEFAULT = BARBELL

        private fun cellTypeOfAny(value: Any?): CellTypeEnum? = when (value) {
            is CellTypeEnum -> value
            is String -> CellTypeEnum.entries.firstOrNull { it.name == value }
            is io.sydarix.data.exercises.CellTypeConfig -> CellTypeEnum.entries.firstOrNull { it.name == value.cellType }
            else -> null
        }
    }
}
