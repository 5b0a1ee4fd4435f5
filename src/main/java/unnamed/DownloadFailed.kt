package unnamed

/** The state of a media id in DiskFileCache after its download threw. */
data class DownloadFailed(val error: Throwable)
