/*
 * Follows one tracked pointer through a gesture and keeps the tracked and selected refs current
 * until the gesture ends. Each round reads the Main pass to check releases, consumption and
 * bounds, then reads the Final pass to see whether a change was consumed. When the tracked pointer
 * lifts, tracking moves to another pressed pointer if there is one.
 */
package unnamed

internal fun selectionLoop(
    sharedFlag: InitState,
    itemRef: Ref<LocationProvider>,
    selectedRef: Ref<LocationProvider?>
): suspend TimeoutPointerEventScope.() -> Unit = {
    // Becomes true once the tracked gesture should stop being followed.
    var finished = false
    while (!finished) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // The loop ends after this round if every change is released; an empty change list counts
        // as all released.
        var allChanges = true
        val changes = event.changes
        for (i in changes.indices) {
            if (!LocationFilter.isReleased(changes[i])) {
                allChanges = false
                break
            }
        }
        if (allChanges) {
            finished = true
        }
        val moved = event.changes
        for (i1 in moved.indices) {
            val change = moved[i1]
            // A consumed change, or one outside the node widened to the minimum touch size, ends
            // the loop.
            if (!change.isConsumed()) {
                val input = node
                val currentInputEvent = input.size
                val pointerPosition = input.toSize(
                    CursorUtils.ownerOf(input).touchConfig.minimumTouchSize()
                )
                val currentInputEvent1 = input.size
                // This is half the amount by which the minimum touch size exceeds the node on each
                // axis. For example, a width of 48 against 40 gives 4 per side, and a larger node
                // gives 0.
                val dx = Math.max(0.0f, Float.fromBits((pointerPosition shr 32).toInt()) - (currentInputEvent1 shr 32).toInt()) / 2.0f
                val dy = Math.max(0.0f, Float.fromBits((pointerPosition and 0xFFFFFFFFL).toInt()) - (currentInputEvent1 and 0xFFFFFFFFL).toInt()) / 2.0f
                // Packs the half-differences as (x, y) into one long.
                val padding = (dy.toRawBits().toLong() and 0xFFFFFFFFL) or (dx.toRawBits().toLong() shl 32)
                if (!LocationFilter.isOutOfBounds(change, currentInputEvent, padding)) {
                    continue
                }
            }
            finished = true
            break
        }
        // Event type 2 sets the shared flag for the caller and ends tracking.
        if (event.type == 2) {
            sharedFlag.value = true
            finished = true
        }
        val finalEvent = awaitPointerEvent(PointerEventPass.Final)
        val finalChanges = finalEvent.changes
        for (i in finalChanges.indices) {
            if (finalChanges[i].isConsumed()) {
                finished = true
                break
            }
        }
        val isUp = PointerEvents.isPointerUp(event, itemRef.value.id)
        val current = event.changes
        if (isUp) {
            var pressed: LocationProvider? = null
            for (i in current.indices) {
                if (current[i].pressed) {
                    pressed = current[i]
                    break
                }
            }
            if (pressed != null) {
                itemRef.value = pressed
                selectedRef.value = pressed
            } else {
                finished = true
            }
        } else {
            // The selected ref follows the tracked pointer's change in this event, or becomes null
            // if that pointer is absent.
            var match: LocationProvider? = null
            for (i in current.indices) {
                if (SharedUtils.sameId(current[i].id, itemRef.value.id)) {
                    match = current[i]
                    break
                }
            }
            selectedRef.value = match
        }
    }
}
