package unnamed

import androidx.annotation.Keep

/** One cell of a server set: its cell type's name and the value as text. */
@Keep
data class CellValueDto(
    val cellType: String,
    val value: String?,
    val isHidden: Boolean,
) {
    /** A cell without a value is skipped when a set is read. */
    fun isEmpty(): Boolean = value.isNullOrEmpty()
}
