package io.sydarix.data.sync

import kotlin.time.Duration
import unnamed.ErrorType

/**
 * Represents an error returned during server communication.
 *
 * @property errorType The type of the server error.
 * @property errorMessage The error message from the server.
 * @property retryAfter How long to wait before trying again, when the server said so.
 */
class ServerError(
    val errorType: ErrorType,
    val errorMessage: String? = null,
    val retryAfter: Duration? = null
) : Exception() {

    /**
     * Falls back to naming the error type when the server sent no message, so message is never
     * null.
     */
    override val message: String
        get() = errorMessage ?: "Server error of type: $errorType"
}
