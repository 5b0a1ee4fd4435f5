package unnamed

/** Rethrows the failure held by a coroutine's resumed Result, if any. */
object ResultChecks {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
