package unnamed

/**
 * One cell of an exercise's set row: its cell type, whether the user may change it, and whether it
 * is shown as the exponent of the cell before it.
 */
data class ExerciseTag(
    @JvmField val cellType: ValueFormatter2,
    @JvmField val isModifiable: Boolean = false,
    @JvmField val isExponent: Boolean = false
) {
    companion object {
        /**
         * copy() for Java callers. Each set bit of mask keeps the tag's own value instead of the
         * argument: 1 the cell type, 2 isModifiable; isExponent is always kept.
         */
        @JvmStatic
        fun copyWith(tag: ExerciseTag, cellType: ValueFormatter2, isModifiable: Boolean, mask: Int): ExerciseTag =
            tag.copy(
                cellType = if (mask and 1 != 0) tag.cellType else cellType,
                isModifiable = if (mask and 2 != 0) tag.isModifiable else isModifiable
            )
    }
}
