/*
 * Builds the too-many-attempts message, adding the wait as a pluralized minute count when a
 * duration is known, and otherwise using the plain TOO_MANY_ATTEMPTS text from
 * DefaultErrorWrapper.
 */
package io.sydarix.strong.common.error

import android.content.Context
import io.sydarix.strong.R
import kotlin.time.Duration
import kotlin.time.DurationUnit
import unnamed.ErrorCode

class TooManyAttemptsErrorWrapper(private val duration: Duration?) :
    DefaultErrorWrapper(ErrorCode.TOO_MANY_ATTEMPTS) {

    override fun getErrorMessage(context: Context): String {
        if (duration == null) {
            return super.getErrorMessage(context)
        }
        // Rounded up to whole minutes
        val minutes = ((duration.toLong(DurationUnit.SECONDS) + 59) / 60).toInt()
        // For 61 seconds, (61 + 59) / 60 = 2, so the message says 2 minutes. minutes is both the
        // plural selector and the format argument.
        return context.resources.getQuantityString(R.plurals.error_too_many_attempts_with_options, minutes, minutes)
    }
}
