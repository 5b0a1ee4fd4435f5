package io.sydarix.data.sync

import unnamed.DurationConstants
import unnamed.ErrorType

/**
 * Represents an error returned during server communication.
 *
 * @property errorType The type of the server error.
 * @property errorMessage The error message from the server.
 * @property errorDetails The details of the error.
 */
class ServerError(
    val errorType: ErrorType,
    val errorMessage: String? = null,
    val errorDetails: DurationConstants? = null
) : Exception() {

    /**
     * Falls back to naming the error type when the server sent no message, so message is never
     * null.
     */
    override val message: String
        get() = errorMessage ?: "Server error of type: $errorType"
}
