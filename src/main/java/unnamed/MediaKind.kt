package unnamed

/** The kind of a server file; only thumbnails are told apart, any other kind is full media. */
enum class MediaKind {
    THUMBNAIL,
}
