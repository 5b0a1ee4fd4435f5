package unnamed

/**
 * The end of closing a handle that is neither AutoCloseable nor an ExecutorService: there is no
 * way to close it.
 */
object CloseSupport {
    @JvmStatic
    fun failUnsupported() {
        throw IllegalArgumentException()
    }
}
