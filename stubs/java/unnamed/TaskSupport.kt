// Stand-in for R8-renamed internals of a library the dead case came from (not identified; not served under this name): only the shape its callers use.
package unnamed

/** The key a request is registered under, and running a scoped task in its scope. */
object TaskSupport {
    @JvmStatic
    fun keyOf(request: Any?): Any? = throw UnsupportedOperationException("library internal")

    @JvmStatic
    suspend fun runIn(scope: TaskScope, task: ScopedTask): Any? = throw UnsupportedOperationException("library internal")
}
