/*
 * Data holder for a cell type string plus mandatory and mutable exponent flags.
 */
package unnamed

import androidx.annotation.Keep as ej

@ej
data class ServerCellTypeConfig(
    val cellType: String,
    val mandatory: Boolean,
    var isExponent: Boolean,
)
