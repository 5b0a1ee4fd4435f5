/*
 * Holds a target object href and a list of media uploads; as a data class, it compares equal by
 * both fields.
 */
package unnamed

data class MediaUploadRequest(
    val targetObjectHref: String,
    val media: List<MediaUpload>
)
