package unnamed

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.NativePointer
import io.github.xilinjia.krdb.internal.interop.realmcJNI

/**
 * A stored object: the realm it lives in, its class as read from that realm, and the object's own
 * pointer. The models' accessors read and write properties through it by property key.
 */
class ObjectRef(
    @JvmField val className: String,
    @JvmField val owner: RealmPointer,
    @JvmField val metadata: ClassMetadata,
    @JvmField val objectPointer: LongPointerWrapper<*>,
) {
    val pointer: LongPointerWrapper<*> get() = objectPointer
    val ptr: LongPointerWrapper<*> get() = objectPointer
    val realmPtr: LongPointerWrapper<*> get() = objectPointer
    val realm: NativePointer<*> get() = owner
    val mediator: CompanionRegistry get() = CompanionRegistry
    val schema: ClassMetadata get() = metadata
    val classSchema: ClassMetadata get() = metadata
    val classInfo: ClassMetadata get() = metadata
    val classMetadata: ClassMetadata get() = metadata

    fun propertyByName(name: String): NativePropertyRef = metadata.propertyByName(name)

    fun isClosed(): Boolean = realmcJNI.realm_is_closed(owner.ptr)

    fun isValid(): Boolean = !isClosed() && realmcJNI.realm_object_is_valid(objectPointer.ptr)

    /** Fails when the realm is closed. */
    fun checkOpen() {
        check(!isClosed()) { "Realm has been closed and is no longer accessible." }
    }

    /** Fails when the realm is closed or the object was deleted. */
    fun checkValid() {
        checkOpen()
        check(realmcJNI.realm_object_is_valid(objectPointer.ptr)) { "Cannot perform this operation on an invalid/deleted object" }
    }

    /** Fails unless the object can be written: valid, and inside a write transaction. */
    fun ensureWritable() {
        checkValid()
        check(realmcJNI.realm_is_writable(owner.ptr)) { "Cannot modify managed objects outside of a write transaction." }
    }

    fun prepareWrite() = ensureWritable()

    fun checkWritable() = ensureWritable()

    fun objectKey(): Long = realmcJNI.realm_object_get_key(objectPointer.ptr)

    override fun equals(other: Any?): Boolean =
        other is ObjectRef && other.metadata.classKey == metadata.classKey && other.objectKey() == objectKey()

    override fun hashCode(): Int = (metadata.classKey * 31 + objectKey()).hashCode()

    override fun toString(): String = "$className{key=${objectKey()}}"

    companion object {
        /** The stored object at objectPointer, of the class named className in realm. */
        @JvmStatic
        fun of(className: String, realm: NativePointer<*>, objectPointer: Long): ObjectRef =
            ObjectRef(className, RealmPointer.of(realm), ClassMetadata.of(realm, className), LongPointerWrapper<Any>(objectPointer))
    }
}
