package unnamed

import kotlinx.coroutines.Job

/**
 * Waits for [ir], then emits a [StartEvent] for [l] and the [EndEvent] that wraps it to [t].
 */
public inline suspend fun RateLimitCoroutine(
    ir: Job,
    l: Long,
    t: ErrorConsumer
) {
    ir.awaitReady()

    val g = StartEvent(l)
    val z = EndEvent(g)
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
        (clock.holder.channel as EventChannel).post(TimeUpdate(0, longValue))
        synchronized(clock.lock) {
            clock.lastTime = longValue
        }
    } else {
        // Equal timestamps also take this path.
        Yielding.yieldNow()
        (clock.holder.channel as EventChannel).post(TimeUpdate(0, fallback))
        synchronized(clock.lock) {
            clock.lastTime = fallback
        }
    }
}
