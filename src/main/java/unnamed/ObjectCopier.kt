package unnamed

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.companionObjectInstance

/**
 * Copies unmanaged model objects into a realm, with everything they link to, and converts single
 * values between model objects and store values.
 */
object ObjectCopier {

    /**
     * Stores value in realm and returns the stored object. An object whose primary key is already
     * stored is updated (UpdatePolicy.ALL) or refused (ERROR). cache maps each object already copied
     * in this call to its copy, so an object met twice is stored once. A managed object of the same
     * realm is returned as it is.
     */
    @JvmStatic
    fun copyToRealm(mediator: CompanionRegistry, realm: RealmPointer, value: BaseObject, policy: UpdatePolicy, cache: MutableMap<Any?, Any?>): BaseObject {
        val existing = (value as? ManagedObjectWrapper)?.getObjectRef()
        if (existing != null && existing.owner == realm) return value
        return ObjectLinks.instantiate(storedRef(realm, value, policy, cache), value::class) as BaseObject
    }

    /** The stored object of value in realm, copying value (and what it links to) in when it is unmanaged. */
    @JvmStatic
    fun storedRef(realm: RealmPointer, value: Any, policy: UpdatePolicy, cache: MutableMap<Any?, Any?>): ObjectRef {
        (cache[value] as? ObjectRef)?.let { return it }
        val existing = (value as? ManagedObjectWrapper)?.getObjectRef()
        if (existing != null) {
            if (existing.owner == realm) return existing
            throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
        val metadata = ClassMetadata.of(realm, CompanionRegistry.classNameOf(value::class))
        val columns = columnsOf(value)
        val objectPointer = createOrFind(realm, metadata, columns, policy)
        val ref = ObjectRef(metadata.className, realm, metadata, LongPointerWrapper<Any>(objectPointer))
        cache[value] = ref
        fill(ref, columns, policy, cache)
        return ref
    }

    @JvmStatic
    fun copy(realm: RealmPointer, value: BaseObject, policy: UpdatePolicy): BaseObject =
        copyToRealm(CompanionRegistry, realm, value, policy, LinkedHashMap())

    private fun createOrFind(realm: RealmPointer, metadata: ClassMetadata, columns: Map<String, Pair<KClass<*>, Any?>>, policy: UpdatePolicy): Long {
        val pk = metadata.primaryKeyProperty ?: return realmcJNI.realm_object_create(realm.ptr, metadata.classKey)
        val allocator = ValueAllocator()
        try {
            val pkValue = allocator.primitiveTransport(columns[pk.name]?.second)
            val found = BooleanArray(1)
            val stored = realmcJNI.realm_object_find_with_primary_key(realm.ptr, metadata.classKey, pkValue.a, pkValue, found)
            if (found[0]) {
                if (policy == UpdatePolicy.ERROR) {
                    throw IllegalArgumentException("Attempting to create an object of type '${metadata.className}' with an existing primary key value '${columns[pk.name]?.second}'.")
                }
                return stored
            }
            return realmcJNI.realm_object_create_with_primary_key(realm.ptr, metadata.classKey, pkValue.a, pkValue)
        } finally {
            allocator.free()
        }
    }

    /** Writes the column values into the stored object of ref; the primary key is left as it is. */
    @JvmStatic
    fun fill(ref: ObjectRef, columns: Map<String, Pair<KClass<*>, Any?>>, policy: UpdatePolicy, cache: MutableMap<Any?, Any?>) {
        val objectPointer = ref.objectPointer.ptr
        for (property in ref.metadata.properties) {
            if (property.isComputed || property.isPrimaryKey) continue
            val (elementType, value) = columns[property.name] ?: columns[property.publicName] ?: continue
            when (property.collectionType) {
                CollectionType.RLM_COLLECTION_TYPE_LIST, CollectionType.RLM_COLLECTION_TYPE_SET -> {
                    val list = ManagedPersistedList<Any>(ref, realmcJNI.realm_get_list(objectPointer, property.key), property, elementType)
                    list.clear()
                    list.insertAll(0, (value as? Iterable<*>)?.toList() ?: emptyList<Any?>(), policy, cache)
                }
                CollectionType.RLM_COLLECTION_TYPE_DICTIONARY -> {
                    val map = ManagedPersistedDictionary<Any?>(ref, realmcJNI.realm_get_dictionary(objectPointer, property.key), property, elementType)
                    map.clear()
                    (value as? Map<*, *>)?.forEach { (k, v) -> map.put(k as String, v, policy, cache) }
                }
                else -> {
                    if (property.type == PropertyType.RLM_PROPERTY_TYPE_OBJECT && value != null &&
                        ref.owner.getClass(property.linkTarget)?.isEmbedded == true) {
                        val embedded = realmcJNI.realm_set_embedded(objectPointer, property.key)
                        fill(ObjectLinks.refOf(ref.owner, embedded), columnsOf(value), policy, cache)
                        continue
                    }
                    val allocator = ValueAllocator()
                    try {
                        val transport = toStoreValue(ref.owner, value, policy, cache, allocator)
                        realmcJNI.realm_set_value(objectPointer, property.key, transport.a, transport, false)
                    } finally {
                        allocator.free()
                    }
                }
            }
        }
    }

    /** A single value for the store; model objects are copied in first when unmanaged. */
    @JvmStatic
    fun toStoreValue(realm: RealmPointer, value: Any?, policy: UpdatePolicy, cache: MutableMap<Any?, Any?>, allocator: ValueAllocator): realm_value_t =
        when (value) {
            is BaseObject, is ManagedObjectWrapper -> allocator.objectTransport(storedRef(realm, value, policy, cache))
            is Enum<*> -> allocator.stringTransport(value.name)
            else -> allocator.primitiveTransport(value)
        }

    /** A value read from the store, as an element of type. */
    @JvmStatic
    fun fromStoreValue(realm: RealmPointer, value: realm_value_t, type: KClass<*>): Any? =
        if (value.type == 0) null
        else if (CompanionRegistry.isModel(type))
            ObjectLinks.instantiate(ObjectLinks.refOf(realm, realmcJNI.realm_get_object(realm.ptr, value.linkTargetTable, value.linkTarget)), type)
        else RealmValues.primitiveOf(value, type)

    /**
     * The stored columns of an unmanaged model object: column name to element class and value. The
     * companion lists each column's class and field (a property reference of either kind).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun columnsOf(value: Any): Map<String, Pair<KClass<*>, Any?>> {
        val companion = value::class.companionObjectInstance
        val fields: Map<String, *> = when (companion) {
            is ObjectCompanion -> companion.getFields()
            is RealmClassInfo -> companion.realmPropertyTypes()
            else -> return SourceModels.columnsOf(value)
        }
        val out = LinkedHashMap<String, Pair<KClass<*>, Any?>>()
        for ((name, field) in fields) {
            val (type, reader) = when (field) {
                is Pair<*, *> -> field.first to field.second
                is ObjectPair -> field.first to field.second
                else -> continue
            }
            val read = when (reader) {
                is KProperty1<*, *> -> runCatching { (reader as KProperty1<Any, *>).get(value) }
                is PropertyReference -> runCatching { reader.get(value) }
                else -> continue
            }
            out[name] = (type as KClass<*>) to read.getOrNull()
        }
        return out
    }
}
