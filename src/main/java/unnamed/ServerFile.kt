/*
 * Keep-annotated data class holding a server file's URL, media type, content type and upload
 * fields.
 */
package unnamed

import androidx.annotation.Keep as ej

@ej
data class ServerFile(
  @RuntimeMarker2 val url: String? = null,
  val type: MediaKind? = null,
  val contentType: String? = null,
  private val upload: String? = null,
  private val uploadUrl: String? = null,
) {
  companion object
}
