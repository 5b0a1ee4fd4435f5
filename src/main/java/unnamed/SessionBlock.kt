package unnamed

/**
 * Work that SessionHandle.execute runs with the session's current access token (key) and refresh
 * token (name); TokenRefreshRequest is one.
 */
fun interface SessionBlock<T> {
    suspend fun invoke(key: String, name: String): T
}
