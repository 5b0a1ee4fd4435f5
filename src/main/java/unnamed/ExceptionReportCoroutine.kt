/*
 * Reports an exception by emitting it, wrapped in an ErrorEvent, on this view model's events.
 */
package unnamed

internal suspend fun ChartViewModel.reportException(exception: Exception) {
    events.emit(ErrorEvent(exception))
}
