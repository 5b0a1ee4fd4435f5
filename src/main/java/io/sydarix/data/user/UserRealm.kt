/*
 * Maps the stored User class onto a Kotlin model. Each property accessor first checks for an
 * optional native object handle. Without a handle, getters and setters use the backing fields.
 * Once setObjectRef supplies a handle, each getter finds the property key by name in the class
 * metadata, reads a realm_value_t through realmcJNI and converts it. Each setter checks the
 * object, refuses writes to the primary key, builds a transport from an allocator, calls
 * realm_set_value and frees the allocator. The set and list properties come from ObjectAccess on
 * each managed read, and the embedded goals link goes through ObjectMapping. The companion object
 * supplies the schema, the field map, the class kind and the primary key for this model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.user

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.github.xilinjia.krdb.types.RealmInstant
import java.util.Date
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import unnamed.Allocators
import unnamed.AnyValue
import unnamed.AnyValueTransport as AnyValueDispatch
import unnamed.BaseObject
import unnamed.ClassSpec as ClassDescriptor
import unnamed.ClassSchema
import unnamed.CollectionKind
import unnamed.AnyCollectionSetter as CollectionSetter
import unnamed.CompanionRegistry as CompanionLookup
import unnamed.Decimal128Value as DecimalValue
import unnamed.ElementKind
import unnamed.EntryFilter
import io.github.xilinjia.krdb.types.RealmInstant as EpochTimestamp
import unnamed.Assertions as ErrorHelper
import unnamed.InstantDates as InstantConversions
import unnamed.TimestampImpl as InstantValue
import unnamed.RealmValues as InteropValues
import unnamed.JsonProvider
import unnamed.RealmCollections as ManagedLists
import unnamed.ManagedObject
import unnamed.ManagedSets
import unnamed.MutableIntValue
import unnamed.ManagedCollections as ObjectAccess
import unnamed.ObjectHandle
import unnamed.ObjectIdValue
import unnamed.ObjectKind
import unnamed.ObjectMapping
import unnamed.AnyObjectSetter as ObjectSetter
import unnamed.RealmObjects as ObjectState
import unnamed.PersistedList as PersistentList
import unnamed.ManagedObjectWrapper as PersistentModel
import unnamed.PersistentSet
import unnamed.PredicateAdapter
import unnamed.PropertyInfos
import unnamed.PropertyType as PropertyKind
import unnamed.RealmClassInfo
import unnamed.ArgsBuffer as TransportAllocator
import unnamed.ValueConverters as TransportFactory
import com.google.gson.reflect.TypeToken
import unnamed.UpdatePolicy as UpdateMode
import unnamed.UserPreferences
import unnamed.UuidValue
import unnamed.UuidValueImpl
import unnamed.AnyPrimitiveSetter as ValueSetter

// Unmanaged instances keep their values in the backing fields; managed ones read and write
// through the attached object handle.
class UserRealm : PersistentModel, ManagedObject {

    /**
     * Primary key of the User class: the ClassDescriptor call in schema() and primaryKey() in the
     * companion both name id. The initializer value applies only to an unmanaged instance. A
     * managed read always goes to native storage and never looks at the backing field.
     */
    var id: String = ""
        get() {
            // The elvis return is the whole unmanaged path. With no handle attached, the getter
            // answers from the backing field and makes no native call.
            val objRef = realmObject ?: return field
            // The key is looked up by its schema name on every read. This string must equal the
            // first argument of the matching PropertyInfos.create entry in schema(), or the lookup
            // has nothing to find.
            val propertyKey = objRef.classMetadata.propertyByName("id").key
            val objectPointer = objRef.objectPointer
            // A new realm_value_t is created for each read, and realm_get_value fills it in place.
            // The call takes both the raw swigCPtr and the wrapper object, the way the SWIG-style
            // JNI signatures in this file are written.
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            // A transport of type 0 holds no value.
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            // A present value is read as a string with no further type check. This depends on
            // schema() declaring id with the string property type.
            val text: String? = if (result != null) {
                val stored: String = realmcJNI.realm_value_t_string_get(result.swigCPtr, result)
                stored
            } else {
                null
            }
            // id is a non-null String, so a stored value of type 0 turns into a
            // NullPointerException here through the !! operator.
            return text!!
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                // An unmanaged write only replaces the backing field. No validity check and no
                // primary-key guard apply, so an id can be assigned freely while no handle is
                // attached.
                field = value
                return
            }
            val metadata = objRef.classMetadata
            // checkValid runs on the handle before the property key is looked up and before any
            // transport is built.
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("id").key
            val primaryKey = metadata.primaryKeyProperty?.key
            // The key of the property being written is compared with the key of the class's
            // primary key. Because schema() declares id as the primary key, this comparison
            // matches for this very setter. A managed instance therefore never reaches the
            // realm_set_value call below, and only unmanaged instances accept a new id.
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                // The failure message is built from the class name and the primary key's name as
                // held in the metadata. If fail returns instead of throwing, the return after it
                // still skips the write.
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            // Allocators.newAllocator() is paired with the free() below. The transport passed to
            // realm_set_value is built by this allocator, so free() comes after the native call.
            val allocator = Allocators.newAllocator()
            val transport = allocator.stringTransport(value)
            // The last argument, false, is the same in every realm_set_value call in this class.
            realmcJNI.realm_set_value(objRef.objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            allocator.free()
        }

    /**
     * Nullable timestamp. It starts as null on an unmanaged instance, and a managed read returns
     * null when the stored value has type 0.
     */
    var created: RealmInstant? = null
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("created").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            if (result != null) {
                // A present value goes through InteropValues.timestampOf and is then wrapped in a
                // new InstantValue on every read. Callers get that wrapper back, not the object
                // they assigned.
                return InstantValue(InteropValues.timestampOf(result))
            }
            return null
        }
        set(value) {
            // The transport factory is used only by the ObjectId and UUID branches below. Every
            // other branch builds its transport from the allocator.
            val transportFactory = TransportFactory.DEFAULT
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            // The metadata and the object pointer are taken from the handle before checkValid
            // runs. The pointer is then used by whichever branch of the when below does the write.
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("created").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            // A new cache is made for each assignment. Only the ObjectSetter and the
            // CollectionSetters in the AnyValue branch receive it, so no state carries over from
            // one write to the next.
            val cache = LinkedHashMap<Any?, Any?>()
            // TransportAllocator gets the same byte argument in every timestamp setter of this
            // class. That value is passed through as it stands.
            val allocator = TransportAllocator(28.toByte())
            val boxed: Any? = value
            // The runtime type of the value chooses the transport. EpochTimestamp is an import
            // alias of RealmInstant, so assigning RealmInstant.from(10, 0) matches the
            // EpochTimestamp branch and writes a timestamp transport. Assigning null takes the
            // first branch and writes a null transport, which a later read turns back into null.
            when (boxed) {
                null -> {
                    val transport = allocator.nullTransport()
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is String -> {
                    val transport = allocator.stringTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ByteArray -> {
                    val transport = allocator.bytesTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Long -> {
                    val transport = allocator.longTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Boolean -> {
                    val transport = allocator.booleanTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is EpochTimestamp -> {
                    val transport = allocator.timestampTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Float -> {
                    val transport = allocator.floatTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Double -> {
                    val transport = allocator.doubleTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is DecimalValue -> {
                    val transport = allocator.decimalTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ObjectIdValue -> {
                    // The ObjectId is turned into bytes with toBytes() first, and its transport
                    // comes from transportFactory, not from the allocator.
                    val transport = transportFactory.objectIdTransport(boxed.toBytes())
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is UuidValue -> {
                    // This branch casts to UuidValueImpl to reach the raw bytes. Any other
                    // implementation of UuidValue throws ClassCastException here.
                    val transport = transportFactory.uuidTransport((boxed as UuidValueImpl).bytes)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ObjectHandle -> {
                    val transport = allocator.objectTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is MutableIntValue -> {
                    // A MutableIntValue is stored as the long returned by get() at the moment of
                    // the call. Later changes to that counter do not reach storage.
                    val transport = allocator.longTransport(boxed.get())
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                else -> {
                    // Values that matched none of the branches above go to the dispatcher only if
                    // they are AnyValue. Anything else is reported through ErrorHelper.fail with
                    // the value in the message.
                    if (boxed !is AnyValue) {
                        ErrorHelper.fail("Unsupported value for transport: $value")
                        return
                    }
                    // The dispatcher gets the allocator, the value and four setters bound to this
                    // handle and property key: one ValueSetter, one ObjectSetter and two
                    // CollectionSetters that share the cache. The byte arguments are different for
                    // each property in this class. Pass them through as they stand.
                    AnyValueDispatch.dispatch(
                        allocator,
                        boxed,
                        ValueSetter(objRef, propertyKey, 28.toByte()),
                        ObjectSetter(objRef, propertyKey, cache, 27.toByte()),
                        CollectionSetter(objRef, propertyKey, value, cache, 22.toByte()),
                        CollectionSetter(objRef, propertyKey, value, cache, 23.toByte())
                    )
                }
            }
            // free() runs after whichever branch did the write, so every transport built from this
            // allocator is still valid during its realm_set_value call.
            allocator.free()
        }

    /**
     * Nullable timestamp. It is read and written exactly like created. Only the property name and
     * the byte arguments given to the AnyValue setters differ.
     */
    var statisticsDate: RealmInstant? = null
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("statisticsDate").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            // Type 0 is tested before timestampOf runs, so an absent value comes back as null and
            // is never converted.
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            if (result != null) {
                return InstantValue(InteropValues.timestampOf(result))
            }
            return null
        }
        set(value) {
            val transportFactory = TransportFactory.DEFAULT
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            // As in every managed setter here, the metadata comes from the handle at the time of
            // the call and is not cached on the instance.
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("statisticsDate").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val cache = LinkedHashMap<Any?, Any?>()
            // This allocator has the same byte argument as the other timestamp setters. Only the
            // setters in the AnyValue branch get values specific to this property.
            val allocator = TransportAllocator(28.toByte())
            val boxed: Any? = value
            // The branch order matters only for values that match more than one type check. For a
            // RealmInstant value the EpochTimestamp branch is the first that matches.
            when (boxed) {
                null -> {
                    val transport = allocator.nullTransport()
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is String -> {
                    val transport = allocator.stringTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ByteArray -> {
                    val transport = allocator.bytesTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Long -> {
                    val transport = allocator.longTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Boolean -> {
                    val transport = allocator.booleanTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is EpochTimestamp -> {
                    val transport = allocator.timestampTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Float -> {
                    val transport = allocator.floatTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Double -> {
                    val transport = allocator.doubleTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is DecimalValue -> {
                    val transport = allocator.decimalTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ObjectIdValue -> {
                    val transport = transportFactory.objectIdTransport(boxed.toBytes())
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is UuidValue -> {
                    val transport = transportFactory.uuidTransport((boxed as UuidValueImpl).bytes)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ObjectHandle -> {
                    val transport = allocator.objectTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is MutableIntValue -> {
                    val transport = allocator.longTransport(boxed.get())
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                else -> {
                    if (boxed !is AnyValue) {
                        ErrorHelper.fail("Unsupported value for transport: $value")
                        return
                    }
                    // These four setters get the byte arguments that belong to statisticsDate.
                    // When you copy this block from another property, these values differ and must
                    // not be carried over.
                    AnyValueDispatch.dispatch(
                        allocator,
                        boxed,
                        ValueSetter(objRef, propertyKey, 29.toByte()),
                        ObjectSetter(objRef, propertyKey, cache, 22.toByte()),
                        CollectionSetter(objRef, propertyKey, value, cache, 12.toByte()),
                        CollectionSetter(objRef, propertyKey, value, cache, 13.toByte())
                    )
                }
            }
            // The allocator is released only after the native write. Moving free() above the when
            // would release transports before they are used.
            allocator.free()
        }

    /**
     * Unlike the other timestamps, an unmanaged instance starts with RealmInstant.from(0, 0),
     * which is zero seconds and zero nanoseconds after the Unix epoch, and not with null. Within
     * this class, only updateLastChanged assigns it, apart from direct assignment to the property.
     */
    var lastChanged: RealmInstant? = RealmInstant.from(0, 0)
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("lastChanged").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            // A managed read can still return null when the stored value has type 0, even though
            // the unmanaged default is not null.
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            if (result != null) {
                // The stored timestamp is rebuilt through timestampOf on every read, so two reads
                // return two separate InstantValue objects.
                return InstantValue(InteropValues.timestampOf(result))
            }
            return null
        }
        set(value) {
            val transportFactory = TransportFactory.DEFAULT
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            // checkValid is called only after the metadata and the pointer have been read from the
            // handle. It runs before any transport is built.
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("lastChanged").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val cache = LinkedHashMap<Any?, Any?>()
            // Each call to this setter gets its own allocator. Nothing is shared with other
            // timestamp setters that run at the same time.
            val allocator = TransportAllocator(28.toByte())
            val boxed: Any? = value
            // When updateLastChanged assigns the current time, the value is a RealmInstant and
            // ends in the EpochTimestamp branch.
            when (boxed) {
                null -> {
                    val transport = allocator.nullTransport()
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is String -> {
                    val transport = allocator.stringTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ByteArray -> {
                    val transport = allocator.bytesTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Long -> {
                    val transport = allocator.longTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Boolean -> {
                    val transport = allocator.booleanTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is EpochTimestamp -> {
                    val transport = allocator.timestampTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Float -> {
                    val transport = allocator.floatTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Double -> {
                    val transport = allocator.doubleTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is DecimalValue -> {
                    val transport = allocator.decimalTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ObjectIdValue -> {
                    val transport = transportFactory.objectIdTransport(boxed.toBytes())
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is UuidValue -> {
                    val transport = transportFactory.uuidTransport((boxed as UuidValueImpl).bytes)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ObjectHandle -> {
                    val transport = allocator.objectTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is MutableIntValue -> {
                    val transport = allocator.longTransport(boxed.get())
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                else -> {
                    if (boxed !is AnyValue) {
                        ErrorHelper.fail("Unsupported value for transport: $value")
                        return
                    }
                    // These byte arguments are the ones that belong to lastChanged. Only this
                    // AnyValue path uses them.
                    AnyValueDispatch.dispatch(
                        allocator,
                        boxed,
                        ValueSetter(objRef, propertyKey, 24.toByte()),
                        ObjectSetter(objRef, propertyKey, cache, 23.toByte()),
                        CollectionSetter(objRef, propertyKey, value, cache, 14.toByte()),
                        CollectionSetter(objRef, propertyKey, value, cache, 15.toByte())
                    )
                }
            }
            allocator.free()
        }

    /**
     * Nullable timestamp with the same conversions as created. In this class, nothing assigns it
     * except callers using its own setter.
     */
    var lastChangedOnServer: RealmInstant? = null
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("lastChangedOnServer").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            // As with the other timestamps, type 0 becomes null, and any other value is read as a
            // timestamp.
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            if (result != null) {
                return InstantValue(InteropValues.timestampOf(result))
            }
            return null
        }
        set(value) {
            val transportFactory = TransportFactory.DEFAULT
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("lastChangedOnServer").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val cache = LinkedHashMap<Any?, Any?>()
            // The allocator is created after the primary-key guard, so a rejected write never
            // allocates.
            val allocator = TransportAllocator(28.toByte())
            val boxed: Any? = value
            when (boxed) {
                null -> {
                    val transport = allocator.nullTransport()
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is String -> {
                    val transport = allocator.stringTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ByteArray -> {
                    val transport = allocator.bytesTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Long -> {
                    val transport = allocator.longTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Boolean -> {
                    val transport = allocator.booleanTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is EpochTimestamp -> {
                    val transport = allocator.timestampTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Float -> {
                    val transport = allocator.floatTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Double -> {
                    val transport = allocator.doubleTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is DecimalValue -> {
                    val transport = allocator.decimalTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ObjectIdValue -> {
                    val transport = transportFactory.objectIdTransport(boxed.toBytes())
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is UuidValue -> {
                    val transport = transportFactory.uuidTransport((boxed as UuidValueImpl).bytes)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ObjectHandle -> {
                    val transport = allocator.objectTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is MutableIntValue -> {
                    val transport = allocator.longTransport(boxed.get())
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                else -> {
                    if (boxed !is AnyValue) {
                        ErrorHelper.fail("Unsupported value for transport: $value")
                        return
                    }
                    // These are the AnyValue setters for lastChangedOnServer, with this property's
                    // own byte arguments.
                    AnyValueDispatch.dispatch(
                        allocator,
                        boxed,
                        ValueSetter(objRef, propertyKey, 25.toByte()),
                        ObjectSetter(objRef, propertyKey, cache, 24.toByte()),
                        CollectionSetter(objRef, propertyKey, value, cache, 16.toByte()),
                        CollectionSetter(objRef, propertyKey, value, cache, 17.toByte())
                    )
                }
            }
            allocator.free()
        }

    /**
     * Int property stored natively as a 64-bit integer. Its unmanaged default is 0.
     */
    var lastLaunchedBuild: Int = 0
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("lastLaunchedBuild").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            // The native integer comes back as a Long and is null when the stored value has type
            // 0.
            val number: Long? = if (result != null) realmcJNI.realm_value_t_integer_get(result.swigCPtr, result) else null
            // toInt keeps only the low 32 bits, so a stored 4294967297 reads back as 1. A stored
            // value of type 0 throws through !!.
            return number?.toInt()!!
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            // Widening to Long loses nothing: Int.MAX_VALUE 2147483647 is written as 2147483647L,
            // and -1 is written as -1L.
            val boxed: Long = value.toLong()
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("lastLaunchedBuild").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            if ((boxed as Any) is ByteArray) {
                val transport = allocator.bytesTransport(boxed as ByteArray)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                // The long transport carries the widened value into realm_set_value.
                val transport = allocator.longTransport(boxed)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * While the instance is unmanaged, elements go into the in-memory set from ManagedSets.newSet.
     * Once a handle is attached, the backing set is no longer returned. Each read asks
     * ObjectAccess.managedSet for a set bound to the native property.
     */
    val upgrades: PersistentSet<String> = ManagedSets.newSet<String>()
        get() {
            val objRef = realmObject ?: return field
            val elementClass = String::class
            // Element kind: a class without a registered companion becomes REALM_ANY if it is
            // AnyValue itself, and PRIMITIVE otherwise. A class that has a companion becomes
            // REALM_OBJECT. For String the result therefore depends on what companionOf returns
            // for it.
            val elementKind = if (CompanionLookup.companionOf(elementClass) == null) {
                if (elementClass == AnyValue::class) ElementKind.REALM_ANY else ElementKind.PRIMITIVE
            } else {
                ElementKind.REALM_OBJECT
            }
            // The property is found by name, so upgrades must match its schema() entry, which
            // declares a string set. The trailing false is passed as it stands.
            return ObjectAccess.managedSet(objRef, objRef.classMetadata.propertyByName("upgrades"), elementClass, elementKind, false)
        }

    /**
     * Nullable timestamp. It uses the same null check, timestampOf conversion and typed write
     * dispatch as created.
     */
    var proExpirationDate: RealmInstant? = null
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("proExpirationDate").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            // A present value is converted only after the type-0 test. An absent one returns null,
            // which is also the unmanaged default.
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            if (result != null) {
                return InstantValue(InteropValues.timestampOf(result))
            }
            return null
        }
        set(value) {
            val transportFactory = TransportFactory.DEFAULT
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("proExpirationDate").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val cache = LinkedHashMap<Any?, Any?>()
            // The allocator is built the same way as in the other timestamp setters. Only the
            // AnyValue setters below carry values specific to this property.
            val allocator = TransportAllocator(28.toByte())
            val boxed: Any? = value
            when (boxed) {
                null -> {
                    val transport = allocator.nullTransport()
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is String -> {
                    val transport = allocator.stringTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ByteArray -> {
                    val transport = allocator.bytesTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Long -> {
                    val transport = allocator.longTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Boolean -> {
                    val transport = allocator.booleanTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is EpochTimestamp -> {
                    val transport = allocator.timestampTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Float -> {
                    val transport = allocator.floatTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Double -> {
                    val transport = allocator.doubleTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is DecimalValue -> {
                    val transport = allocator.decimalTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ObjectIdValue -> {
                    val transport = transportFactory.objectIdTransport(boxed.toBytes())
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is UuidValue -> {
                    val transport = transportFactory.uuidTransport((boxed as UuidValueImpl).bytes)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ObjectHandle -> {
                    val transport = allocator.objectTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is MutableIntValue -> {
                    val transport = allocator.longTransport(boxed.get())
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                else -> {
                    if (boxed !is AnyValue) {
                        ErrorHelper.fail("Unsupported value for transport: $value")
                        return
                    }
                    // These are the AnyValue setters for proExpirationDate, with the byte
                    // arguments that belong to it.
                    AnyValueDispatch.dispatch(
                        allocator,
                        boxed,
                        ValueSetter(objRef, propertyKey, 26.toByte()),
                        ObjectSetter(objRef, propertyKey, cache, 25.toByte()),
                        CollectionSetter(objRef, propertyKey, value, cache, 18.toByte()),
                        CollectionSetter(objRef, propertyKey, value, cache, 19.toByte())
                    )
                }
            }
            allocator.free()
        }

    /**
     * Nullable timestamp handled like the other expiration date. It uses its own property name and
     * its own AnyValue byte arguments.
     */
    var mattExpirationDate: RealmInstant? = null
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("mattExpirationDate").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            // Type 0 becomes null here, the same way it does for every nullable timestamp in this
            // class.
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            if (result != null) {
                return InstantValue(InteropValues.timestampOf(result))
            }
            return null
        }
        set(value) {
            val transportFactory = TransportFactory.DEFAULT
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("mattExpirationDate").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val cache = LinkedHashMap<Any?, Any?>()
            // A new allocator is made for each call and freed at the end of the setter, after the
            // write.
            val allocator = TransportAllocator(28.toByte())
            val boxed: Any? = value
            when (boxed) {
                null -> {
                    val transport = allocator.nullTransport()
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is String -> {
                    val transport = allocator.stringTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ByteArray -> {
                    val transport = allocator.bytesTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Long -> {
                    val transport = allocator.longTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Boolean -> {
                    val transport = allocator.booleanTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is EpochTimestamp -> {
                    val transport = allocator.timestampTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Float -> {
                    val transport = allocator.floatTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is Double -> {
                    val transport = allocator.doubleTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is DecimalValue -> {
                    val transport = allocator.decimalTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ObjectIdValue -> {
                    val transport = transportFactory.objectIdTransport(boxed.toBytes())
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is UuidValue -> {
                    val transport = transportFactory.uuidTransport((boxed as UuidValueImpl).bytes)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is ObjectHandle -> {
                    val transport = allocator.objectTransport(boxed)
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                is MutableIntValue -> {
                    val transport = allocator.longTransport(boxed.get())
                    realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
                }
                else -> {
                    if (boxed !is AnyValue) {
                        ErrorHelper.fail("Unsupported value for transport: $value")
                        return
                    }
                    // These are the AnyValue setters for mattExpirationDate, with the byte
                    // arguments that belong to it.
                    AnyValueDispatch.dispatch(
                        allocator,
                        boxed,
                        ValueSetter(objRef, propertyKey, 27.toByte()),
                        ObjectSetter(objRef, propertyKey, cache, 26.toByte()),
                        CollectionSetter(objRef, propertyKey, value, cache, 20.toByte()),
                        CollectionSetter(objRef, propertyKey, value, cache, 21.toByte())
                    )
                }
            }
            allocator.free()
        }

    /**
     * Nullable string. Unlike the timestamp setters, its setter knows only two cases: a null
     * transport and a string transport.
     */
    var name: String? = null
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("name").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            if (result != null) {
                // A present value is returned exactly as realm_value_t_string_get delivers it.
                // Nothing is trimmed or converted.
                val text: String = realmcJNI.realm_value_t_string_get(result.swigCPtr, result)
                return text
            }
            return null
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val objectPointer = objRef.objectPointer
            val metadata = objRef.classMetadata
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("name").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            // Assigning null stores a null transport, so the next managed read takes the type-0
            // path and returns null.
            if (value == null) {
                val transport = allocator.nullTransport()
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                val transport = allocator.stringTransport(value)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * Nullable string with the same read and write path as name.
     */
    var username: String? = null
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("username").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            if (result != null) {
                val text: String = realmcJNI.realm_value_t_string_get(result.swigCPtr, result)
                return text
            }
            return null
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val objectPointer = objRef.objectPointer
            val metadata = objRef.classMetadata
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("username").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            // As with name, null and non-null values each get their own transport, and one
            // allocator covers both cases.
            if (value == null) {
                val transport = allocator.nullTransport()
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                val transport = allocator.stringTransport(value)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * Nullable string with the same read and write path as name. The code applies no format check
     * of any kind.
     */
    var email: String? = null
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("email").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            if (result != null) {
                val text: String = realmcJNI.realm_value_t_string_get(result.swigCPtr, result)
                return text
            }
            return null
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val objectPointer = objRef.objectPointer
            val metadata = objRef.classMetadata
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("email").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            // A null email is stored as a null transport, not as a string.
            if (value == null) {
                val transport = allocator.nullTransport()
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                val transport = allocator.stringTransport(value)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * Non-null Boolean. It is false for a new unmanaged instance, and a managed value of type 0
     * throws through !! on read.
     */
    var emailVerified: Boolean = false
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("emailVerified").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            // Every Boolean property in this class is read with realm_value_t__boolean_get, the
            // accessor whose name has a double underscore.
            val flag: Boolean? = if (result != null) realmcJNI.realm_value_t__boolean_get(result.swigCPtr, result) else null
            return flag!!
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            val boxed: Boolean = value
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("emailVerified").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            if ((boxed as Any) is ByteArray) {
                val transport = allocator.bytesTransport(boxed as ByteArray)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                // The boolean transport writes the value exactly as given, true or false.
                val transport = allocator.booleanTransport(boxed)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * Nullable string with the same read and write path as name.
     */
    var avatar: String? = null
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("avatar").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            if (result != null) {
                val text: String = realmcJNI.realm_value_t_string_get(result.swigCPtr, result)
                return text
            }
            return null
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val objectPointer = objRef.objectPointer
            val metadata = objRef.classMetadata
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("avatar").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            if (value == null) {
                val transport = allocator.nullTransport()
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                val transport = allocator.stringTransport(value)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * List of UserPurchaseRealm. In the unmanaged state, the list from ManagedLists.listOf holds
     * the elements, and it is not returned once a handle is attached.
     */
    val purchases: PersistentList<UserPurchaseRealm> = ManagedLists.listOf<UserPurchaseRealm>()
        get() {
            val objRef = realmObject ?: return field
            val elementClass = UserPurchaseRealm::class
            val companion = CompanionLookup.companionOf(elementClass)
            // The element kind is chosen in three ways. With no companion, it is REALM_ANY for
            // AnyValue and PRIMITIVE otherwise. A companion whose class kind is EMBEDDED gives
            // EMBEDDED_OBJECT. Any other companion gives REALM_OBJECT.
            val elementKind = if (companion == null) {
                if (elementClass == AnyValue::class) ElementKind.REALM_ANY else ElementKind.PRIMITIVE
            } else if (companion.getClassKind() == ObjectKind.EMBEDDED) {
                ElementKind.EMBEDDED_OBJECT
            } else {
                ElementKind.REALM_OBJECT
            }
            // managedList takes two trailing flags, both false here, while managedSet takes one.
            // The property is found by the name purchases, which schema() declares as an object
            // list of UserPurchaseRealm.
            return ObjectAccess.managedList(objRef, objRef.classMetadata.propertyByName("purchases"), elementClass, elementKind, false, false)
        }

    /**
     * Set of strings, resolved exactly like upgrades but bound to its own schema entry.
     */
    val availableLogins: PersistentSet<String> = ManagedSets.newSet<String>()
        get() {
            val objRef = realmObject ?: return field
            val elementClass = String::class
            val elementKind = if (CompanionLookup.companionOf(elementClass) == null) {
                if (elementClass == AnyValue::class) ElementKind.REALM_ANY else ElementKind.PRIMITIVE
            } else {
                ElementKind.REALM_OBJECT
            }
            // The set is fetched again through ObjectAccess.managedSet on every managed access.
            return ObjectAccess.managedSet(objRef, objRef.classMetadata.propertyByName("availableLogins"), elementClass, elementKind, false)
        }

    /**
     * Nullable embedded UserGoalsRealm. schema() declares goals as a single object property linked
     * to UserGoalsRealm.
     */
    var goals: UserGoalsRealm? = null
        get() {
            val objRef = realmObject ?: return field
            val objectPointer = objRef.objectPointer
            // Unlike the scalar getters, this getter calls checkValid before it reads anything.
            objRef.checkValid()
            val propertyKey = objRef.classMetadata.propertyByName("goals").key
            val transport = realm_value_t()
            // This first read only decides whether a value is present. Type 0 makes the result
            // null.
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val embedded: Any?
            if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) {
                embedded = null
            } else {
                // A present link is read again into a second transport. InteropValues.linkOf
                // converts it, and ObjectMapping.fromLink then builds a UserGoalsRealm tied to
                // this object's mediator and owner.
                val linkTransport = realm_value_t()
                realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, linkTransport.swigCPtr, linkTransport)
                embedded = ObjectMapping.fromLink(
                    InteropValues.linkOf(linkTransport),
                    UserGoalsRealm::class,
                    objRef.mediator,
                    objRef.owner
                )
            }
            // The cast narrows the Any? produced above to the declared nullable type.
            return embedded as UserGoalsRealm?
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            // The cache holds the objects already handled during this one assignment. It exists
            // only for the length of this call.
            val cache = LinkedHashMap<Any?, Any?>()
            objRef.checkValid()
            // No primary-key guard runs here. The write goes through realm_set_embedded or
            // setValueTransport, not through realm_set_value.
            val propertyKey = objRef.classMetadata.propertyByName("goals").key
            if (value != null) {
                // realm_set_embedded returns a native pointer to an embedded object stored under
                // goals on this parent. ObjectMapping.fromPointer wraps that pointer, and
                // assignEmbedded copies the given value into it with UpdateMode.ALL.
                val embeddedPointer = realmcJNI.realm_set_embedded(objRef.objectPointer.ptr, propertyKey)
                ObjectAccess.assignEmbedded(
                    ObjectMapping.fromPointer(LongPointerWrapper(embeddedPointer), value::class, objRef.mediator, objRef.owner),
                    value,
                    UpdateMode.ALL,
                    cache
                )
                // This early return means that only a null assignment reaches the null-transport
                // path below.
                return
            }
            val allocator = Allocators.newAllocator()
            // Clearing goals writes a null transport through ObjectAccess.setValueTransport, not
            // through realm_set_value directly.
            ObjectAccess.setValueTransport(objRef, propertyKey, allocator.nullTransport())
            allocator.free()
        }

    /**
     * Raw JSON text read by preferencesObject. A null here makes preferencesObject return default
     * preferences instead of parsing anything.
     */
    var preferences: String? = null
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("preferences").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            if (result != null) {
                val text: String = realmcJNI.realm_value_t_string_get(result.swigCPtr, result)
                return text
            }
            return null
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val objectPointer = objRef.objectPointer
            val metadata = objRef.classMetadata
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("preferences").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            // Null and non-null values get separate transports. The text is stored exactly as
            // given and is not checked for valid JSON.
            if (value == null) {
                val transport = allocator.nullTransport()
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                val transport = allocator.stringTransport(value)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * Int stored natively as a 64-bit integer. Reads cut it to Int with the same toInt rule as
     * lastLaunchedBuild.
     */
    var firstWeekday: Int = 0
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("firstWeekday").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            val number: Long? = if (result != null) realmcJNI.realm_value_t_integer_get(result.swigCPtr, result) else null
            // A stored value of type 0 throws through !!. A value outside the Int range keeps only
            // its low 32 bits.
            return number?.toInt()!!
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            // The Int is widened to Long before the primary-key guard runs, so the same boxed
            // value is the one that gets written.
            val boxed: Long = value.toLong()
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("firstWeekday").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            if ((boxed as Any) is ByteArray) {
                val transport = allocator.bytesTransport(boxed as ByteArray)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                val transport = allocator.longTransport(boxed)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * Boolean whose unmanaged default is true. A managed read returns the stored value and ignores
     * this default.
     */
    var autoTimerFullScreen: Boolean = true
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("autoTimerFullScreen").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            // A value of type 0 gives a null flag, and the !! on the next line turns it into an
            // exception.
            val flag: Boolean? = if (result != null) realmcJNI.realm_value_t__boolean_get(result.swigCPtr, result) else null
            return flag!!
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            val boxed: Boolean = value
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("autoTimerFullScreen").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            if ((boxed as Any) is ByteArray) {
                val transport = allocator.bytesTransport(boxed as ByteArray)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                val transport = allocator.booleanTransport(boxed)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * Int stored natively as a 64-bit integer. Its unmanaged default is 0.
     */
    var timerIncrementValue: Int = 0
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("timerIncrementValue").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            val number: Long? = if (result != null) realmcJNI.realm_value_t_integer_get(result.swigCPtr, result) else null
            // toInt cuts the stored Long to 32 bits. For example, 4294967296 reads back as 0.
            return number?.toInt()!!
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            val boxed: Long = value.toLong()
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("timerIncrementValue").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            // This setter builds the long transport directly, with no ByteArray test. The value
            // written is the same as in the other Int setters.
            val transport = allocator.longTransport(boxed)
            realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            allocator.free()
        }

    /**
     * Boolean whose unmanaged default is true. Only unmanaged instances see that initial value.
     */
    var soundEffects: Boolean = true
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("soundEffects").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            // The flag is read with the same boolean accessor as every other Boolean here, and a
            // missing value throws on the next line.
            val flag: Boolean? = if (result != null) realmcJNI.realm_value_t__boolean_get(result.swigCPtr, result) else null
            return flag!!
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            val boxed: Boolean = value
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("soundEffects").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            if ((boxed as Any) is ByteArray) {
                val transport = allocator.bytesTransport(boxed as ByteArray)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                val transport = allocator.booleanTransport(boxed)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * Boolean whose unmanaged default is true. Its read and write paths match soundEffects, apart
     * from the property name.
     */
    var neverSleep: Boolean = true
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("neverSleep").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            val flag: Boolean? = if (result != null) realmcJNI.realm_value_t__boolean_get(result.swigCPtr, result) else null
            return flag!!
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            val boxed: Boolean = value
            objRef.checkValid()
            // The key is found by the name neverSleep. That name must stay equal to its schema()
            // entry.
            val propertyKey = metadata.propertyByName("neverSleep").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            if ((boxed as Any) is ByteArray) {
                val transport = allocator.bytesTransport(boxed as ByteArray)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                val transport = allocator.booleanTransport(boxed)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * Boolean whose unmanaged default is true. It uses the same accessor pattern as the other
     * Boolean properties.
     */
    var timerVibrate: Boolean = true
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("timerVibrate").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            val flag: Boolean? = if (result != null) realmcJNI.realm_value_t__boolean_get(result.swigCPtr, result) else null
            return flag!!
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            val boxed: Boolean = value
            objRef.checkValid()
            // The guard compares keys, not names. It passes here unless the metadata reports this
            // property as the primary key.
            val propertyKey = metadata.propertyByName("timerVibrate").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            if ((boxed as Any) is ByteArray) {
                val transport = allocator.bytesTransport(boxed as ByteArray)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                val transport = allocator.booleanTransport(boxed)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * Boolean whose unmanaged default is false. Apart from the default, it is read and written
     * like the other flags.
     */
    var previousSetFromSameTemplate: Boolean = false
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("previousSetFromSameTemplate").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            val flag: Boolean? = if (result != null) realmcJNI.realm_value_t__boolean_get(result.swigCPtr, result) else null
            return flag!!
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            val boxed: Boolean = value
            objRef.checkValid()
            // The key is found by the name previousSetFromSameTemplate, which is also its entry in
            // fieldMap and in schema().
            val propertyKey = metadata.propertyByName("previousSetFromSameTemplate").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            if ((boxed as Any) is ByteArray) {
                val transport = allocator.bytesTransport(boxed as ByteArray)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                val transport = allocator.booleanTransport(boxed)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * Int stored natively as a 64-bit integer. It is read with the same toInt rule and written
     * with the same toLong widening as the other Int properties.
     */
    var restTimerSound: Int = 0
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("restTimerSound").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            val number: Long? = if (result != null) realmcJNI.realm_value_t_integer_get(result.swigCPtr, result) else null
            return number?.toInt()!!
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            // Widening keeps the value exactly. For example, 3 is written as 3L.
            val boxed: Long = value.toLong()
            objRef.checkValid()
            val propertyKey = metadata.propertyByName("restTimerSound").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            if ((boxed as Any) is ByteArray) {
                val transport = allocator.bytesTransport(boxed as ByteArray)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                val transport = allocator.longTransport(boxed)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * Boolean whose unmanaged default is false. It is the last property in fieldMap and in
     * schema().
     */
    var lockCompletedSets: Boolean = false
        get() {
            val objRef = realmObject ?: return field
            val propertyKey = objRef.classMetadata.propertyByName("lockCompletedSets").key
            val objectPointer = objRef.objectPointer
            val transport = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport)
            val result = if (realmcJNI.realm_value_t_type_get(transport.swigCPtr, transport) == 0) null else transport
            val flag: Boolean? = if (result != null) realmcJNI.realm_value_t__boolean_get(result.swigCPtr, result) else null
            return flag!!
        }
        set(value) {
            val objRef = realmObject
            if (objRef == null) {
                field = value
                return
            }
            val metadata = objRef.classMetadata
            val objectPointer = objRef.objectPointer
            val boxed: Boolean = value
            objRef.checkValid()
            // The key is found by the name lockCompletedSets, the last name in the schema list.
            val propertyKey = metadata.propertyByName("lockCompletedSets").key
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && propertyKey == primaryKey) {
                val primaryKeyName = metadata.propertyByKey(primaryKey)!!.name
                ErrorHelper.fail("Cannot update primary key property '${objRef.className}.$primaryKeyName'")
                return
            }
            val allocator = Allocators.newAllocator()
            if ((boxed as Any) is ByteArray) {
                val transport = allocator.bytesTransport(boxed as ByteArray)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            } else {
                val transport = allocator.booleanTransport(boxed)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.swigCPtr, transport, false)
            }
            allocator.free()
        }

    /**
     * Apart from the backing fields, this is the only per-instance state the accessors read. Each
     * of them tests it first.
     */
    private var realmObject: ObjectHandle? = null

    /**
     * Stamps lastChanged with the current wall-clock time, converted from Date by
     * InstantConversions.toInstant. The value goes through the lastChanged setter. A managed
     * instance gets the validity and primary-key checks and a native write. An unmanaged instance
     * only has its backing field replaced.
     */
    fun updateLastChanged() {
        lastChanged = InstantConversions.toInstant(Date())
    }

    /**
     * Builds a new UserPreferences on every access. Changes made to the returned object are not
     * written back to preferences unless a caller assigns new text to that property.
     */
    val preferencesObject: UserPreferences
        get() {
            // With no stored JSON, the result is a default-constructed UserPreferences whose name
            // is the user id.
            if (preferences == null) {
                val defaults = UserPreferences()
                defaults.name = id
                return defaults
            }
            // JsonProvider.converter does the parsing. The class name TypeToken.get gives it the
            // target type.
            val converter = JsonProvider.converter
            // The preferences getter is called a second time here, so on a managed instance the
            // property is fetched from storage twice.
            val json = preferences
            val parsed = converter.fromJson(json, TypeToken.get(UserPreferences::class.java))
            // The result is cast to the non-null UserPreferences type. If the converter returns
            // null, for example for a JSON document that is just null, this cast throws.
            val result = parsed as UserPreferences
            // name is always overwritten with id, whatever value the JSON held.
            result.name = id
            // Each list in availablePlates is filtered in place with removeIf, and the safe call
            // skips null lists. The byte arguments of EntryFilter and PredicateAdapter are passed
            // through as they stand.
            for (entry in result.availablePlates.entries) {
                val value = entry.value
                val filter = EntryFilter(8.toByte())
                value?.removeIf(PredicateAdapter(filter, 1.toByte()))
            }
            return result
        }

    /**
     * The same reference is always equal to itself. Otherwise both objects must have the same
     * runtime class, the other must be managed, and ObjectState.versionOf must agree before
     * ObjectMapping.identityOf is compared. Every other case is unequal, including two separate
     * unmanaged instances with identical values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && javaClass == other.javaClass) {
            val otherObject = other as BaseObject
            if (ObjectState.isManaged(otherObject) && ObjectState.versionOf(this) == ObjectState.versionOf(otherObject)) {
                return ObjectMapping.identityOf(this) == ObjectMapping.identityOf(otherObject)
            }
        }
        return false
    }

    /**
     * The hash comes from ObjectAccess.hashCodeOf, not from the properties declared in this class.
     */
    override fun hashCode(): Int =
        ObjectAccess.hashCodeOf(this)

    /**
     * Switches every accessor between the backing fields and native
     * storage. Managed writes never touch the backing fields, so passing null brings back the
     * values they held before the handle was attached.
     */
    override fun setObjectRef(handle: ObjectHandle?) {
        // Attaching or detaching is a single field assignment. Every later accessor call takes the
        // path this value selects.
        realmObject = handle
    }

    /**
     * Returns null for an unmanaged instance, which is the same test the accessors use to choose
     * their path.
     */
    override fun getObjectRef(): ObjectHandle? =
        realmObject

    /**
     * The text comes from ObjectAccess.describe, not from building it out of the properties here.
     */
    override fun toString(): String =
        ObjectAccess.describe(this)

    /**
     * Class-level description of User exposed through RealmClassInfo: the stored name, the Kotlin
     * class, the property map, the kind, the schema, the primary key, and a factory for unmanaged
     * instances.
     */
    companion object : RealmClassInfo {
        private val userClass: KClass<UserRealm> = UserRealm::class

        // The stored class name is User, which is not the Kotlin name UserRealm. className()
        // returns this value, and schema() passes the same literal to ClassDescriptor.
        private val schemaName: String = "User"

        // Maps each schema property name to a KClass and a property reference. For the
        // collections, the KClass is the element type: String for upgrades and availableLogins,
        // and UserPurchaseRealm for purchases. For goals it is the embedded class. The map has 27
        // entries, in the same order as the property list in schema().
        private val fieldMap: Map<String, Pair<KClass<*>, KProperty1<UserRealm, *>>> = mapOf(
            "id" to (String::class to UserRealm::id),
            "created" to (RealmInstant::class to UserRealm::created),
            "statisticsDate" to (RealmInstant::class to UserRealm::statisticsDate),
            "lastChanged" to (RealmInstant::class to UserRealm::lastChanged),
            "lastChangedOnServer" to (RealmInstant::class to UserRealm::lastChangedOnServer),
            "lastLaunchedBuild" to (Int::class to UserRealm::lastLaunchedBuild),
            "upgrades" to (String::class to UserRealm::upgrades),
            "proExpirationDate" to (RealmInstant::class to UserRealm::proExpirationDate),
            "mattExpirationDate" to (RealmInstant::class to UserRealm::mattExpirationDate),
            "name" to (String::class to UserRealm::name),
            "username" to (String::class to UserRealm::username),
            "email" to (String::class to UserRealm::email),
            "emailVerified" to (Boolean::class to UserRealm::emailVerified),
            "avatar" to (String::class to UserRealm::avatar),
            "purchases" to (UserPurchaseRealm::class to UserRealm::purchases),
            "availableLogins" to (String::class to UserRealm::availableLogins),
            "goals" to (UserGoalsRealm::class to UserRealm::goals),
            "preferences" to (String::class to UserRealm::preferences),
            "firstWeekday" to (Int::class to UserRealm::firstWeekday),
            "autoTimerFullScreen" to (Boolean::class to UserRealm::autoTimerFullScreen),
            "timerIncrementValue" to (Int::class to UserRealm::timerIncrementValue),
            "soundEffects" to (Boolean::class to UserRealm::soundEffects),
            "neverSleep" to (Boolean::class to UserRealm::neverSleep),
            "timerVibrate" to (Boolean::class to UserRealm::timerVibrate),
            "previousSetFromSameTemplate" to (Boolean::class to UserRealm::previousSetFromSameTemplate),
            "restTimerSound" to (Int::class to UserRealm::restTimerSound),
            "lockCompletedSets" to (Boolean::class to UserRealm::lockCompletedSets),
        )

        // Points at id, the same property that ClassDescriptor in schema() names as primary key.
        // The setters' primary-key guard relies on the runtime metadata agreeing with it.
        private val primaryKeyProperty: KMutableProperty1<UserRealm, String> = UserRealm::id

        // User is a STANDARD class, not EMBEDDED. Element-kind code such as the one in purchases
        // checks for that difference.
        private val classKind: ObjectKind = ObjectKind.STANDARD

        override fun className(): String = schemaName

        override fun modelClass(): KClass<*> = userClass

        // Returns the same map instance on every call.
        override fun fields(): Map<String, Pair<KClass<*>, KProperty1<UserRealm, *>>> = fieldMap

        override fun kind(): ObjectKind = classKind

        // Builds a new ClassSchema on each call from one ClassDescriptor and one PropertyInfos
        // entry per property.
        override fun schema(): ClassSchema {
            val classKey = InteropValues.defaultClassKey()
            // The descriptor names the class User and its primary key id. The other arguments,
            // including the class key from InteropValues.defaultClassKey(), are passed as they
            // stand.
            val classInfo = ClassDescriptor("User", "id", 27L, 0L, classKey, 0)
            val stringType = PropertyKind.RLM_PROPERTY_TYPE_STRING
            val single = CollectionKind.RLM_COLLECTION_TYPE_NONE
            val timestampType = PropertyKind.RLM_PROPERTY_TYPE_TIMESTAMP
            val intType = PropertyKind.RLM_PROPERTY_TYPE_INT
            val setKind = CollectionKind.RLM_COLLECTION_TYPE_SET
            val boolType = PropertyKind.RLM_PROPERTY_TYPE_BOOL
            val objectType = PropertyKind.RLM_PROPERTY_TYPE_OBJECT
            // The first argument of each entry must equal the name the accessors pass to
            // propertyByName. upgrades and availableLogins use the set collection kind, purchases
            // is an object list of UserPurchaseRealm, and goals is a single object link to
            // UserGoalsRealm. Of the 27 entries, only id sets the second boolean flag.
            val properties = listOf(
                PropertyInfos.create("id", "", stringType, single, null, "", false, true, false),
                PropertyInfos.create("created", "_created", timestampType, single, null, "", true, false, false),
                PropertyInfos.create("statisticsDate", "_statisticsDate", timestampType, single, null, "", true, false, false),
                PropertyInfos.create("lastChanged", "_lastChanged", timestampType, single, null, "", false, false, false),
                PropertyInfos.create("lastChangedOnServer", "_lastChangedOnServer", timestampType, single, null, "", true, false, false),
                PropertyInfos.create("lastLaunchedBuild", "", intType, single, null, "", false, false, false),
                PropertyInfos.create("upgrades", "", stringType, setKind, null, "", false, false, false),
                PropertyInfos.create("proExpirationDate", "_proExpirationDate", timestampType, single, null, "", true, false, false),
                PropertyInfos.create("mattExpirationDate", "_mattExpirationDate", timestampType, single, null, "", true, false, false),
                PropertyInfos.create("name", "", stringType, single, null, "", true, false, false),
                PropertyInfos.create("username", "", stringType, single, null, "", true, false, false),
                PropertyInfos.create("email", "", stringType, single, null, "", true, false, false),
                PropertyInfos.create("emailVerified", "", boolType, single, null, "", false, false, false),
                PropertyInfos.create("avatar", "", stringType, single, null, "", true, false, false),
                PropertyInfos.create("purchases", "", objectType, CollectionKind.RLM_COLLECTION_TYPE_LIST, UserPurchaseRealm::class, "", false, false, false),
                PropertyInfos.create("availableLogins", "", stringType, setKind, null, "", false, false, false),
                PropertyInfos.create("goals", "", objectType, single, UserGoalsRealm::class, "", true, false, false),
                PropertyInfos.create("preferences", "preferencesJson", stringType, single, null, "", true, false, false),
                PropertyInfos.create("firstWeekday", "", intType, single, null, "", false, false, false),
                PropertyInfos.create("autoTimerFullScreen", "", boolType, single, null, "", false, false, false),
                PropertyInfos.create("timerIncrementValue", "", intType, single, null, "", false, false, false),
                PropertyInfos.create("soundEffects", "", boolType, single, null, "", false, false, false),
                PropertyInfos.create("neverSleep", "", boolType, single, null, "", false, false, false),
                PropertyInfos.create("timerVibrate", "", boolType, single, null, "", false, false, false),
                PropertyInfos.create("previousSetFromSameTemplate", "", boolType, single, null, "", false, false, false),
                PropertyInfos.create("restTimerSound", "", intType, single, null, "", false, false, false),
                PropertyInfos.create("lockCompletedSets", "", boolType, single, null, "", false, false, false),
            )
            // The descriptor and the property list are combined into the ClassSchema returned to
            // the caller.
            return ClassSchema(classInfo, properties)
        }

        // Returns an unmanaged UserRealm holding the initializer defaults. It has no handle until
        // setObjectRef is called.
        override fun newInstance(): Any = UserRealm()

        // Exposes id through the mutable property reference stored above, widened to
        // KProperty1<UserRealm, *>.
        override fun primaryKey(): KProperty1<UserRealm, *> = primaryKeyProperty
    }
}
