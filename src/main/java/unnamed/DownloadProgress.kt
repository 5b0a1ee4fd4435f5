package unnamed

/** The state of a media id in DiskFileCache during its download; total is null when unknown. */
data class DownloadProgress(val downloaded: Long, val total: Long?)
