// LongPointerWrapper.ptr is internal to the interop library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.exercises

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.github.xilinjia.krdb.types.RealmInstant
import org.mongodb.kbson.BsonDecimal128
import java.util.Date
import kotlin.reflect.KClass
import unnamed.ClassSpec as ClassDescriptor
import unnamed.CollectionType
import unnamed.AnyPrimitiveSetter as ColumnCallback
import io.github.xilinjia.krdb.types.RealmInstant as DateHolder
import io.github.xilinjia.krdb.types.RealmInstant as Decimal128
import unnamed.DictionaryFactory
import unnamed.PersistedDictionary as ExtendedMap
import unnamed.ArgsBuffer as FlowCollectorHolder
import unnamed.InstantDates
import unnamed.ManagedCollections
import unnamed.AnyValue as ManagedObject
import unnamed.ManagedObjectWrapper
import unnamed.AnyObjectSetter as MapCallback
import unnamed.MapCopyUtils
import unnamed.Assertions as MultiTypeDispatcher
import unnamed.MutableSource
import unnamed.AnyCollectionSetter as ObjectCallback
import unnamed.AnyValueTransport as ObjectCopier
import unnamed.ObjectIdValue as ObjectIdWrapper
import unnamed.ElementKind as ObjectKind
import unnamed.ObjectPair
import unnamed.ObjectRef
import unnamed.ObjectType
import unnamed.PrimaryKey
import unnamed.PropertyFactory as PropertyBuilder
import unnamed.PropertyType
import unnamed.RealmClassImpl
import unnamed.RealmClassInfo
import unnamed.RealmClassLookup
import unnamed.TimestampImpl as RealmInstantImpl
import unnamed.MutableIntValue as RealmMutableInt
import unnamed.RealmObject
import unnamed.ObjectState as RealmObjectCompanion
import unnamed.RealmObjectFactory
import unnamed.ValueConverters as ShareHelper
import unnamed.BufferFactory as StringBuilders
import unnamed.TagColorProperty
import unnamed.TagCreatedProperty
import unnamed.TagIdProperty
import unnamed.TagIsGlobalProperty
import unnamed.TagIsHiddenProperty
import unnamed.TagLastChangedOnServerProperty
import unnamed.TagNameDictionaryProperty
import unnamed.TagRealmLastChangedProperty
import unnamed.TagSchemaInfo
import unnamed.RealmValues as TimestampUtils
import unnamed.UuidValueImpl as UuidBase
import unnamed.UuidValue as UuidWrapper
import unnamed.WorkTask

/**
 * Model for the Tag table that works in two modes. While realmObject is null, every property reads
 * and writes its own Kotlin backing field. After setRealmObject attaches a reference, getters and
 * setters go through native value calls on that object's column keys. Those column keys are looked
 * up by property name in obj.classSchema on each access.
 */
