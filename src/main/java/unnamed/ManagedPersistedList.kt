/*
 * Presents a native list as a Kotlin mutable list. Reads check that ref's object is valid and
 * convert the stored value to elementType; writes check it may be written. Every insertion, from
 * add, set or insertAll, ends in insert, which either creates an embedded object in place and
 * fills it, or encodes the element with a ValueAllocator freed in finally.
 */
package unnamed

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import kotlin.reflect.KClass

/**
 * The stored list of a managed object's list property. Reads give model objects (or plain values);
 * adding an unmanaged model object copies it into the realm first.
 */
class ManagedPersistedList<E : Any>(
    @JvmField val ref: ObjectRef,
    listPointer: Long,
    @JvmField val property: PropertySpec,
    @JvmField val elementType: KClass<*>,
) : AbstractMutableList<E>(), PersistedList<E> {

    @JvmField
    val nativePointer: LongPointerWrapper<Any> = LongPointerWrapper(listPointer)

    /** Does the bulk inserts of this list. */
    val listOperator: ManagedPersistedList<E> get() = this
    val operator: ManagedPersistedList<E> get() = this

    /**
     * false when the owner does not know the link target's class, so such lists take the plain
     * insert path.
     */
    private val embedded: Boolean
        get() = property.type == PropertyType.RLM_PROPERTY_TYPE_OBJECT && ref.owner.getClass(property.linkTarget)?.isEmbedded == true

    override val size: Int
        get() {
            ref.checkValid()
            val size = LongArray(1)
            realmcJNI.realm_list_size(nativePointer.ptr, size)
            return size[0].toInt()
        }

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        ref.checkValid()
        val value = realm_value_t()
        // index is passed to the store as is; no bounds test happens here.
        realmcJNI.realm_list_get(nativePointer.ptr, index.toLong(), value.a, value)
        return ObjectCopier.fromStoreValue(ref.owner, value, elementType) as E
    }

    /**
     * The inherited add(element) calls this with index size, so appending also goes through
     * insert.
     */
    override fun add(index: Int, element: E) = insert(index, element, UpdatePolicy.ALL, LinkedHashMap())

    override fun set(index: Int, element: E): E {
        // Read first so the replaced element can be returned.
        val old = get(index)
        ref.ensureWritable()
        // An embedded element is not written over in place: the old one is erased and a new
        // embedded object is built at the same index.
        if (embedded) {
            removeAt(index)
            insert(index, element, UpdatePolicy.ALL, LinkedHashMap())
            return old
        }
        val allocator = ValueAllocator()
        try {
            val value = ObjectCopier.toStoreValue(ref.owner, element, UpdatePolicy.ALL, LinkedHashMap(), allocator)
            realmcJNI.realm_list_set(nativePointer.ptr, index.toLong(), value.a, value)
        } finally {
            allocator.free()
        }
        return old
    }

    override fun removeAt(index: Int): E {
        val old = get(index)
        ref.ensureWritable()
        realmcJNI.realm_list_erase(nativePointer.ptr, index.toLong())
        return old
    }

    override fun clear() {
        ref.ensureWritable()
        realmcJNI.realm_list_clear(nativePointer.ptr)
    }

    /** Inserts values at index in their order; cache maps each object copied in to its copy. */
    fun insertAll(index: Int, values: Collection<*>, policy: UpdatePolicy, cache: MutableMap<Any?, Any?>) {
        // toList fixes the values first; value i goes to index + i, so with index 2 and values [a,
        // b], a lands at 2 and b at 3. All inserts share one cache.
        values.toList().forEachIndexed { i, value -> insert(index + i, value, policy, cache) }
    }

    private fun insert(index: Int, element: Any?, policy: UpdatePolicy, cache: MutableMap<Any?, Any?>) {
        ref.ensureWritable()
        // A null element in an embedded list falls through to the plain path below.
        if (embedded && element != null) {
            val objectPointer = realmcJNI.realm_list_insert_embedded(nativePointer.ptr, index.toLong())
            // The new embedded object is filled from element's columns.
            ObjectCopier.fill(ObjectLinks.refOf(ref.owner, objectPointer), ObjectCopier.columnsOf(element), policy, cache)
            return
        }
        val allocator = ValueAllocator()
        try {
            val value = ObjectCopier.toStoreValue(ref.owner, element, policy, cache, allocator)
            realmcJNI.realm_list_insert(nativePointer.ptr, index.toLong(), value.a, value)
        } finally {
            allocator.free()
        }
    }
}
