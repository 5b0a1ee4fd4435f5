package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI

/** Writes a single mixed value into the property with the given key of ref's object. */
class AnyPrimitiveSetter(private val ref: ObjectRef, private val key: Long, private val id: Byte) {
    fun set(value: realm_value_t) {
        realmcJNI.realm_set_value(ref.objectPointer.ptr, key, value.a, value, false)
    }
}
