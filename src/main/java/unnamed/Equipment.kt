package unnamed

/**
 * The kind of an exercise as the set rows and volume see it; the same eight kinds as
 * ExerciseCategory, in the same order (BODYWEIGHT is the weighted bodyweight kind, REPS_ONLY the
 * plain one). A set's volume is (bodyweight × offset + weight × factor) × reps; a null factor
 * counts as 1 and a null offset as 0.
 */
enum class Equipment(val factor: Double?, val offset: Double?) {
    BARBELL(null, null),
    DUMBBELL(null, null),
    MACHINE_OTHER(null, null),
    BODYWEIGHT(1.0, 1.0),
    ASSISTED_BODYWEIGHT(-1.0, 1.0),
    REPS_ONLY(null, 1.0),
    CARDIO(null, null),
    DURATION(null, null);

    /** The category of the same kind. */
    val category: ExerciseCategory
        get() = ExerciseCategory.entries[ordinal]

    /** Whether an exercise's cell types are exactly this kind's (see ExerciseCategory.matches). */
    fun matchesCellTypes(cellTypeConfigs: List<*>): Boolean = category.matches(cellTypeConfigs)

    companion object {
        @JvmField
        val VALUES = entries
    }
}
