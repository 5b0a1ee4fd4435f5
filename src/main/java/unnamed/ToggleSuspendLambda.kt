/*
 * Runs a SyncPageTask for target through runScoped only when enabled is true.
 */
package unnamed

internal suspend fun PrWorkScheduler.toggleSuspend(ignored: Boolean, enabled: Boolean) {
    if (enabled) {
        runScoped(SyncPageTask(target, null, 1))
    }
}
