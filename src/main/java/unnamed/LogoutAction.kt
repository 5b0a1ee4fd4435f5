package unnamed

/** What logging out needs first: syncing the unsynced data, or discarding the workout in progress. */
enum class LogoutAction {
    SYNC_AND_LOGOUT,
    DISCARD_WORKOUT_AND_LOGOUT
}
