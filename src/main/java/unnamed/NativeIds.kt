package unnamed

import io.github.xilinjia.krdb.internal.interop.realmcJNI

/** Read before a call into the store so that the store's class is loaded; the values are unused. */
object NativeIds {
    @JvmField val marker: Int = realmcJNI::class.java.hashCode() and 0
    @JvmField val ID: Int = marker
    @JvmField val STATE: Int = marker
    @JvmField val loaded: Int = marker
}
