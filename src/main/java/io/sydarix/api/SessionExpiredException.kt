package io.sydarix.api

/**
 * Thrown when a call needs a session and none is stored, or the server no longer accepts it.
 */
class SessionExpiredException : Exception("Session expired")
