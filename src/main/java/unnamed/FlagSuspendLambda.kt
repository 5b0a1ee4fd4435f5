/*
 * Suspending function that always throws NullPointerException as soon as it runs.
 */
package unnamed

internal suspend fun flagSuspend() {
    throw NullPointerException()
}
