package unnamed

/**
 * The exercises picked for a superset: the workout and the ids of its picked set groups. With two
 * or more picked they can be joined (hasPrevious); when a picked one is already in a superset the
 * picks can be taken out of it (hasNext).
 */
data class ExerciseCallback(@JvmField val workout: Workout, @JvmField val ids: Set<String>) {
    /** The picked set groups, in workout order. */
    @Suppress("UNCHECKED_CAST")
    val sets: List<ExerciseGroup>
        get() = (workout.setGroups as List<ExerciseGroup>).filter { it.id in ids }

    fun hasPrevious(): Boolean = sets.size >= 2

    fun hasNext(): Boolean = sets.any { it.superSetIndex != null }
}
