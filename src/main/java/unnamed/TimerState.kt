package unnamed

import java.util.Date

/** The rest timer shown above the list: its start, end and pause, and the timer row it belongs to, if one is shown. */
data class TimerState(
    @JvmField val startDate: Date,
    @JvmField val endDate: Date,
    @JvmField val pauseDate: Date?,
    @JvmField val timerCell: Any?
) {
    /** Counting down: not paused and not yet at its end. */
    fun isRunning(): Boolean = pauseDate == null && endDate.after(Date())
}
