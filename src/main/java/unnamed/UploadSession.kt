package unnamed

/** The session an upload runs in: its settings. */
interface UploadSession {
    val settings: UploadSettings
}
