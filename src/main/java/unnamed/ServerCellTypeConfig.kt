package unnamed

/**
 * Changing isExponent changes equals and hashCode, so keys in hashed collections go stale.
 */
@ej
internal data class ServerCellTypeConfig(
    val cellType: String,
    val mandatory: Boolean,
    var isExponent: Boolean,
)
