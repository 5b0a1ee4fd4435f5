package unnamed

/**
 * What a cell type drag is over: nothing, a cell, the exponent half of a cell, the empty-mode view,
 * or the placeholder shown between cells.
 */
enum class DropAreaType {
    NONE,
    HOVER,
    HOVER_EXPONENT,
    HOVER_EMPTY_MODE,
    PLACEHOLDER
}
