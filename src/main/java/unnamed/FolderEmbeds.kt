package unnamed

import androidx.annotation.Keep as ej

/**
 * Defines what embeds should be returned with the response about folders
 */
@ej
data class FolderEmbeds(
    var user: ServerUser? = null,
    var measurement: List<ServerMeasurement>? = null,
    var template: List<ServerLog>? = null,
    var tag: List<TagEmbed>? = null,
)
