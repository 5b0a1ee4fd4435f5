package unnamed

import android.content.SharedPreferences

/**
 * Where SyncEngine keeps a pull that ran out of pages for one run: the server's continuation and
 * the user it belongs to, so the next run goes on from there instead of starting over. A pull of
 * another user (after a sign-in with a different account) starts from the first page.
 */
class SyncStateStore(private val preferences: SharedPreferences) {

    /** The continuation of the unfinished pull of userId, or null to start from the first page. */
    fun continuationFor(userId: String?): String? {
        if (userId == null || preferences.getString(KEY_USER, null) != userId) return null
        return preferences.getString(KEY_CONTINUATION, null)
    }

    /** Records where the pull of userId stopped; null marks the pull finished. */
    fun saveContinuation(userId: String?, continuation: String?) {
        val editor = preferences.edit()
        if (userId == null || continuation == null) {
            editor.remove(KEY_USER).remove(KEY_CONTINUATION)
        } else {
            editor.putString(KEY_USER, userId).putString(KEY_CONTINUATION, continuation)
        }
        editor.apply()
    }

    /** The time (ms) the last pull finished, 0 before the first one. */
    var lastPullFinished: Long
        get() = preferences.getLong(KEY_LAST_PULL, 0L)
        set(value) = preferences.edit().putLong(KEY_LAST_PULL, value).apply()

    companion object {
        const val KEY_USER = "sync_state_user"
        const val KEY_CONTINUATION = "sync_state_continuation"
        const val KEY_LAST_PULL = "sync_state_last_pull"
    }
}
