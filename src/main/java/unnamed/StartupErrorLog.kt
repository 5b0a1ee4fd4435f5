package unnamed

import timber.log.Timber

/** Reports a failed startup step (MultiStateCoroutine kind 10). */
object StartupErrorLog {
    @JvmStatic
    fun report(step: String?, error: Exception) {
        Timber.e(error, "Startup step %s failed", step)
    }
}
