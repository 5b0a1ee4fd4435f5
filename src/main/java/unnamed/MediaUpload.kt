/*
 * Immutable description of one upload: type, file name, byte length and MD5.
 */
package unnamed

data class MediaUpload(
    val contentType: String,
    val fileName: String,
    val contentLength: Long,
    val contentMD5: String
)
