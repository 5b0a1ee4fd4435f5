package unnamed

/** A media file of exercise [mediaId] waiting for upload (MediaUploader.uploadPendingMedia). */
data class PendingMedia(val mediaId: String, val localPath: String, val contentType: String)
