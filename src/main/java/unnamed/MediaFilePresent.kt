package unnamed

import java.io.File

/** The state of a media id in DiskFileCache once its file is on disk. */
data class MediaFilePresent(val file: File)
