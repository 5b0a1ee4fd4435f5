package unnamed

/**
 * Formulas that estimate the weight for a number of reps (a one-rep max when the target is 1)
 * from a set's weight and reps. The chosen formula and the RPE setting are process-wide:
 * StrongApplication loads them from "RM_FORMULA" and "RM_ADJUST_WITH_RPE", and CellSet reads them
 * through their Java names DEFAULT_FORMULA and defaultIgnoreLessWeightMode.
 */
enum class OneRepMaxFormula {
    /** Brzycki up to 10 reps, where it fits best, and Epley above. */
    HYBRID,

    /** Brzycki: 1RM = w × 36 / (37 − r). */
    BRZYCKI,

    /** Epley: 1RM = w × (1 + r / 30). */
    EPLEY;

    /**
     * The weight for targetReps reps estimated from weight lifted for reps reps; equal rep counts
     * give the weight itself.
     */
    fun estimate(weight: Double, reps: Double, targetReps: Int): Double {
        val target = targetReps.toDouble()
        if (reps == target) {
            return weight
        }
        return weightFor(oneRepMax(weight, reps), target)
    }

    // A single rep is the one-rep max itself, whatever the formula.
    fun oneRepMax(weight: Double, reps: Double): Double = when {
        reps == 1.0 -> weight
        forReps(reps) == BRZYCKI -> weight * 36.0 / (37.0 - reps)
        else -> weight * (1.0 + reps / 30.0)
    }

    fun weightFor(oneRepMax: Double, reps: Double): Double = when {
        reps == 1.0 -> oneRepMax
        forReps(reps) == BRZYCKI -> oneRepMax * (37.0 - reps) / 36.0
        else -> oneRepMax / (1.0 + reps / 30.0)
    }

    private fun forReps(reps: Double): OneRepMaxFormula = when (this) {
        HYBRID -> if (reps <= 10.0) BRZYCKI else EPLEY
        else -> this
    }

    companion object {
        /** Whether an RPE from 6 to 10 adds the reps left in reserve before estimating. */
        @JvmField
        var defaultIgnoreLessWeightMode: Boolean = false

        /** The formula chosen in the settings. */
        @JvmField
        var DEFAULT_FORMULA: OneRepMaxFormula = HYBRID

        var adjustWithRpe: Boolean
            get() = defaultIgnoreLessWeightMode
            set(value) {
                defaultIgnoreLessWeightMode = value
            }

        var current: OneRepMaxFormula
            get() = DEFAULT_FORMULA
            set(value) {
                DEFAULT_FORMULA = value
            }
    }
}
