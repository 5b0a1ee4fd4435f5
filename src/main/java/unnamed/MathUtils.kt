package unnamed

import kotlin.math.roundToInt

/** Rounding to whole pixels (kotlin.math.roundToInt) and the record comparison of sets. */
object MathUtils {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    /**
     * Whether candidate beats best on the record kind goal: more is better, less for pace. Any
     * candidate with a value beats a null best; a tie counts only with orEqual.
     */
    @JvmStatic
    fun isBetter(goal: GoalType, candidate: WorkoutCandidate, best: WorkoutCandidate?, orEqual: Boolean): Boolean {
        val value = recordValue(goal, candidate) ?: return false
        if (best == null) return true
        val bestValue = recordValue(goal, best) ?: return true
        val order = if (goal == GoalType.BEST_PACE) bestValue.compareTo(value) else value.compareTo(bestValue)
        return order > 0 || (orEqual && order == 0)
    }

    /** The value a set holds for the record kind goal; null when the set has none. */
    @JvmStatic
    fun recordValue(goal: GoalType, candidate: WorkoutCandidate): Double? {
        val set = candidate.cellSet
        return when (goal) {
            GoalType.MAX_REPS -> set.reps?.toDouble()
            GoalType.MAX_VOLUME -> set.calculateVolume(candidate.category, candidate.bodyWeight ?: 0.0)
            GoalType.MAX_VOLUME_ADDED -> set.calculateVolume(candidate.category, 0.0)
            GoalType.MAX_WEIGHT, GoalType.MAX_WEIGHT_ADDED -> set.weight
            GoalType.MAX_ONE_RM -> if (set.weight != null && set.reps != null) CellSet.estimateOneRepMax(set) else null
            GoalType.MAX_DURATION -> set.duration?.toDouble()
            GoalType.MAX_DISTANCE -> set.distance
            GoalType.BEST_PACE -> {
                val distance = set.distance
                val duration = set.duration
                if (distance != null && duration != null && distance > 0.0 && duration > 0f) duration / distance else null
            }
        }?.takeIf { it > 0.0 }
    }
}
