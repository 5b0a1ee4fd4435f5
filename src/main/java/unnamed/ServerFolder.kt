/*
 * Keep-annotated folder model with a String-keyed name map marked LocalizedField; lastChanged
 * defaults to Date(0) and index to 0.
 */
package unnamed

import androidx.annotation.Keep as ServerModel
import java.util.Date

@ServerModel
data class ServerFolder(
    val id: String,
    val isGlobal: Boolean,
    val created: Date?,
    val lastChanged: Date = Date(0),
    @field:LocalizedField val name: Map<String, String>?,
    val isCollapsed: Boolean,
    val isHidden: Boolean,
    val index: Int = 0,
) : ServerEntity<FolderEmbeds, FolderLinks>()
