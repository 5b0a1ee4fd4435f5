package unnamed

import androidx.annotation.Keep as ApiModel
import unnamed.CellSetGroupEmbeds as SetGroupData
import unnamed.CellSetGroupLinks as SetGroupPayload

/**
 * Groups related cell sets together.
 *
 * @param id Identifier of the cell set group
 * @param isHidden Whether this group is hidden
 * @param groupIndex Index of this group, if any
 * @param cellSets List of cell sets within this group
 */
@ApiModel
data class ServerSetGroup(
    val id: String,

    val isHidden: Boolean,

    @OptionalField
    val groupIndex: Int?,

    val cellSets: List<ServerCellSet>,
) : ServerEntity<SetGroupData, SetGroupPayload>()
