package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_index_range_t
import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI

/** Read before a call into the store so that its class is loaded; and the store's array allocators. */
object Constants2 {
    @JvmField val value: Int = NativeIds.marker
    @JvmField val initFlag: Int = NativeIds.marker
    @JvmField val state: Int = NativeIds.marker
    @JvmField val initState: Int = NativeIds.marker
    @JvmField val flag: Int = NativeIds.marker
    @JvmField val FLAGS: Int = NativeIds.marker
    @JvmField val INIT_STATE: Int = NativeIds.marker
    @JvmField val a: Int = NativeIds.marker

    /** An array of count values for the store to fill. */
    @JvmStatic
    fun valueAt(count: Int): realm_value_t = realm_value_t(realmcJNI.new_valueArray(count), true)

    /** An array of count index ranges for the store to fill. */
    @JvmStatic
    fun newIndexRangeArray(count: Int): realm_index_range_t = realm_index_range_t(realmcJNI.new_indexRangeArray(count), true)
}