class TagRealm() : RealmObject, ManagedObjectWrapper {
    /**
     * Describes the Tag table to the schema layer: its name, model class, property map, schema
     * info and policy. It also builds the native class description, and createInstance hands out
     * new, unattached instances.
     */
    companion object: RealmClassInfo {
        const val TABLE_NAME = "Tag"

        @JvmField
        val modelClass: KClass<*> = TagRealm::class

        @JvmField
        val PROPERTIES: Map<String, Any?> = run {
            MapCopyUtils.mapOf(
                ObjectPair("id", ObjectPair(String::class, TagIdProperty.ID)),
                ObjectPair("nameDictionary", ObjectPair(
                    String::class,
                    TagNameDictionaryProperty
                )),
                ObjectPair("isGlobal", ObjectPair(Boolean::class, TagIsGlobalProperty)),
                ObjectPair("isHidden", ObjectPair(Boolean::class, TagIsHiddenProperty)),
                ObjectPair("color", ObjectPair(String::class, TagColorProperty)),
                ObjectPair("created", ObjectPair(
                    DateHolder::class,
                    TagCreatedProperty
                )),
                ObjectPair("lastChanged", ObjectPair(
                    DateHolder::class,
                    TagRealmLastChangedProperty.LAST_CHANGED
                )),
                ObjectPair("lastChangedOnServer", ObjectPair(
                    DateHolder::class,
                    TagLastChangedOnServerProperty
                ))
            )
        }

        override fun tableName(): String {
            return TABLE_NAME
        }

        override fun modelClass(): KClass<*> {
            return modelClass
        }

        override fun properties(): Map<String, Any?> {
            return PROPERTIES
        }

        override fun schemaInfo(): MutableSource {
            return SCHEMA_INFO
        }

        override fun policy(): ObjectType {
            return POLICY
        }

        /**
         * Builds the class description from the table name, "id" as the primary key name and the
         * numeric arguments as they stand. It then adds eight property descriptors whose names
         * must match the keys of PROPERTIES and the strings passed to getProperty throughout this
         * class.
         */
        override fun buildClassInfo(): RealmClassImpl {
            val timestamp = TimestampUtils.defaultClassKey()
            val classDef = ClassDescriptor(
                TABLE_NAME,
                "id",
                8.toLong(),
                0.toLong(),
                timestamp,
                0
            )

            // nameDictionary is the only descriptor with a dictionary collection type; all others
            // use RLM_COLLECTION_TYPE_NONE. id is the only one whose second trailing flag is true.
            // The first trailing flag is set for nameDictionary, color, created and
            // lastChangedOnServer.
            val properties = listOf(
                PropertyBuilder.create("id", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, true, false),
                PropertyBuilder.create("nameDictionary", "_nameDictionary", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_DICTIONARY, null, "", true, false, false),
                PropertyBuilder.create("isGlobal", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false),
                PropertyBuilder.create("isHidden", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false),
                PropertyBuilder.create("color", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false),
                PropertyBuilder.create("created", "_created", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false),
                PropertyBuilder.create("lastChanged", "_lastChanged", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false),
                PropertyBuilder.create("lastChangedOnServer", "_lastChangedOnServer", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false),
            )

            return RealmClassImpl(classDef, properties)
        }

        /**
         * The returned instance has realmObject null, so it starts in local mode with the default
         * field values until setRealmObject is called.
         */
        override fun createInstance(): Any {
            return TagRealm()
        }

        /**
         * Returned by schemaInfo(); POLICY below is returned by policy().
         */
        @JvmField
        val SCHEMA_INFO = TagSchemaInfo
        @JvmField
        val POLICY = ObjectType.STANDARD
    }
    /**
     * Null means unattached. Every accessor checks this first and falls back to the backing field,
     * so assigning it switches all properties between local and native storage at once.
     */
    private var realmObject: ObjectRef? = null
    override fun setRealmObject(id: ObjectRef?) {
        this.realmObject = id
    }
    override fun getRealmObject(): ObjectRef? {
        return realmObject
    }
    /**
     * Two instances are equal only when both are TagRealm, both pass
     * RealmObjectCompanion.isValidObject, and getId returns equal values. For attached objects,
     * getId reads the native column each time.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TagRealm) {
            return false
        }

        if (!RealmObjectCompanion.isValidObject(this) || !RealmObjectCompanion.isValidObject(other)) {
            return false
        }

        val ourId = this.getId()
        val otherId = other.getId()
        return ourId == otherId
    }



    /**
     * Uses the same id as equals, so objects with equal ids hash alike. For id "a", "a".hashCode()
     * is 97, giving 97 + 527 = 624. If getId returns null, the !! throws a NullPointerException.
     */
    override fun hashCode(): Int {
        return getId()!!.hashCode() + 527
    }

