package unnamed

/** Rethrows the failure held by a coroutine's resumed Result, if any. */
object ResultChecks {
    // A failed Result reaches a continuation unboxed, as Result.Failure.
    @JvmStatic
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }
}
