/*
 * Presents a native dictionary as a Kotlin mutable map. Every read goes through snapshot, which
 * copies all entries out of the store, so get, entries and the members inherited from
 * AbstractMutableMap work on copies taken at that moment. Writes check that the owning object may
 * be written, encode key and value with a ValueAllocator freed in finally, then call the native
 * insert, erase or clear.
 */
package unnamed

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import kotlin.reflect.KClass

/** The stored dictionary of a managed object's dictionary property (string keys). */
class ManagedPersistedDictionary<V>(
    @JvmField val ref: ObjectRef,
    dictionaryPointer: Long,
    @JvmField val property: PropertySpec,
    @JvmField val elementType: KClass<*>,
) : AbstractMutableMap<String, V>(), PersistedDictionary<V> {

    @JvmField
    val nativePointer: LongPointerWrapper<Any> = LongPointerWrapper(dictionaryPointer)

    @Suppress("UNCHECKED_CAST")
    private fun snapshot(): List<Pair<String, V>> {
        // Fails early when ref's object is no longer valid. Entry i is then read by position: the
        // key comes back as a string, the value is turned into an object or plain value of
        // elementType.
        ref.checkValid()
        val size = LongArray(1)
        realmcJNI.realm_dictionary_size(nativePointer.ptr, size)
        return (0 until size[0].toInt()).map { i ->
            val key = realm_value_t()
            val value = realm_value_t()
            realmcJNI.realm_dictionary_get(nativePointer.ptr, i, key.a, key, value.a, value)
            key.string to ObjectCopier.fromStoreValue(ref.owner, value, elementType) as V
        }
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, V>>
        get() = object : AbstractMutableSet<MutableMap.MutableEntry<String, V>>() {
            // The snapshot is taken once, when entries is read, so iteration never sees later
            // writes; size, containsKey and the other inherited members each pay for a full copy.
            private val items = snapshot()

            override val size: Int get() = items.size

            override fun add(element: MutableMap.MutableEntry<String, V>): Boolean {
                // Always reports true, also when an entry with that key was replaced.
                put(element.key, element.value)
                return true
            }

            override fun iterator(): MutableIterator<MutableMap.MutableEntry<String, V>> = object : MutableIterator<MutableMap.MutableEntry<String, V>> {
                private var index = 0

                override fun hasNext(): Boolean = index < items.size

                override fun next(): MutableMap.MutableEntry<String, V> {
                    val (key, value) = items[index++]
                    return object : MutableMap.MutableEntry<String, V> {
                        override val key: String = key
                        override val value: V = value
                        /**
                         * put returns the value held before, so setValue hands back the old value.
                         */
                        override fun setValue(newValue: V): V = put(key, newValue) as V
                    }
                }

                override fun remove() {
                    // index has already moved past the entry handed out, so index - 1 names it;
                    // the snapshot itself stays unchanged.
                    this@ManagedPersistedDictionary.remove(items[index - 1].first)
                }
            }
        }

    override fun put(key: String, value: V): V? = put(key, value, UpdatePolicy.ALL, LinkedHashMap())

    /** Stores value under key; cache maps each object copied in to its copy. */
    fun put(key: String, value: Any?, policy: UpdatePolicy, cache: MutableMap<Any?, Any?>): V? {
        // Read before writing so the returned value is the one replaced, null for a new key.
        val old = get(key)
        ref.ensureWritable()
        val allocator = ValueAllocator()
        try {
            val k = allocator.stringTransport(key)
            val v = ObjectCopier.toStoreValue(ref.owner, value, policy, cache, allocator)
            // The trailing arrays receive the native call's outputs, which are not used.
            realmcJNI.realm_dictionary_insert(nativePointer.ptr, k.a, k, v.a, v, LongArray(1), BooleanArray(1))
        } finally {
            allocator.free()
        }
        return old
    }

    /**
     * A linear scan: each lookup converts every entry, e.g. 50 values to find one key among 50.
     */
    override fun get(key: String): V? = snapshot().firstOrNull { it.first == key }?.second

    override fun remove(key: String): V? {
        val old = get(key)
        ref.ensureWritable()
        val allocator = ValueAllocator()
        try {
            val k = allocator.stringTransport(key)
            realmcJNI.realm_dictionary_erase(nativePointer.ptr, k.a, k, BooleanArray(1))
        } finally {
            allocator.free()
        }
        return old
    }

    override fun clear() {
        ref.ensureWritable()
        realmcJNI.realm_dictionary_clear(nativePointer.ptr)
    }
}
