package unnamed

/**
 * The category (equipment) of an exercise, given by the cell types its sets have. matches tells
 * whether a set of cell types (CellTypeConfigs, CellTypeEnums, ExerciseTags or their names) is
 * exactly this category's. BODYWEIGHT is the weighted bodyweight kind, REPS_ONLY the plain one.
 * A set's volume is (bodyweight × offset + weight × factor) × reps; a null factor counts as 1 and a
 * null offset as 0.
 */
enum class ExerciseCategory(val factor: Double?, val offset: Double?, vararg cellTypes: CellTypeEnum) {
    BARBELL(null, null, CellTypeEnum.BARBELL_WEIGHT, CellTypeEnum.REPS),
    DUMBBELL(null, null, CellTypeEnum.DUMBBELL_WEIGHT, CellTypeEnum.REPS),
    MACHINE_OTHER(null, null, CellTypeEnum.OTHER_WEIGHT, CellTypeEnum.REPS),
    BODYWEIGHT(1.0, 1.0, CellTypeEnum.WEIGHTED_BODYWEIGHT, CellTypeEnum.REPS),
    ASSISTED_BODYWEIGHT(-1.0, 1.0, CellTypeEnum.ASSISTED_BODYWEIGHT, CellTypeEnum.REPS),
    REPS_ONLY(null, 1.0, CellTypeEnum.REPS),
    CARDIO(null, null, CellTypeEnum.DISTANCE, CellTypeEnum.DURATION),
    DURATION(null, null, CellTypeEnum.DURATION);

    val cellTypes: Set<CellTypeEnum> = cellTypes.toSet()

    fun matches(types: Collection<*>): Boolean = types.mapNotNull { cellTypeOfAny(it) }.toSet() == cellTypes

    /** Whether an exercise's cell types (its ExerciseTags) are exactly this category's. */
    fun matchesCellTypes(cellTypeConfigs: List<*>): Boolean = matches(cellTypeConfigs)

    /**
     * The cells a new exercise of this category starts with, in this category's order; each is
     * mandatory (a set is checked off once all hold a value, LogWorkoutViewModel.hasRequiredValues).
     */
    fun defaultFields(): List<ExerciseTag> = cellTypes.map { ExerciseTag(formatterOf(it), true) }

    /** The personal records kept for an exercise of this category. */
    fun goalTypes(): List<GoalType> = when (this) {
        BARBELL, DUMBBELL, MACHINE_OTHER -> listOf(GoalType.MAX_ONE_RM, GoalType.MAX_VOLUME, GoalType.MAX_WEIGHT)
        BODYWEIGHT -> listOf(GoalType.MAX_VOLUME_ADDED, GoalType.MAX_REPS, GoalType.MAX_WEIGHT_ADDED)
        ASSISTED_BODYWEIGHT, REPS_ONLY -> listOf(GoalType.MAX_REPS)
        CARDIO -> listOf(GoalType.BEST_PACE, GoalType.MAX_DISTANCE, GoalType.MAX_DURATION)
        DURATION -> listOf(GoalType.MAX_DURATION)
    }

    /** The charts an exercise of this category can show as profile widgets. */
    fun chartTypes(): Array<ExerciseInfoEntry> = when (this) {
        BARBELL, DUMBBELL, MACHINE_OTHER -> arrayOf(ExerciseInfoEntry.BEST_SET_1RM, ExerciseInfoEntry.TOTAL_VOLUME, ExerciseInfoEntry.BEST_SET_REPS)
        BODYWEIGHT -> arrayOf(ExerciseInfoEntry.TOTAL_VOLUME_ADDED, ExerciseInfoEntry.BEST_SET_REPS, ExerciseInfoEntry.TOTAL_REPS)
        ASSISTED_BODYWEIGHT, REPS_ONLY -> arrayOf(ExerciseInfoEntry.BEST_SET_REPS, ExerciseInfoEntry.TOTAL_REPS)
        CARDIO -> arrayOf(ExerciseInfoEntry.BEST_SET_DISTANCE, ExerciseInfoEntry.BEST_SET_DURATION)
        DURATION -> arrayOf(ExerciseInfoEntry.BEST_SET_DURATION)
    }

    fun types(): List<ExerciseInfoEntry> = chartTypes().toList()

    companion object {
        /** The category a new exercise starts with. */
        @JvmField
        val DEFAULT = BARBELL

        @JvmField
        val VALUES = entries

        private fun cellTypeOfAny(value: Any?): CellTypeEnum? = when (value) {
            is CellTypeEnum -> value
            is String -> CellTypeEnum.entries.firstOrNull { it.name == value }
            is ExerciseTag -> CellTypeEnum.entries.firstOrNull { it.name == value.cellType.name }
            is io.sydarix.data.exercises.CellTypeConfig -> CellTypeEnum.entries.firstOrNull { it.name == value.cellType }
            else -> null
        }

        private fun formatterOf(type: CellTypeEnum): ValueFormatter2 = when (type) {
            CellTypeEnum.BARBELL_WEIGHT -> WeightType.BARBELL_WEIGHT
            CellTypeEnum.DUMBBELL_WEIGHT -> WeightType.DUMBBELL_WEIGHT
            CellTypeEnum.OTHER_WEIGHT -> WeightType.OTHER_WEIGHT
            CellTypeEnum.WEIGHTED_BODYWEIGHT -> WeightedBodyweightCategory.WEIGHTED_BODYWEIGHT
            CellTypeEnum.ASSISTED_BODYWEIGHT -> WeightedBodyweightCategory.ASSISTED_BODYWEIGHT
            CellTypeEnum.DISTANCE -> DistanceDefinition.DISTANCE_TYPE
            CellTypeEnum.DURATION -> DurationDefinition.DURATION
            else -> RepsUnit.REPS
        }
    }
}
