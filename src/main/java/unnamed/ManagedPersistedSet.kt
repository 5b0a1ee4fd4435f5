/*
 * Presents a native set as a Kotlin mutable set. size and element reads go to the store each time;
 * add, contains and remove encode the element with a ValueAllocator freed in finally and return
 * the flag the native call writes. A model object is looked up only by its stored reference.
 */
package unnamed

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import kotlin.reflect.KClass

/**
 * The stored set of a managed object's set property (the set counterpart of ManagedPersistedList).
 * Reads give model objects (or plain values); adding an unmanaged model object copies it in first.
 */
class ManagedPersistedSet<E : Any>(
    @JvmField val ref: ObjectRef,
    setPointer: Long,
    @JvmField val property: PropertySpec,
    @JvmField val elementType: KClass<*>,
) : AbstractMutableSet<E>(), PersistentSet<E> {

    @JvmField
    val nativePointer: LongPointerWrapper<Any> = LongPointerWrapper(setPointer)

    override val size: Int
        get() {
            ref.checkValid()
            val size = LongArray(1)
            realmcJNI.realm_set_size(nativePointer.ptr, size)
            return size[0].toInt()
        }

    @Suppress("UNCHECKED_CAST")
    private fun elementAt(index: Int): E {
        // No validity check here; next checks before calling.
        val value = realm_value_t()
        realmcJNI.realm_set_get(nativePointer.ptr, index.toLong(), value.a, value)
        return ObjectCopier.fromStoreValue(ref.owner, value, elementType) as E
    }

    override fun iterator(): MutableIterator<E> = object : MutableIterator<E> {
        private var next = 0
        private var last: E? = null

        // size is read from the store on each call, so the end of iteration follows writes made
        // meanwhile.
        override fun hasNext(): Boolean = next < size

        override fun next(): E {
            ref.checkValid()
            if (!hasNext()) throw NoSuchElementException()
            return elementAt(next++).also { last = it }
        }

        override fun remove() {
            // last is cleared after each remove, so a second remove without a new next throws with
            // this message.
            val element = checkNotNull(last) { "next() was not called" }
            this@ManagedPersistedSet.remove(element)
            last = null
            // The set now holds one element fewer, so next steps back to match; e.g. after next
            // returned index 2 (next = 3) and that element is removed, next becomes 2.
            next--
        }
    }

    override fun add(element: E): Boolean {
        ref.ensureWritable()
        val allocator = ValueAllocator()
        try {
            val value = ObjectCopier.toStoreValue(ref.owner, element, UpdatePolicy.ALL, LinkedHashMap(), allocator)
            val inserted = BooleanArray(1)
            realmcJNI.realm_set_insert(nativePointer.ptr, value.a, value, LongArray(1), inserted)
            // The store's flag, false when the value was not inserted.
            return inserted[0]
        } finally {
            allocator.free()
        }
    }

    override fun contains(element: E): Boolean {
        ref.checkValid()
        val allocator = ValueAllocator()
        try {
            // A model object without a stored reference (unmanaged, or a BaseObject that is not a
            // ManagedObjectWrapper) gives no lookup value and is reported absent.
            val value = lookupValue(element, allocator) ?: return false
            val found = BooleanArray(1)
            realmcJNI.realm_set_find(nativePointer.ptr, value.a, value, LongArray(1), found)
            return found[0]
        } finally {
            allocator.free()
        }
    }

    override fun remove(element: E): Boolean {
        // Writability is checked before the lookup, so this fails on a read-only object even for
        // an element that would not be found.
        ref.ensureWritable()
        val allocator = ValueAllocator()
        try {
            val value = lookupValue(element, allocator) ?: return false
            val erased = BooleanArray(1)
            realmcJNI.realm_set_erase(nativePointer.ptr, value.a, value, erased)
            return erased[0]
        } finally {
            allocator.free()
        }
    }

    /** The store value to look element up by; null for a model object that is not stored. */
    private fun lookupValue(element: E, allocator: ValueAllocator): realm_value_t? =
        if (element is BaseObject || element is ManagedObjectWrapper) {
            (element as? ManagedObjectWrapper)?.getObjectRef()?.let { allocator.objectTransport(it) }
        } else {
            // Plain values are encoded as add does, but with UpdatePolicy.ERROR and a fresh cache.
            ObjectCopier.toStoreValue(ref.owner, element, UpdatePolicy.ERROR, LinkedHashMap(), allocator)
        }

    override fun clear() {
        ref.ensureWritable()
        realmcJNI.realm_set_clear(nativePointer.ptr)
    }
}
