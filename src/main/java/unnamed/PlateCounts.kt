package unnamed

/**
 * A count of plates per plate size, as a map key: two keys are equal when they hold the same counts.
 */
class PlateCounts(@JvmField val counts: IntArray) {
    override fun equals(other: Any?): Boolean = other is PlateCounts && counts.contentEquals(other.counts)

    override fun hashCode(): Int = counts.contentHashCode()
}
