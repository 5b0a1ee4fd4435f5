package io.sydarix.api

/**
 * Thrown when a log in returns a different user than the one whose data is on this device.
 */
class MismatchedUserException : Exception("Logged in user does not match the stored user")
