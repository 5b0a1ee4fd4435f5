package unnamed

/** What an upload belongs to: its id. */
interface UploadTarget {
    val id: String
}
