package unnamed

import android.view.View
import android.view.ViewGroup

class SearchCoroutine(private val target: Any) {

    /**
     * Follows one pressed pointer until every pointer is released and stores its id and
     * offset in the tracker. The id becomes -1 once no pointer is pressed.
     */
    suspend fun TimeoutPointerEventScope.trackPointer() {
        // Throws ClassCastException unless target is a PointerTracker.
        val tracker = target as PointerTracker

        val down = PointerGestures.awaitDown(this, 2) as PageItem
        tracker.activeId = down.id
        tracker.offset = down.offset

        while (true) {
            val event = awaitEvent(EventPass.Main) as LinearRowHolder
            // Released pointers are dropped, so a lifted finger is never tracked again.
            val filtered = event.items.filter { x -> (x as PageItem).active }
            // stay on the tracked pointer, otherwise switch to the first pressed one
            val row = (filtered.firstOrNull { x -> PointerIds.matches((x as PageItem).id, tracker.activeId) }
                ?: filtered.firstOrNull()) as PageItem?
            if (row != null) {
                tracker.activeId = row.id
                tracker.offset = row.offset
            }
            // With nothing pressed, the id drops to -1 and tracking ends; the offset keeps the
            // last pressed position.
            if (filtered.isEmpty()) {
                tracker.activeId = -1L
                break
            }
        }
    }

    /**
     * Yields the view itself and, for a view group, all of its descendants.
     */
    suspend fun SequenceScope<View>.yieldViews() {
        val view = target as View
        // The view comes first, ahead of its descendants.
        yield(view)
        if (view is ViewGroup) {
            yieldAll(ViewTreeIterator(ChildIterator(view, 8)))
        }
    }
}
