/*
 * Maps a folder record onto a stored object-database table named "Folder", so that one Kotlin
 * object can serve both as a detached value and as a live view of a stored row. Every property
 * accessor first checks realmAccessor. While it is null, reads and writes use the plain backing
 * field. Once it is set, scalar reads copy a native value out of the row through realmcJNI, scalar
 * writes go through an allocator-built transport value, and collection properties return wrappers
 * over the stored collection. The companion object supplies the schema, the table of columns to
 * properties and a factory for new instances. update copies a domain Folder in, and setTemplates
 * resolves workout ids through a query on a transaction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.folders

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.github.xilinjia.krdb.ext.realmDictionaryOf
import io.github.xilinjia.krdb.ext.realmListOf
import io.github.xilinjia.krdb.types.RealmDictionary
import io.github.xilinjia.krdb.types.RealmInstant
import io.sydarix.data.exercises.ExerciseRealm
import io.sydarix.data.exercises.TagRealm
import io.sydarix.data.workouts.WorkoutRealm
import java.util.Date
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import org.mongodb.kbson.BsonDecimal128
import unnamed.Allocators
import unnamed.AnyValue
import unnamed.AnyPrimitiveSetter as AnyValueCallback
import unnamed.AnyCollectionSetter as AnyValueCollectionCallback
import unnamed.AnyObjectSetter as AnyValueMapCallback
import unnamed.AnyValueTransport as AnyValueWriter
import unnamed.BaseObject as BaseModel
import unnamed.RealmClassInfo as ClassInfo
import unnamed.ClassSpec as ClassSchemaInfo
import unnamed.CollectionType
import unnamed.InstantDates as DateUtils2
import unnamed.Errors
import unnamed.Folder
import unnamed.ItemKind as FolderType
import unnamed.RealmValues as InteropUtils
import unnamed.ElementKind as ItemKind
import unnamed.ManagedPersistedList as ManagedList
import unnamed.ManagedObject
import unnamed.ObjectHandle
import unnamed.ManagedCollections as ObjectHelper
import unnamed.ObjectIdValue
import unnamed.ObjectKeys as ObjectIds
import unnamed.RealmObjects as ObjectStates
import unnamed.ObjectType
import unnamed.PropertyKey as PropertyId
import unnamed.PropertyInfos as PropertySchemaInfos
import unnamed.PropertyType
import unnamed.RealmClassImpl
import unnamed.RealmClassLookup
import unnamed.TimestampImpl as RealmInstantImpl
import unnamed.RealmList
import unnamed.MutableIntValue as RealmMutableInt
import unnamed.RealmObjectRef
import unnamed.LocalStore as RealmTransaction
import unnamed.StringUtils
import unnamed.Timestamp as TimestampValue
import unnamed.ValueConverters as TransportFactory
import unnamed.UpdatePolicy
import unnamed.UuidValue
import unnamed.UuidValueImpl
import unnamed.ValueAllocator

/**
 * Implements both ManagedObject and RealmObjectRef. Swapping the handle through setObjectRef
 * switches every accessor between the detached and stored modes at once, because no accessor
 * caches anything across calls.
 */
class FolderRealm() : ManagedObject, RealmObjectRef {
    /**
     * This handle is the state that every accessor shares. Null means the object is detached and
     * each value lives in its backing field. Non-null means reads and writes hit the stored row,
     * and the backing fields keep their old contents but are no longer read.
     */
    @JvmField var realmAccessor: ObjectHandle? = null
    /**
     * getObjectRef and setObjectRef read and replace the same field, so a handle set here is the
     * one every getter and setter below sees on its next call.
     */
    override fun getObjectRef(): ObjectHandle? = realmAccessor
    override fun setObjectRef(ref: ObjectHandle?) { realmAccessor = ref }

