package unnamed

/** The state of a media id in DiskFileCache after its download was cancelled. */
object DownloadCancelled