    /**
     * Local id, used by getId and setId only while realmObject is null; the secondary constructor
     * fills it.
     */
    private var id: String = ""
    // Updatable
    private var nameDictionary: ExtendedMap<String?> = DictionaryFactory.emptyDictionary()
    // Updatable
    var isGlobal: Boolean = false
        get() {
            // Unattached instances return the local field without touching native code.
            val obj = realmObject ?: return field
            val clazz = obj.classSchema
            val key = clazz.getProperty("isGlobal").columnKey
            val ptr = obj.pointer
            val value = readValue(ptr, key)
            // readValue returns null when the column's value type reads as 0. In that case the !!
            // throws instead of yielding a default false.
            return (if (value != null) realmcJNI.realm_value_t__boolean_get(value.a, value) else null)!!
        }
        set(value) {
            // While unattached, the assignment only updates the local field; nothing is written
            // natively until an object is attached.
            val obj = realmObject
            if (obj == null) {
                field = value
                return
            }
            val clazz = obj.classSchema
            val ptr = obj.pointer
            // Runs before the key lookup and the write, so a failure there stops the setter before
            // any native value is built.
            obj.ensureWritable()
            val key = clazz.getProperty("isGlobal").columnKey

            // Rejects writes to whatever column the schema reports as primary key. The check
            // compares this property's column key with the primary key's column key.
            val pk = clazz.primaryKeyProperty?.let { PrimaryKey(it.columnKey) }
            if (pk != null && PrimaryKey.isPrimaryKey(key, pk)) {
                val propName = clazz.getPropertyByKey(pk.value).name
                throwIllegalArgument(
                    "Cannot update primary key property '" + obj.className + "." + propName + "'"
                )
                return
            }
            val holder = StringBuilders.create()
            val boxed: Any = value
            when (boxed) {
                is ByteArray -> {
                    val realmValue = holder.binaryValue(boxed)
                    setValue(ptr, key, realmValue)
                }

                else -> {
                    // A Boolean is not a ByteArray, so assignments reach this branch and encode
                    // the value with boolValue.
                    val realmValue = holder.boolValue(value)
                    setValue(ptr, key, realmValue)
                }
            }
            // Called only after setValue has consumed the value produced by this holder.
            holder.finish()
        }
    // Updatable
    var isHidden: Boolean = false
        get() {
            // Same read path as isGlobal. A column whose value type reads as 0 makes the !! throw.
            val obj = realmObject ?: return field
            val clazz = obj.classSchema
            val key = clazz.getProperty("isHidden").columnKey
            val ptr = obj.pointer
            val value = readValue(ptr, key)
            return (if (value != null) realmcJNI.realm_value_t__boolean_get(value.a, value) else null)!!
        }
        set(value) {
            // Same write path as the isGlobal setter, using the isHidden column key.
            val obj = realmObject
            if (obj == null) {
                field = value
                return
            }
            val clazz = obj.classSchema
            val ptr = obj.pointer
            obj.ensureWritable()
            val key = clazz.getProperty("isHidden").columnKey

            val pk = clazz.primaryKeyProperty?.let { PrimaryKey(it.columnKey) }
            if (pk != null && PrimaryKey.isPrimaryKey(key, pk)) {
                val propName = clazz.getPropertyByKey(pk.value).name
                throwIllegalArgument(
                    "Cannot update primary key property '" + obj.className + "." + propName + "'"
                )
                return
            }
            val holder = StringBuilders.create()
            val boxed: Any = value
            when (boxed) {
                is ByteArray -> {
                    val realmValue = holder.binaryValue(boxed)
                    setValue(ptr, key, realmValue)
                }

                else -> {
                    val realmValue = holder.boolValue(value)
                    setValue(ptr, key, realmValue)
                }
            }
            holder.finish()
        }
    // Updatable
    var color: String? = null
        get() {
            val obj = realmObject
            if (obj == null) {
                return field
            }
            val clazz = obj.classSchema
            val key = clazz.getProperty("color").columnKey
            val ptr = obj.pointer
            val value = readValue(ptr, key)
            return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
        }
        set(value) {
            val obj = realmObject
            if (obj == null) {
                field = value
                return
            }
            val clazz = obj.classSchema
            val ptr = obj.pointer
            obj.ensureWritable()
            val key = clazz.getProperty("color").columnKey

            val pk = clazz.primaryKeyProperty?.let { PrimaryKey(it.columnKey) }
            if (pk != null && PrimaryKey.isPrimaryKey(key, pk)) {
                val propName = clazz.getPropertyByKey(pk.value).name
                throwIllegalArgument(
                    "Cannot update primary key property '" + obj.className + "." + propName + "'"
                )
                return
            }
            val holder = StringBuilders.create()
            // A null color is written as an explicit null value through the holder, not skipped,
            // so assigning null clears the stored string.
            val realmValue = if (value == null) {
                holder.nullValue()
            } else {
                holder.stringValue(value)
            }
            setValue(ptr, key, realmValue)
            holder.finish()
        }
    // Updatable
    var created: DateHolder? = InstantDates.toInstant(Date())
        get() {
            val obj = realmObject
            if (obj == null) {
                return field
            }
            val clazz = obj.classSchema
            val key = clazz.getProperty("created").columnKey
            val ptr = obj.pointer
            val value = readValue(ptr, key)
            // The native timestamp is wrapped in a new RealmInstantImpl on each read, so callers
            // get a fresh instance every time.
            return if (value != null) RealmInstantImpl(TimestampUtils.timestampOf(value)) else null
        }
        set(value) {
            val obj = realmObject
            if (obj == null) {
                field = value
                return
            }
            // Delegates to writeDateValue, passing its own four callback codes, which
            // writeAnyValue forwards to the ManagedObject callbacks.
            writeDateValue(obj, value, "created", byteArrayOf(19, 17, 2, 3))
        }
    // Updatable
    var lastChanged: DateHolder? =
        RealmInstant.from(0L, 0)
        get() {
            val obj = realmObject ?: return field
            val clazz = obj.classSchema
            val key = clazz.getProperty("lastChanged").columnKey
            val ptr = obj.pointer
            val value = readValue(ptr, key)
            return if (value != null) RealmInstantImpl(TimestampUtils.timestampOf(value)) else null
        }
        set(value) {
            val obj = realmObject
            if (obj == null) {
                field = value
                return
            }
            // Same path as the created setter, with the lastChanged column and its own callback
            // codes.
            writeDateValue(obj, value, "lastChanged", byteArrayOf(20, 18, 4, 5))
        }
    // Updatable
    private var lastChangedOnServer: DateHolder? = null
    /**
     * realmObject is still null at this point, so setId only stores the id in the local field.
     */
    constructor(id: String) : this() {
        setId(id)
    }
    /**
     * Returns the local id while unattached; otherwise it returns the native string, or null when
     * the column's value type reads as 0.
     */
    fun getId(): String? {
        val obj = realmObject ?: return id
        val clazz = obj.classSchema
        val key = clazz.getProperty("id").columnKey
        val ptr = obj.pointer
        val value = readValue(ptr, key)
        return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
    }
    /**
     * Once attached, the primary key check throws whenever the schema reports id as primary key.
     * In that case the id can in effect only be set before the object is attached.
     */
    fun setId(id: String) {
        val obj = realmObject
        if (obj == null) {
            this.id = id
            return
        }
        val clazz = obj.classSchema
        obj.ensureWritable()
        val key = clazz.getProperty("id").columnKey

        val pk = clazz.primaryKeyProperty?.let { PrimaryKey(it.columnKey) }
        if (pk != null && PrimaryKey.isPrimaryKey(key, pk)) {
            val propName = clazz.getPropertyByKey(pk.value).name
            throwIllegalArgument(
                "Cannot update primary key property '" + obj.className + "." + propName + "'"
            )
            return
        }
        val holder = StringBuilders.create()
        val realmValue = holder.stringValue(id)
        val ptr = obj.pointer
        setValue(ptr, key, realmValue)
        holder.finish()
    }
    /**
     * mapValues builds a new map, so later changes to the managed dictionary do not show up in the
     * result. Null values become empty strings, so an entry "en" to null comes back as "en" to "".
     */
    fun getNameDictionary() = getNameDictionaryManaged().mapValues { entry ->
        entry.value ?: ""
    }
    /**
     * While unattached, this returns the local dictionary itself, not a copy.
     */
    fun getNameDictionaryManaged(): ExtendedMap<String?> {
        val obj = realmObject ?: return nameDictionary
        val dstType = String::class
        val embeddedClassInfo = RealmClassLookup.findClassInfo(dstType)
        val prop = obj.classSchema.getProperty("nameDictionary")

        // Chooses the element kind. If a class info is registered for String, the link target's
        // schema decides between EMBEDDED_OBJECT and REALM_OBJECT. If not, String is not
        // ManagedObject::class, so the kind is PRIMITIVE.
        val kind = if (embeddedClassInfo != null) {
            // The !! throws if the schema metadata has no class for prop.linkTarget.
            val embeddedSchemaSchema = obj.owner.schemaMetadata().getClass(prop.linkTarget)!!
            if (embeddedSchemaSchema.isEmbedded) ObjectKind.EMBEDDED_OBJECT else ObjectKind.REALM_OBJECT
        } else {
            if (dstType == ManagedObject::class) {
                ObjectKind.REALM_ANY
            } else {
                ObjectKind.PRIMITIVE
            }
        }
        return ManagedCollections.managedDictionary(obj, prop, dstType, kind, false)
    }
    /**
     * The write path matches writeDateValue, but it is written out here for this column, with its
     * own callback codes.
     */
    fun setLastChangedOnServer(value: DateHolder?) {
        val obj = realmObject
        if (obj == null) {
            lastChangedOnServer = value
            return
        }
        val clazz = obj.classSchema
        val ptr = obj.pointer
        obj.ensureWritable()
        val key = clazz.getProperty("lastChangedOnServer").columnKey

        val pk = clazz.primaryKeyProperty?.let { PrimaryKey(it.columnKey) }
        if (pk != null && PrimaryKey.isPrimaryKey(key, pk)) {
            val propName = clazz.getPropertyByKey(pk.value).name
            throwIllegalArgument(
                "Cannot update primary key property '" + obj.className + "." + propName + "'"
            )
            return
        }
        val cache = LinkedHashMap<Any?, Any?>()
        // The constructor argument is passed as it stands. A fresh holder and cache are made for
        // each write, so nothing carries over between assignments.
        val holder = FlowCollectorHolder(28.toByte())
        writeAnyValue(holder, obj, ptr, key, value, cache, byteArrayOf(21, 19, 6, 7))
    }

