package unnamed

import java.util.Date

/**
 * Data holder that pairs a file name with its url, upload url and expiry.
 */
data class MediaUploadInfo(
    val fileName: String,
    val url: String,
    val uploadUrl: String,
    val expires: Date
)