    /**
     * The default is a freshly generated string, so a detached folder has an id before it is
     * stored; the secondary constructor replaces it with a supplied one.
     */
    var id: String = StringUtils.generateId()
        get() {
            // On the detached path the backing field is returned without touching native code.
            val handle = realmAccessor ?: return field
            // The column key is looked up by its stored name on every access, so renaming the
            // column in buildSchema requires changing this string in both accessors too.
            val key = handle.metadata.property("id").key
            val pointer = handle.objectPointer
            // An empty native value struct is filled in place by realm_get_value, and its type tag
            // is checked before the string payload is read.
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, key, value.swigCPtr, value)
            // A value of type 0 is a stored null
            val result: realm_value_t? = if (realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0) null else value
            // A stored null becomes a Kotlin null here and the !! turns it into a
            // NullPointerException, so this getter either returns a non-null String or throws.
            return (if (result != null) {
                val text: String = realmcJNI.realm_value_t_string_get(result.swigCPtr, result)
                text
            } else null)!!
        }
        set(value) {
            // On the detached path only the backing field changes and no primary-key check
            // applies, which is why any id must be chosen before the object becomes managed.
            val handle = realmAccessor
            if (handle == null) {
                field = value
                return
            }
            val metadata = handle.metadata
            // Validity is checked before the primary-key lookup or any native write, so an invalid
            // handle fails here and nothing is written.
            handle.checkValid()
            val key = metadata.property("id").key
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) PropertyId(primaryKeyProperty.key) else null
            // buildSchema names id as this class's primary key, so for a managed folder this
            // comparison is expected to match and the setter raises instead of writing; id can
            // only be changed while the object is detached.
            if (primaryKey != null && PropertyId.equalsKey(key, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.value)!!.name
                Errors.raise("Cannot update primary key property '${handle.className}.$name'")
                return
            }
            // The allocator owns the native buffer behind realmValue. It is freed only after
            // realm_set_value returns, and freeing it earlier would hand native code a released
            // buffer.
            val allocator = Allocators.create()
            val realmValue = allocator.stringTransport(value)
            realmcJNI.realm_set_value(handle.objectPointer.ptr, key, realmValue.swigCPtr, realmValue, false)
            allocator.free()
        }

    /**
     * Declared as val, so callers change the dictionary's contents rather than replace it; update
     * refreshes names with clear and putAll for that reason. When detached, the getter returns the
     * plain dictionary created at construction.
     */
    val _nameDictionary: RealmDictionary<String?> = realmDictionaryOf()
        get() {
            val handle = realmAccessor ?: return field
            val kClass = String::class
            val companion = RealmClassLookup.find(kClass)
            val property = handle.metadata.property("nameDictionary")
            // Element kind: a class with no registered companion is REALM_ANY when it is AnyValue
            // and PRIMITIVE otherwise. A registered class is classified by its link target in the
            // schema metadata, as either embedded or a plain object link. The list getters below
            // decide this from the companion instead.
            val kind = if (companion == null) {
                if (kClass == AnyValue::class) ItemKind.REALM_ANY else ItemKind.PRIMITIVE
            } else {
                val target = handle.owner.schemaMetadata().getClass(property.linkTarget)!!
                if (!target.isEmbedded) ItemKind.REALM_OBJECT else ItemKind.EMBEDDED_OBJECT
            }
            // The returned dictionary reads and writes the stored nameDictionary column directly,
            // so edits made through it change the row itself.
            return ObjectHelper.managedDictionary(handle, property, kClass, kind, false)
        }

    /**
     * Defaults to -1 while detached and is stored as a 64-bit integer. The getter narrows with
     * toInt, which keeps the low 32 bits, so a stored 4294967297 reads back as 1. The setter
     * widens with toLong, so 7 is stored as 7L.
     */
    var index: Int = -1
        get() {
            val handle = realmAccessor ?: return field
            val key = handle.metadata.property("index").key
            val pointer = handle.objectPointer
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, key, value.swigCPtr, value)
            val result: realm_value_t? = if (realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0) null else value
            val number: Long? = if (result != null) realmcJNI.realm_value_t_integer_get(result.swigCPtr, result) else null
            // As with id, a stored null makes the !! throw instead of yielding -1 or any other
            // default.
            return (if (number != null) number.toInt() else null)!!
        }
        set(value) {
            val handle = realmAccessor
            if (handle == null) {
                field = value
                return
            }
            val metadata = handle.metadata
            val pointer = handle.objectPointer
            // Widening an Int to Long cannot fail, so doing it before checkValid does not change
            // which error a caller sees.
            val number: Long = value.toLong()
            handle.checkValid()
            val key = metadata.property("index").key
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) PropertyId(primaryKeyProperty.key) else null
            // index is not the primary key column, so this guard does not match and the write goes
            // ahead.
            if (primaryKey != null && PropertyId.equalsKey(key, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.value)!!.name
                Errors.raise("Cannot update primary key property '${handle.className}.$name'")
                return
            }
            val allocator = Allocators.create()
            val transport: Any = number
            if (transport is ByteArray) {
                val realmValue = allocator.byteArrayTransport(transport)
                realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
            } else {
                val realmValue = allocator.longTransport(number)
                realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
            }
            // The allocator is released after the native write on whichever branch ran, and the
            // backing field is left untouched on this managed path.
            allocator.free()
        }

    /**
     * Boolean flag in column collapsed, false by default while detached. Reads and writes follow
     * the same path as index, using a boolean payload and a boolean transport.
     */
    var collapsed: Boolean = false
        get() {
            val handle = realmAccessor ?: return field
            val key = handle.metadata.property("collapsed").key
            val pointer = handle.objectPointer
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, key, value.swigCPtr, value)
            val result: realm_value_t? = if (realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0) null else value
            // A stored null makes the !! throw, so callers never see a null Boolean from this
            // getter.
            return (if (result != null) realmcJNI.realm_value_t__boolean_get(result.swigCPtr, result) else null)!!
        }
        set(value) {
            val handle = realmAccessor
            if (handle == null) {
                field = value
                return
            }
            val metadata = handle.metadata
            val pointer = handle.objectPointer
            handle.checkValid()
            // The primary-key guard is repeated in every scalar setter; the key of collapsed
            // differs from the key of id, so the write proceeds.
            val key = metadata.property("collapsed").key
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) PropertyId(primaryKeyProperty.key) else null
            if (primaryKey != null && PropertyId.equalsKey(key, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.value)!!.name
                Errors.raise("Cannot update primary key property '${handle.className}.$name'")
                return
            }
            val allocator = Allocators.create()
            val transport: Any = value
            if (transport is ByteArray) {
                val realmValue = allocator.byteArrayTransport(transport)
                realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
            } else {
                val realmValue = allocator.booleanTransport(value)
                realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
            }
            allocator.free()
        }

    /**
     * isHidden follows the same read and write path as collapsed, against the column isHidden,
     * with false as the detached default.
     */
    var isHidden: Boolean = false
        get() {
            val handle = realmAccessor ?: return field
            val key = handle.metadata.property("isHidden").key
            val pointer = handle.objectPointer
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, key, value.swigCPtr, value)
            val result: realm_value_t? = if (realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0) null else value
            // A stored null throws through the !! here as well.
            return (if (result != null) realmcJNI.realm_value_t__boolean_get(result.swigCPtr, result) else null)!!
        }
        set(value) {
            val handle = realmAccessor
            if (handle == null) {
                field = value
                return
            }
            val metadata = handle.metadata
            val pointer = handle.objectPointer
            handle.checkValid()
            val key = metadata.property("isHidden").key
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) PropertyId(primaryKeyProperty.key) else null
            if (primaryKey != null && PropertyId.equalsKey(key, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.value)!!.name
                Errors.raise("Cannot update primary key property '${handle.className}.$name'")
                return
            }
            val allocator = Allocators.create()
            val transport: Any = value
            if (transport is ByteArray) {
                val realmValue = allocator.byteArrayTransport(transport)
                realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
            } else {
                val realmValue = allocator.booleanTransport(value)
                realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
            }
            allocator.free()
        }

    /**
     * isGlobal follows the same read and write path as collapsed, against the column isGlobal,
     * with false as the detached default.
     */
    var isGlobal: Boolean = false
        get() {
            val handle = realmAccessor ?: return field
            val key = handle.metadata.property("isGlobal").key
            val pointer = handle.objectPointer
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, key, value.swigCPtr, value)
            val result: realm_value_t? = if (realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0) null else value
            return (if (result != null) realmcJNI.realm_value_t__boolean_get(result.swigCPtr, result) else null)!!
        }
        set(value) {
            val handle = realmAccessor
            if (handle == null) {
                field = value
                return
            }
            val metadata = handle.metadata
            val pointer = handle.objectPointer
            handle.checkValid()
            val key = metadata.property("isGlobal").key
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) PropertyId(primaryKeyProperty.key) else null
            if (primaryKey != null && PropertyId.equalsKey(key, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.value)!!.name
                Errors.raise("Cannot update primary key property '${handle.className}.$name'")
                return
            }
            // A new allocator is created for each write and freed once after the single native set
            // call.
            val allocator = Allocators.create()
            val transport: Any = value
            if (transport is ByteArray) {
                val realmValue = allocator.byteArrayTransport(transport)
                realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
            } else {
                val realmValue = allocator.booleanTransport(value)
                realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
            }
            allocator.free()
        }

    /**
     * A nullable timestamp in column lastChanged. A detached folder starts at the instant built
     * from 0 seconds and 0 nanoseconds rather than at null. Unlike the non-null properties, its
     * getter returns null for a stored null instead of throwing.
     */
    var _lastChanged: RealmInstant? = RealmInstant.from(0L, 0)
        get() {
            val handle = realmAccessor ?: return field
            val key = handle.metadata.property("lastChanged").key
            val pointer = handle.objectPointer
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, key, value.swigCPtr, value)
            val result: realm_value_t? = if (realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0) null else value
            if (result != null) {
                // The native timestamp is wrapped in a new RealmInstantImpl on every read, so each
                // call returns a fresh wrapper object.
                return RealmInstantImpl(InteropUtils.timestampOf(result))
            }
            return null
        }
        set(value) {
            // The shared converters are fetched before the detached check. Only the ObjectId and
            // UUID branches use them; every other branch builds its transport from the local
            // allocator.
            val converters = TransportFactory.shared
            val handle = realmAccessor
            if (handle == null) {
                field = value
                return
            }
            val metadata = handle.metadata
            val pointer = handle.objectPointer
            handle.checkValid()
            val key = metadata.property("lastChanged").key
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) PropertyId(primaryKeyProperty.key) else null
            if (primaryKey != null && PropertyId.equalsKey(key, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.value)!!.name
                Errors.raise("Cannot update primary key property '${handle.className}.$name'")
                return
            }
            // The cache is passed only to the AnyValue callbacks in the else branch; for every
            // other branch it stays empty and is simply dropped.
            val cache = LinkedHashMap<Any?, Any?>()
            val allocator = ValueAllocator(28.toByte())
            // The value is widened to Any? so that one when can dispatch on its runtime type. A
            // null is written as a stored null, which is what makes the getter's null return
            // reachable.
            val transport: Any? = value
            when (transport) {
                null -> {
                    val realmValue = allocator.nullTransport()
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is String -> {
                    val realmValue = allocator.stringTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is ByteArray -> {
                    val realmValue = allocator.byteArrayTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is Long -> {
                    val realmValue = allocator.longTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is Boolean -> {
                    val realmValue = allocator.booleanTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is TimestampValue -> {
                    val realmValue = allocator.timestampTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is Float -> {
                    val realmValue = allocator.floatTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is Double -> {
                    val realmValue = allocator.doubleTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is BsonDecimal128 -> {
                    val realmValue = allocator.decimal128Transport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is ObjectIdValue -> {
                    val realmValue = converters.objectIdTransport(transport.toByteArray())
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is UuidValue -> {
                    // A UUID is accepted only as a UuidValueImpl, whose bytes feed the transport;
                    // any other UuidValue implementation fails the cast with a ClassCastException.
                    val realmValue = converters.uuidTransport((transport as UuidValueImpl).bytes)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is ObjectHandle -> {
                    val realmValue = allocator.objectTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is RealmMutableInt -> {
                    val realmValue = allocator.longTransport(transport.get())
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                else -> {
                    // A value that matches none of the branches above must be an AnyValue;
                    // anything else raises with the value in the message, and nothing is written.
                    if (transport !is AnyValue) {
                        Errors.raise("Unsupported value for transport: $transport")
                        return
                    }
                    // AnyValue writes are delegated to AnyValueWriter along with four callbacks,
                    // each bound to this handle and column key. The map callback and both
                    // collection callbacks share the cache, and the byte arguments are specific to
                    // this property's setter.
                    AnyValueWriter.write(
                        allocator,
                        transport,
                        AnyValueCallback(handle, key, 9.toByte()),
                        AnyValueMapCallback(handle, key, cache, 9.toByte()),
                        AnyValueCollectionCallback(handle, key, transport, cache, 16.toByte()),
                        AnyValueCollectionCallback(handle, key, transport, cache, 17.toByte())
                    )
                }
            }
            // Reached after every branch that writes, so the allocator's buffers outlive the
            // native set call in each case.
            allocator.free()
        }

    /**
     * Uses the same storage path as _lastChanged, against the column lastChangedOnServer, but a
     * detached folder starts with null here.
     */
    var _lastChangedOnServer: RealmInstant? = null
        get() {
            val handle = realmAccessor ?: return field
            val key = handle.metadata.property("lastChangedOnServer").key
            val pointer = handle.objectPointer
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, key, value.swigCPtr, value)
            val result: realm_value_t? = if (realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0) null else value
            if (result != null) {
                // A non-null stored timestamp is wrapped in a new RealmInstantImpl; a stored null
                // returns null.
                return RealmInstantImpl(InteropUtils.timestampOf(result))
            }
            return null
        }
        set(value) {
            val converters = TransportFactory.shared
            val handle = realmAccessor
            if (handle == null) {
                field = value
                return
            }
            val metadata = handle.metadata
            val pointer = handle.objectPointer
            handle.checkValid()
            val key = metadata.property("lastChangedOnServer").key
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) PropertyId(primaryKeyProperty.key) else null
            if (primaryKey != null && PropertyId.equalsKey(key, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.value)!!.name
                Errors.raise("Cannot update primary key property '${handle.className}.$name'")
                return
            }
            // As in the lastChanged setter, this cache is used only if the value falls through to
            // the AnyValue branch.
            val cache = LinkedHashMap<Any?, Any?>()
            val allocator = ValueAllocator(28.toByte())
            val transport: Any? = value
            when (transport) {
                null -> {
                    val realmValue = allocator.nullTransport()
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is String -> {
                    val realmValue = allocator.stringTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is ByteArray -> {
                    val realmValue = allocator.byteArrayTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is Long -> {
                    val realmValue = allocator.longTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is Boolean -> {
                    val realmValue = allocator.booleanTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is TimestampValue -> {
                    val realmValue = allocator.timestampTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is Float -> {
                    val realmValue = allocator.floatTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is Double -> {
                    val realmValue = allocator.doubleTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is BsonDecimal128 -> {
                    val realmValue = allocator.decimal128Transport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is ObjectIdValue -> {
                    val realmValue = converters.objectIdTransport(transport.toByteArray())
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is UuidValue -> {
                    val realmValue = converters.uuidTransport((transport as UuidValueImpl).bytes)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is ObjectHandle -> {
                    val realmValue = allocator.objectTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is RealmMutableInt -> {
                    val realmValue = allocator.longTransport(transport.get())
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                else -> {
                    if (transport !is AnyValue) {
                        Errors.raise("Unsupported value for transport: $transport")
                        return
                    }
                    // This call matches the one in the lastChanged setter except for the byte
                    // arguments, which differ for each of the three timestamp setters.
                    AnyValueWriter.write(
                        allocator,
                        transport,
                        AnyValueCallback(handle, key, 10.toByte()),
                        AnyValueMapCallback(handle, key, cache, 10.toByte()),
                        AnyValueCollectionCallback(handle, key, transport, cache, 18.toByte()),
                        AnyValueCollectionCallback(handle, key, transport, cache, 19.toByte())
                    )
                }
            }
            allocator.free()
        }

    /**
     * The detached default is the current time at construction, converted from java.util.Date;
     * update later replaces it with the folder's date, or with null when that date is null.
     */
    var _created: RealmInstant? = DateUtils2.toInstant(Date())
        get() {
            val handle = realmAccessor ?: return field
            val key = handle.metadata.property("created").key
            val pointer = handle.objectPointer
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, key, value.swigCPtr, value)
            val result: realm_value_t? = if (realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0) null else value
            if (result != null) {
                // Stored nulls come back as null, so a managed folder whose creation date was
                // cleared by update reads as null here.
                return RealmInstantImpl(InteropUtils.timestampOf(result))
            }
            return null
        }
        set(value) {
            val converters = TransportFactory.shared
            val handle = realmAccessor
            if (handle == null) {
                field = value
                return
            }
            val metadata = handle.metadata
            val pointer = handle.objectPointer
            handle.checkValid()
            val key = metadata.property("created").key
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) PropertyId(primaryKeyProperty.key) else null
            if (primaryKey != null && PropertyId.equalsKey(key, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.value)!!.name
                Errors.raise("Cannot update primary key property '${handle.className}.$name'")
                return
            }
            val cache = LinkedHashMap<Any?, Any?>()
            val allocator = ValueAllocator(28.toByte())
            val transport: Any? = value
            when (transport) {
                null -> {
                    val realmValue = allocator.nullTransport()
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is String -> {
                    val realmValue = allocator.stringTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is ByteArray -> {
                    val realmValue = allocator.byteArrayTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is Long -> {
                    val realmValue = allocator.longTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is Boolean -> {
                    val realmValue = allocator.booleanTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is TimestampValue -> {
                    val realmValue = allocator.timestampTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is Float -> {
                    val realmValue = allocator.floatTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is Double -> {
                    val realmValue = allocator.doubleTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is BsonDecimal128 -> {
                    val realmValue = allocator.decimal128Transport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is ObjectIdValue -> {
                    val realmValue = converters.objectIdTransport(transport.toByteArray())
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is UuidValue -> {
                    val realmValue = converters.uuidTransport((transport as UuidValueImpl).bytes)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is ObjectHandle -> {
                    val realmValue = allocator.objectTransport(transport)
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                is RealmMutableInt -> {
                    val realmValue = allocator.longTransport(transport.get())
                    realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
                }
                else -> {
                    if (transport !is AnyValue) {
                        Errors.raise("Unsupported value for transport: $transport")
                        return
                    }
                    // The AnyValue path is the same as in the other two timestamp setters, with
                    // this property's own byte arguments.
                    AnyValueWriter.write(
                        allocator,
                        transport,
                        AnyValueCallback(handle, key, 11.toByte()),
                        AnyValueMapCallback(handle, key, cache, 11.toByte()),
                        AnyValueCollectionCallback(handle, key, transport, cache, 20.toByte()),
                        AnyValueCollectionCallback(handle, key, transport, cache, 21.toByte())
                    )
                }
            }
            allocator.free()
        }

    /**
     * A list of links to ExerciseRealm rows in the column measurement. When detached, the getter
     * returns the plain list created at construction; when managed, it returns a list backed by
     * the stored links.
     */
    var measurement: RealmList<ExerciseRealm> = realmListOf()
        get() {
            val handle = realmAccessor ?: return field
            val kClass = ExerciseRealm::class
            val companion = RealmClassLookup.find(kClass)
            // Element kind comes from the registered companion's own kind, not from schema
            // metadata as in the dictionary getter. No companion gives REALM_ANY for AnyValue and
            // PRIMITIVE otherwise.
            val kind = if (companion == null) {
                if (kClass == AnyValue::class) ItemKind.REALM_ANY else ItemKind.PRIMITIVE
            } else if (companion.kind() == ObjectType.EMBEDDED) ItemKind.EMBEDDED_OBJECT else ItemKind.REALM_OBJECT
            // The two false arguments are passed the same way by all three list accessors, in both
            // the getter and the setter.
            return ObjectHelper.managedList(handle, handle.metadata.property("measurement"), kClass, kind, false, false)
        }
        set(value) {
            // A detached assignment replaces the backing list reference itself; no elements are
            // copied.
            val handle = realmAccessor
            if (handle == null) {
                field = value
                return
            }
            val cache = LinkedHashMap<Any?, Any?>()
            val kClass = ExerciseRealm::class
            val companion = RealmClassLookup.find(kClass)
            val kind = if (companion == null) {
                if (kClass == AnyValue::class) ItemKind.REALM_ANY else ItemKind.PRIMITIVE
            } else if (companion.kind() == ObjectType.EMBEDDED) ItemKind.EMBEDDED_OBJECT else ItemKind.REALM_OBJECT
            // The stored list is resolved again so that the assignment edits it in place; the
            // column keeps its identity and only its contents change.
            val list = ObjectHelper.managedList(handle, handle.metadata.property("measurement"), kClass, kind, false, false)
            // Assigning the list to itself leaves it untouched
            if (value is ManagedList<*>) {
                if (realmcJNI.realm_equals(list.nativePointer.ptr, value.nativePointer.ptr)) {
                    return
                }
            }
            // Clear, then reinsert. Without the self-assignment check above, clear would empty the
            // very list that insertAll reads from, and the column would end up empty.
            list.clear()
            // Insertion starts at list.size, which is 0 after the clear, so the new contents keep
            // the order of value; for example, assigning [e1, e2] over a stored [e3] leaves [e1,
            // e2]. UpdatePolicy.ALL and one cache are passed for the whole insert.
            list.operator.insertAll(list.size, value, UpdatePolicy.ALL, cache)
        }

    /**
     * template uses the same list mechanics as measurement, for WorkoutRealm links in the column
     * template; setTemplates rebuilds it from ids.
     */
    var template: RealmList<WorkoutRealm> = realmListOf()
        get() {
            val handle = realmAccessor ?: return field
            val kClass = WorkoutRealm::class
            val companion = RealmClassLookup.find(kClass)
            val kind = if (companion == null) {
                if (kClass == AnyValue::class) ItemKind.REALM_ANY else ItemKind.PRIMITIVE
            } else if (companion.kind() == ObjectType.EMBEDDED) ItemKind.EMBEDDED_OBJECT else ItemKind.REALM_OBJECT
            return ObjectHelper.managedList(handle, handle.metadata.property("template"), kClass, kind, false, false)
        }
        set(value) {
            val handle = realmAccessor
            if (handle == null) {
                field = value
                return
            }
            val cache = LinkedHashMap<Any?, Any?>()
            val kClass = WorkoutRealm::class
            val companion = RealmClassLookup.find(kClass)
            val kind = if (companion == null) {
                if (kClass == AnyValue::class) ItemKind.REALM_ANY else ItemKind.PRIMITIVE
            } else if (companion.kind() == ObjectType.EMBEDDED) ItemKind.EMBEDDED_OBJECT else ItemKind.REALM_OBJECT
            val list = ObjectHelper.managedList(handle, handle.metadata.property("template"), kClass, kind, false, false)
            // The self-assignment guard works as in measurement: the same native list on both
            // sides returns before the clear.
            if (value is ManagedList<*>) {
                if (realmcJNI.realm_equals(list.nativePointer.ptr, value.nativePointer.ptr)) {
                    return
                }
            }
            list.clear()
            list.operator.insertAll(list.size, value, UpdatePolicy.ALL, cache)
        }

    /**
     * tag uses the same list mechanics as measurement, for TagRealm links in the column tag.
     */
    var tag: RealmList<TagRealm> = realmListOf()
        get() {
            val handle = realmAccessor ?: return field
            val kClass = TagRealm::class
            val companion = RealmClassLookup.find(kClass)
            val kind = if (companion == null) {
                if (kClass == AnyValue::class) ItemKind.REALM_ANY else ItemKind.PRIMITIVE
            } else if (companion.kind() == ObjectType.EMBEDDED) ItemKind.EMBEDDED_OBJECT else ItemKind.REALM_OBJECT
            return ObjectHelper.managedList(handle, handle.metadata.property("tag"), kClass, kind, false, false)
        }
        set(value) {
            val handle = realmAccessor
            if (handle == null) {
                field = value
                return
            }
            val cache = LinkedHashMap<Any?, Any?>()
            val kClass = TagRealm::class
            val companion = RealmClassLookup.find(kClass)
            val kind = if (companion == null) {
                if (kClass == AnyValue::class) ItemKind.REALM_ANY else ItemKind.PRIMITIVE
            } else if (companion.kind() == ObjectType.EMBEDDED) ItemKind.EMBEDDED_OBJECT else ItemKind.REALM_OBJECT
            val list = ObjectHelper.managedList(handle, handle.metadata.property("tag"), kClass, kind, false, false)
            // Assigning a managed list that is this very column is a no-op; a different managed
            // list is copied element by element.
            if (value is ManagedList<*>) {
                if (realmcJNI.realm_equals(list.nativePointer.ptr, value.nativePointer.ptr)) {
                    return
                }
            }
            list.clear()
            list.operator.insertAll(list.size, value, UpdatePolicy.ALL, cache)
        }

    /**
     * The Kotlin name is typeString and the stored column is type, as buildSchema and
     * propertyTypes map it; setType writes an enum constant's name here. The detached default is
     * an empty string.
     */
    var typeString: String = ""
        get() {
            val handle = realmAccessor ?: return field
            val key = handle.metadata.property("type").key
            val pointer = handle.objectPointer
            val value = realm_value_t()
            realmcJNI.realm_get_value(pointer.ptr, key, value.swigCPtr, value)
            val result: realm_value_t? = if (realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0) null else value
            // A stored null throws through the !!, as with id.
            return (if (result != null) {
                val text: String = realmcJNI.realm_value_t_string_get(result.swigCPtr, result)
                text
            } else null)!!
        }
        set(value) {
            val handle = realmAccessor
            if (handle == null) {
                field = value
                return
            }
            val pointer = handle.objectPointer
            val metadata = handle.metadata
            handle.checkValid()
            val key = metadata.property("type").key
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) PropertyId(primaryKeyProperty.key) else null
            if (primaryKey != null && PropertyId.equalsKey(key, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.value)!!.name
                Errors.raise("Cannot update primary key property '${handle.className}.$name'")
                return
            }
            // The string is written through the same allocator pattern as id. Unlike id, type is
            // not the primary key, so the guard lets the write through.
            val allocator = Allocators.create()
            val transport: String? = value
            if (transport == null) {
                val realmValue = allocator.nullTransport()
                realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
            } else {
                val realmValue = allocator.stringTransport(transport)
                realmcJNI.realm_set_value(pointer.ptr, key, realmValue.swigCPtr, realmValue, false)
            }
            allocator.free()
        }

    /**
     * Runs the primary constructor first, so a generated id is created and then replaced. The
     * object is still detached at this point, so the assignment sets only the backing field and
     * never meets the primary-key guard.
     */
    constructor(entityId: String) : this() {
        this.id = entityId
    }

    /**
     * Rebuilds template from ids in order. The list is cleared first, each id is looked up with a
     * query on id == $0, and ids with no matching workout are skipped. For ids [a, x, b] where
     * only a and b exist, template ends as [A, B]. A repeated id adds the same workout twice, and
     * an empty ids list leaves template empty.
     */
    fun setTemplates(transaction: RealmTransaction, ids: List<String>) {
        template.clear()
        for (templateId in ids) {
            // first().find() yields null when no row matches, and the elvis with continue skips
            // that id instead of adding null.
            val realm = transaction.query(WorkoutRealm::class, "id == \$0", templateId).first().find() as WorkoutRealm?
                ?: continue
            template.add(realm)
        }
    }

    /**
     * Copies the domain folder's names, index, three flags and creation date into this object; id,
     * type, the three link lists and both change timestamps are left as they are. It works
     * detached or managed, since each assignment goes through the accessors above.
     */
    fun update(folder: Folder) {
        val names = folder.name
        // Clearing before putAll makes the dictionary match folder.name; putAll alone would keep
        // names whose keys are absent from the new map. For example, a stored {en: A, de: B} with
        // a new {en: C} becomes {en: C}, not {en: C, de: B}.
        _nameDictionary.clear()
        _nameDictionary.putAll(names)
        index = folder.index
        collapsed = folder.collapsed
        isHidden = folder.isHidden
        isGlobal = folder.isGlobal
        // A null creation date is stored as null rather than leaving the previous value in place.
        val createdDate = folder.created
        _created = if (createdDate != null) DateUtils2.toInstant(createdDate) else null
    }

    /**
     * Stores the constant's name, so renaming a FolderType constant changes what is written for
     * new values, while existing rows keep the old text.
     */
    fun setType(type: FolderType) {
        typeString = type.name
    }

    /**
     * Two different instances are equal only when the other one is managed, both report the same
     * version and their object keys match. Detached copies with the same id are therefore never
     * equal to each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass rules out subclasses and other model types before the cast to
        // BaseModel.
        if (other != null && javaClass == other.javaClass) {
            other as BaseModel
            if (ObjectStates.isManaged(other) && ObjectStates.versionOf(this) == ObjectStates.versionOf(other)) {
                return ObjectIds.keyOf(this) == ObjectIds.keyOf(other)
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashing and the string form are both delegated to ObjectHelper, which receives the whole
        // object.
        return ObjectHelper.hashCodeOf(this)
    }

    override fun toString(): String {
        return ObjectHelper.toStringOf(this)
    }

    /**
     * Schema and reflection provider for the Folder table; each accessor-style override returns
     * one of the values declared at the end of the companion.
     */
    companion object : ClassInfo {
        override fun modelClass(): KClass<*> {
            return realmClass
        }

        /**
         * tableName and className return the same "Folder" text that buildSchema uses, so the
         * three names stay in step.
         */
        override fun tableName(): String {
            return className
        }

        override fun fields(): Map<String, Any> {
            return propertyTypes
        }

        override fun policy(): ObjectType {
            return objectType
        }

        /**
         * Builds the native schema. The class is named Folder with id as its primary key. Each
         * property entry gives the stored column name, the Kotlin property name when it differs
         * (empty otherwise), the property type, the collection kind and, for links, the target
         * class. The list below fixes the order in which the properties are handed over.
         */
        override fun buildSchema(): RealmClassImpl {
            val key = InteropUtils.defaultClassKey()
            val info = ClassSchemaInfo("Folder", "id", 13L, 0L, key, 0)
            val string = PropertyType.RLM_PROPERTY_TYPE_STRING
            val none = CollectionType.RLM_COLLECTION_TYPE_NONE
            val idProperty = PropertySchemaInfos.create("id", "", string, none, null, "", false, true, false)
            val nameDictionaryProperty = PropertySchemaInfos.create(
                "nameDictionary", "_nameDictionary", string, CollectionType.RLM_COLLECTION_TYPE_DICTIONARY, null, "",
                true, false, false
            )
            val indexProperty = PropertySchemaInfos.create(
                "index", "", PropertyType.RLM_PROPERTY_TYPE_INT, none, null, "", false, false, false
            )
            val bool = PropertyType.RLM_PROPERTY_TYPE_BOOL
            val collapsedProperty = PropertySchemaInfos.create("collapsed", "", bool, none, null, "", false, false, false)
            val hiddenProperty = PropertySchemaInfos.create("isHidden", "", bool, none, null, "", false, false, false)
            val globalProperty = PropertySchemaInfos.create("isGlobal", "", bool, none, null, "", false, false, false)
            val timestamp = PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP
            val lastChangedProperty = PropertySchemaInfos.create(
                "lastChanged", "_lastChanged", timestamp, none, null, "", false, false, false
            )
            val lastChangedOnServerProperty = PropertySchemaInfos.create(
                "lastChangedOnServer", "_lastChangedOnServer", timestamp, none, null, "", true, false, false
            )
            val createdProperty = PropertySchemaInfos.create(
                "created", "_created", timestamp, none, null, "", true, false, false
            )
            // The three link lists share the object property type and the list collection kind,
            // and differ only in column name and target class.
            val exerciseClass: KClass<*> = ExerciseRealm::class
            val objectLink = PropertyType.RLM_PROPERTY_TYPE_OBJECT
            val list = CollectionType.RLM_COLLECTION_TYPE_LIST
            val measurementProperty = PropertySchemaInfos.create(
                "measurement", "", objectLink, list, exerciseClass, "", false, false, false
            )
            val templateProperty = PropertySchemaInfos.create(
                "template", "", objectLink, list, WorkoutRealm::class, "", false, false, false
            )
            val tagProperty = PropertySchemaInfos.create(
                "tag", "", objectLink, list, TagRealm::class, "", false, false, false
            )
            // The Kotlin name typeString is recorded here because it differs from the column name
            // type, as with _nameDictionary, _lastChanged, _lastChangedOnServer and _created.
            val typeProperty = PropertySchemaInfos.create("type", "typeString", string, none, null, "", false, false, false)
            val properties = listOf(
                idProperty,
                nameDictionaryProperty,
                indexProperty,
                collapsedProperty,
                hiddenProperty,
                globalProperty,
                lastChangedProperty,
                lastChangedOnServerProperty,
                createdProperty,
                measurementProperty,
                templateProperty,
                tagProperty,
                typeProperty
            )
            return RealmClassImpl(info, properties)
        }

        /**
         * Returns a detached folder with a generated id and default values; a handle must be set
         * through setObjectRef before its accessors touch storage.
         */
        override fun newInstance(): Any {
            return FolderRealm()
        }

        /**
         * primaryKey returns the reference held in schemaInfo, so the primary key is read and
         * written through FolderRealm::id and its accessor.
         */
        override fun primaryKey(): KMutableProperty1<*, *> {
            return schemaInfo
        }

        val schemaInfo: KMutableProperty1<FolderRealm, String> = FolderRealm::id
        override val className: String = "Folder"
        /**
         * Keyed by stored column name, each entry pairs an element class with the Kotlin property.
         * For the lists and the dictionary the class is the element type, and type maps to
         * typeString. The keys and Kotlin names mirror buildSchema, so the two tables change
         * together.
         */
        override val propertyTypes: Map<String, Any> = mapOf(
            "id" to (String::class to FolderRealm::id),
            "nameDictionary" to (String::class to FolderRealm::_nameDictionary),
            "index" to (Int::class to FolderRealm::index),
            "collapsed" to (Boolean::class to FolderRealm::collapsed),
            "isHidden" to (Boolean::class to FolderRealm::isHidden),
            "isGlobal" to (Boolean::class to FolderRealm::isGlobal),
            "lastChanged" to (RealmInstant::class to FolderRealm::_lastChanged),
            "lastChangedOnServer" to (RealmInstant::class to FolderRealm::_lastChangedOnServer),
            "created" to (RealmInstant::class to FolderRealm::_created),
            "measurement" to (ExerciseRealm::class to FolderRealm::measurement),
            "template" to (WorkoutRealm::class to FolderRealm::template),
            "tag" to (TagRealm::class to FolderRealm::tag),
            "type" to (String::class to FolderRealm::typeString)
        )
        /**
         * Returned by policy. The link-list getters compare a companion's kind against
         * ObjectType.EMBEDDED, so a list of folders would treat each element as a plain object
         * link.
         */
        override val objectType: ObjectType = ObjectType.STANDARD
        override val realmClass: KClass<FolderRealm> = FolderRealm::class
    }
}
