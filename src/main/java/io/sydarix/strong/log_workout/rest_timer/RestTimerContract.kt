/*
 * Defines the two sides of the rest timer: a View that wraps the timer service, panel,
 * notification and binding, and a Presenter that changes durations and reacts to RestTimerEvent.
 */
package io.sydarix.strong.log_workout.rest_timer

interface RestTimerContract {
    interface View {
        /**
         * Null when no service is bound; callers fall back to a default then.
         */
        fun getService(): RestTimerService?
        fun stopService()
        fun isRestTimerRunning(): Boolean
        fun showRestTimer()
        fun hideRestTimer()
        /**
         * Elapsed and total seconds for the progress display.
         */
        fun setRestTimerProgress(secondsSpent: Int, secondsEnd: Int)
        fun setStartEndMillis(startMillis: Long, endMillis: Long)
        fun setRestTimerDuration(increaseWith: Int)
        fun isChanged(): Boolean
        fun setChanged(changed: Boolean)
        /**
         * The custom flag marks durations the user picked on the panel.
         */
        fun startRestTimer(duration: Int, incrementValue: Int, custom: Boolean)
        fun stopRestTimer()
        fun hideRestTimerButton()
        fun showRestTimerNotification()
        fun hideRestTimerNotification()
        fun bindToService()
        fun unbindService()
    }

    interface Presenter {
        fun getIncrementValue(): Int
        fun increaseRestTimer(duration: Int)
        fun decreaseRestTimer(duration: Int)
        fun onRestTimerEvent(restTimerEvent: RestTimerEvent)
    }
}
