package unnamed

/**
 * Awaits a first down, then the first event whose items all pass the filter,
 * and stores the difference between that event's first item and the first down
 * into the owner's location state.
 */
suspend fun selectBestLocation(owner: ChartModel, scope: TimeoutPointerEventScope) {
    val state = owner.locationState
    val pass = sw5.Initial
    val initial = LocationSource.awaitLocation(scope, false, pass)
    // Clears the stored difference to zero before waiting for a qualifying event.
    state.setValue(
        Duration2(0L),
    )
    var event = scope.awaitPointerEvent(pass)
    var best: PageItem? = null
    while (best == null) {
        val items = event.items
        var index = 0
        while (index < items.size) {
            // Stops at the first item the filter rejects; reaching the end means every item
            // passed.
            if (!LocationFilter.isFiltered(items[index])) break
            index++
        }
        if (index >= items.size) {
            best = items[0]
        } else {
            // Otherwise keeps waiting, on the same pass, for the next event.
            event = scope.awaitPointerEvent(pass)
        }
    }
    state.setValue(
        Duration2(Duration2.difference(best.value, initial.value)),
    )
}