    /**
     * Shared by the created and lastChanged setters. It runs the same writable and primary key
     * checks as the other setters, then passes the value to writeAnyValue with a fresh cache and
     * holder.
     */
    private fun writeDateValue(obj: ObjectRef, value: DateHolder?, columnName: String, callbackCodes: ByteArray) {
        val clazz = obj.classSchema
        val ptr = obj.pointer
        obj.ensureWritable()
        val key = clazz.getProperty(columnName).columnKey

        val pk = clazz.primaryKeyProperty?.let { PrimaryKey(it.columnKey) }
        if (pk != null && PrimaryKey.isPrimaryKey(key, pk)) {
            val propName = clazz.getPropertyByKey(pk.value).name
            throwIllegalArgument(
                "Cannot update primary key property '" + obj.className + "." + propName + "'"
            )
            return
        }

        val cache = LinkedHashMap<Any?, Any?>()
        val holder = FlowCollectorHolder(28.toByte())
        writeAnyValue(holder, obj, ptr, key, value, cache, callbackCodes)
    }

    /**
     * Dispatches on the runtime type of value; branch order matters because the first matching
     * type wins. Each simple branch encodes through holder or converter and writes the result with
     * setValue. A ManagedObject goes to ObjectCopier with four callbacks, which read callbackCodes
     * at indices 0 to 3, so the array needs at least four entries. holder.finish runs after every
     * branch that does not throw.
     */
    private fun writeAnyValue(
        holder: FlowCollectorHolder,
        obj: ObjectRef,
        ptr: LongPointerWrapper<*>,
        key: Long,
        value: Any?,
        cache: LinkedHashMap<Any?, Any?>,
        callbackCodes: ByteArray
    ) {
        val converter = ShareHelper.typeExpanded
        when (value) {
            null -> {
                // A null timestamp is written as an explicit null value, which clears the column.
                val realmValue = holder.nullValue()
                setValue(ptr, key, realmValue)
            }
            is String -> {
                val realmValue = holder.stringValue(value)
                setValue(ptr, key, realmValue)
            }
            is ByteArray -> {
                val realmValue = holder.binaryValue(value)
                setValue(ptr, key, realmValue)
            }
            is Long -> {
                val realmValue = holder.longValue(value)
                setValue(ptr, key, realmValue)
            }
            is Boolean -> {
                val realmValue = holder.boolValue(value)
                setValue(ptr, key, realmValue)
            }
            is Decimal128 -> {
                // Decimal128 is an import alias of RealmInstant, so instants from created,
                // lastChanged and lastChangedOnServer land in this branch and are encoded with
                // timestampValue.
                val realmValue = holder.timestampValue(value)
                setValue(ptr, key, realmValue)
            }
            is Float -> {
                val realmValue = holder.floatValue(value)
                setValue(ptr, key, realmValue)
            }
            is Double -> {
                val realmValue = holder.doubleValue(value)
                setValue(ptr, key, realmValue)
            }
            is BsonDecimal128 -> {
                val realmValue = holder.bsonDecimalValue(value)
                setValue(ptr, key, realmValue)
            }
            is ObjectIdWrapper -> {
                // Object ids and UUIDs are encoded through converter from their raw bytes instead
                // of through holder.
                val realmValue = converter.toObjectIdValue(value.toBytes())
                setValue(ptr, key, realmValue)
            }
            is UuidWrapper -> {
                // The cast requires every UuidWrapper passed here to be a UuidBase; any other
                // implementation throws ClassCastException.
                val realmValue = converter.toUuidValue((value as UuidBase).bytes)
                setValue(ptr, key, realmValue)
            }
            is ObjectRef -> {
                // Checked before the ManagedObject fallback, so an ObjectRef is written as a
                // direct link value.
                val realmValue = holder.objectValue(value)
                setValue(ptr, key, realmValue)
            }
            is RealmMutableInt -> {
                val realmValue = holder.longValue(value.get())
                setValue(ptr, key, realmValue)
            }
            else -> {
                if (value is ManagedObject) {
                    // Each callback gets obj and the column key. The map and collection callbacks
                    // also share the one cache created by the caller for this write.
                    ObjectCopier.write(holder, value, ColumnCallback(obj, key, callbackCodes[0]),
                        MapCallback(obj, key, cache, callbackCodes[1]),
                        ObjectCallback(obj, key, value, cache, callbackCodes[2]),
                        ObjectCallback(obj, key, value, cache, callbackCodes[3]))
                } else {
                    // Any other type ends the write with an IllegalArgumentException raised
                    // through the dispatcher.
                    throwIllegalArgument("Unsupported value for transport: $value")
                    return
                }
            }
        }
        holder.finish()
    }

    // Reads the column value; a value of type 0 is treated as null
    private fun readValue(ptr: LongPointerWrapper<*>, key: Long): realm_value_t? {
        // A new value struct is allocated on every read, so separate reads never share or
        // overwrite each other's results.
        val value = realm_value_t()
        realmcJNI.realm_get_value(ptr.ptr, key, value.a, value)
        return if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) null else value
    }

    private fun setValue(ptr: LongPointerWrapper<*>, key: Long, realmValue: realm_value_t) {
        // Every native write in this class goes through here, always with false as the last
        // argument.
        realmcJNI.realm_set_value(ptr.ptr, key, realmValue.a, realmValue, false)
    }

    /**
     * Callers follow each call with return, so the setter never writes after a rejected value.
     */
    private fun throwIllegalArgument(message: String) {
        MultiTypeDispatcher.throwIllegalArgument(message)
    }

    /**
     * Delegates to RealmObjectFactory.toDebugString, which receives this instance in either mode.
     */
    override fun toString(): String = RealmObjectFactory.toDebugString(this)
}
