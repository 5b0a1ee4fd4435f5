package unnamed

/** The state of a media id in DiskFileCache while no file is on disk and no download runs. */
object MediaFileAbsent
