package unnamed

/** Read before a call into the store so that the store's class is loaded. */
object NativeInterop {
    @JvmField val loaded: Int = NativeIds.marker
}
