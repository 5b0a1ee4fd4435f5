package unnamed

import io.sydarix.data.sync.ServerError
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import io.sydarix.strong.common.error.TooManyAttemptsErrorWrapper

/** Turns a failed server call into the error a screen shows: each ErrorType has its ErrorCode. */
object ServerErrors {
    fun toErrorWrapper(error: ServerError): ErrorWrapper =
        if (error.errorType == ErrorType.TOO_MANY_ATTEMPTS) {
            TooManyAttemptsErrorWrapper(error.retryAfter)
        } else {
            DefaultErrorWrapper(ErrorCode.valueOf(error.errorType.name))
        }
}

fun ServerError.toErrorWrapper(): ErrorWrapper = ServerErrors.toErrorWrapper(this)
