package unnamed

object PlateMath {
    /**
     * The weight per side still missing once the counted plates are loaded, all in thousandths;
     * negative when the plates overshoot.
     */
    @JvmStatic
    fun remainder(target: Int, weights: IntArray, counts: IntArray): Int {
        var loaded = 0
        for (index in weights.indices) {
            loaded += weights[index] * counts[index]
        }
        return target - loaded
    }
}
