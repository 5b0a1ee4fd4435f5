package unnamed

/** The state of the app's sync work, as the settings screen shows it. */
enum class SyncStatus {
    NONE,
    IN_PROGRESS
}
