package unnamed

/**
 * Pairs a target object href with its list of upload entries.
 */
data class MediaUploadUrl(
    val targetObjectHref: String,
    val uploads: List<MediaUploadInfo>,
)
