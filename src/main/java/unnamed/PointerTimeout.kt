/*
 * Suspending helpers that follow one pointer by id through Main-pass pointer events.
 * dragWithTimeout repeatedly calls awaitTimeoutChange, which waits for the pointer to move or lift
 * and switches to another pressed pointer when it lifts. withTimeoutChange instead waits, within
 * the configured timeout, for the pointer's release. isPointerUp ends each helper at once when the
 * pointer is already gone or lifted.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

internal val tinyDistance: Float = 0.125f / 18.0f

internal suspend fun TimeoutPointerEventScope.awaitTimeoutChange(
    pointerId: Long
): PageItem? {
    if (scope.currentEvent.isPointerUp(pointerId)) return null

    var requested = pointerId
    var change: PageItem? = null
    var event = awaitPointerEvent(EventPass.Main)

    while (true) {
        change = event.changes.firstOrNull { PointerIds.equal(it.id, requested) }
        if (change == null) break

        if (PointerChanges.isReleased(change)) {
            // Follow another pointer that is still down, if any
            val pressed = event.changes.firstOrNull { it.pressed } ?: break
            requested = pressed.id
        } else if (!Offsets.equal(PointerChanges.positionChange(change, true), 0L)) {
            break
        }

        event = awaitPointerEvent(EventPass.Main)
    }

    return change?.takeUnless { it.isConsumed }
}

internal suspend fun TimeoutPointerEventScope.withTimeoutChange(pointerId: Long): PageItem? {
    if (scope.currentEvent.isPointerUp(pointerId)) return null

    val down = scope.currentEvent.changes.firstOrNull { PointerIds.equal(it.id, pointerId) }
        ?: return null

    var longPress: PageItem? = null
    var current: PageItem = down
    val timeout = CoroutineUtils.requireOwner(scope).config.timeoutMillis()

    try {
        var released = false
        // On timeout, the latest change or else the down event is returned. If the pointer
        // vanishes first, the loop breaks and null is returned.
        withTimeout(timeout) {
            while (!released) {
                val event = awaitPointerEvent(EventPass.Main)
                val change = event.changes.firstOrNull { PointerIds.equal(it.id, current.id) }
                    ?: break
                if (PointerChanges.isReleased(change)) {
                    released = true
                }
                longPress = change
                current = change
            }
        }

        if (released) {
            return longPress ?: down
        }
        return null
    } catch (e: PointerEventTimeoutCancellationException) {
        return longPress ?: down
    }
}

internal suspend fun TimeoutPointerEventScope.dragWithTimeout(
    pointerId: Long,
    block: (PageItem) -> Unit
): Boolean {
    var pointer = pointerId

    while (true) {
        val change = awaitTimeoutChange(pointer) ?: return false

        // A release means the drag ended normally; null means the pointer was lost or its change
        // was consumed.
        if (PointerChanges.isReleased(change)) return true

        block(change)
        pointer = change.id
    }
}

internal fun PointerEvent.isPointerUp(pointerId: Long): Boolean {
    val change = changes.firstOrNull { PointerIds.equal(it.id, pointerId) }

    // An absent pointer counts as up.
    return !(change != null && change.pressed)
}
