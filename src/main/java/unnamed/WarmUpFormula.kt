package unnamed

/**
 * One warm-up set of the warm-up formula: reps at a percentage of the work set's weight
 * (the plain form of WarmUpFormulaRealm).
 */
data class WarmUpFormula(
    @JvmField val id: String,
    @JvmField val percentage: Int,
    @JvmField val reps: Int
) {
    /** The weight of this warm-up set for the given work set weight. */
    fun weightFor(workSet: Double): Double = workSet * percentage / 100.0
}
