@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Job
import kotlinx.coroutines.yield

/**
 * Waits for [ir], then emits a press at [l] (a packed Offset) and the release that wraps it to [t].
 */
public inline suspend fun RateLimitCoroutine(
    ir: Job,
    l: Long,
    t: MutableInteractionSource
) {
    ir.join()

    val g = PressInteraction.Press(Offset(l))
    val z = PressInteraction.Release(g)
    // The start event is emitted before the end event that wraps it.
    t.emit(g)
    t.emit(z)
}

/**
 * Publishes a time update to [clock] and stores it as its last time.
 *
 * If [start] lies before [end], waits for the gap in milliseconds and publishes the clock's
 * current time; otherwise yields once and publishes [fallback].
 */
public suspend fun syncClockAfterDelay(
    start: NanoTimestamp,
    end: NanoTimestamp,
    clock: ClockSync,
    fallback: Long
) {
    val s = start.nanos
    val s1 = end.nanos
    if (s < s1) {
        // Truncating nanos to millis: a gap of 2,500,000 ns waits 2 ms.
        val l = (s1 - s) / 1000000L
        Delays.sleepMillis(l)
        val longValue = (clock.timeSource.invoke() as Number).toLong()
        (clock.holder.channel as EventChannel).trySend(TimeUpdate(0, longValue))
        synchronized(clock.lock) {
            clock.lastTime = longValue
        }
    } else {
        // Equal timestamps also take this path.
        yield()
        (clock.holder.channel as EventChannel).trySend(TimeUpdate(0, fallback))
        synchronized(clock.lock) {
            clock.lastTime = fallback
        }
    }
}
