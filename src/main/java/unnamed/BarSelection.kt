package unnamed

/**
 * The bars offered by the plate calculator's bar picker: the list (plates), which one the
 * preferences name (selectedIndex, -1 for none), the weight unit to label them in, and what to do
 * with the index the user picks.
 */
class BarSelection(
    @JvmField val plates: List<Bar>,
    @JvmField val selectedIndex: Int,
    @JvmField val unit: WeightUnit,
    @JvmField val onSelected: (Int) -> Unit
)
