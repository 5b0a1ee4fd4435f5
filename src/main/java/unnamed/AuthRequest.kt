package unnamed

/** A sign-in request the watch puts at "/auth_request"; timestamp is when it was made (ms). */
class AuthRequest(@JvmField val timestamp: Long) {
    companion object {
        // No writer of these items exists in this version, so their byte format is unknown; the
        // caller counts a failure as no pending request.
        @JvmStatic
        fun fromBytes(bytes: ByteArray): AuthRequest {
            throw UnsupportedOperationException("auth request format unknown")
        }
    }
}
