/*
 * Maps a Bar record onto a native database object. Each property accessor uses its own backing
 * field until managedObject holds a handle; after that it looks up the property key by name in the
 * handle's schema and reads or writes the native object through realmcJNI. Reads fill a fresh
 * realm_value_t with realm_get_value. Writes call checkOpen, refuse to touch the schema's primary
 * key, build the value in an arena from RealmQueryBuilder, pass it to realm_set_value and then
 * free the arena. The companion object answers the RealmClassInfo questions: class name, Kotlin
 * class, property type map, storage policy, schema, schema helper and new empty instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.bars

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.github.xilinjia.krdb.types.RealmInstant
import kotlin.reflect.KClass
import unnamed.ObjectState as AppUtils3
import unnamed.BarIdProperty
import unnamed.BarKilogramsProperty
import unnamed.BarNameProperty
import unnamed.BarPoundsProperty
import unnamed.BarSchemaHelper
import unnamed.BaseObject
import unnamed.ClassSchema
import unnamed.ClassSpec
import unnamed.Clock
import unnamed.CollectionKind
import unnamed.BarLastChangedProperty
import unnamed.ManagedObjectWrapper
import unnamed.Assertions as MultiTypeDispatcher
import unnamed.NullableDate
import unnamed.ObjectHandle
import unnamed.ObjectType
import unnamed.PersistedObject
import unnamed.PrimaryKeyRef
import unnamed.PropertyFactory
import unnamed.PropertyValueType
import unnamed.RealmClassInfo
import unnamed.RealmObjectFactory
import unnamed.RealmQueryBuilder
import unnamed.RealmValues
import unnamed.ManagedCollections as RealmUtil
import unnamed.Timestamp
import unnamed.WorkTask

/**
 * Values live in the class's own fields until managedObject is set. After that, every accessor
 * reads and writes the native object, and the fields keep their last unmanaged values.
 */
class BarRealm : PersistedObject, ManagedObjectWrapper {
    /**
     * While unmanaged, the id is kept only in this backing field, which starts as an empty string;
     * once managed, the native value wins and this field is never updated again.
     */
    var id: String = ""
        get() {
            // The elvis return is the unmanaged path; a managed object never reads the field.
            val obj = managedObject ?: return field
            // The key is looked up by name on every read, so a schema without a property of this
            // name fails here.
            val prop = obj.schema.propertyByName("id")
            val v = prop.key
            val value = realm_value_t()
            val address = obj.ptr.ptr
            // realm_get_value fills the struct in place through its C pointer, so the same struct
            // is then read for its type and its payload.
            realmcJNI.realm_get_value(address, v, value.swigCPtr, value)
            // a value of type 0 holds no data
            val isNull = realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0
            val text: String? = if (isNull) null else realmcJNI.realm_value_t_string_get(value.swigCPtr, value)
            // Because the Kotlin type is non-null, a stored null reaches this cast as null and the
            // cast throws instead of returning.
            return text as String
        }
        set(value) {
            // Reads managedObject once, so the null check and the native write below use the same
            // handle.
            val obj = managedObject
            if (obj == null) {
                field = value
                return
            }
            val schema = obj.schema
            // Called before the primary-key check and before any arena is allocated.
            obj.checkOpen()
            val prop = schema.propertyByName("id")
            val v = prop.key
            // Wraps the schema's primary-key property key, if there is one; with no primary key
            // the guard below is skipped and every property can be written.
            val primaryKey = schema.primaryKey?.key?.let { PrimaryKeyRef(it) }
            // When the key being written matches the primary key, throwIllegalArgument is called
            // with the class and property names, so a message reads like 'Bar.id'.
            if (primaryKey != null && PrimaryKeyRef.matches(v, primaryKey)) {
                val pk = schema.propertyAt(primaryKey.key)
                val pkName = pk.name
                val pkClassName = obj.className
                MultiTypeDispatcher.throwIllegalArgument("Cannot update primary key property '${pkClassName}.$pkName'")
                return
            }
            // The arena only has to keep the converted value alive until realm_set_value returns,
            // so it is freed on the next line.
            val args = RealmQueryBuilder.newArena()
            val value = args.stringValue(value)
            realmcJNI.realm_set_value(obj.ptr.ptr, v, value.swigCPtr, value, false)
            args.free()
        }

    /**
     * Follows the same read and write path as id, under the property name "name".
     */
    var name: String = ""
        get() {
            val obj = managedObject ?: return field
            val prop = obj.schema.propertyByName("name")
            val v = prop.key
            val value = realm_value_t()
            val address = obj.ptr.ptr
            realmcJNI.realm_get_value(address, v, value.swigCPtr, value)
            // a value of type 0 holds no data
            val isNull = realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0
            val text: String? = if (isNull) null else realmcJNI.realm_value_t_string_get(value.swigCPtr, value)
            return text as String
        }
        set(value) {
            val obj = managedObject
            if (obj == null) {
                field = value
                return
            }
            val schema = obj.schema
            obj.checkOpen()
            val prop = schema.propertyByName("name")
            val v = prop.key
            val primaryKey = schema.primaryKey?.key?.let { PrimaryKeyRef(it) }
            if (primaryKey != null && PrimaryKeyRef.matches(v, primaryKey)) {
                val pk = schema.propertyAt(primaryKey.key)
                val pkName = pk.name
                val pkClassName = obj.className
                MultiTypeDispatcher.throwIllegalArgument("Cannot update primary key property '${pkClassName}.$pkName'")
                return
            }
            val args = RealmQueryBuilder.newArena()
            val value = args.stringValue(value)
            realmcJNI.realm_set_value(obj.ptr.ptr, v, value.swigCPtr, value, false)
            args.free()
        }

    /**
     * This is a nullable double. Null is written as the arena's null value, and a non-null Double
     * goes through the boxed dispatch into primitiveValue.
     */
    var kilograms: Double? = null
        get() {
            val obj = managedObject ?: return field
            val prop = obj.schema.propertyByName("kilograms")
            val v = prop.key
            val value = realm_value_t()
            val address = obj.ptr.ptr
            realmcJNI.realm_get_value(address, v, value.swigCPtr, value)
            // a value of type 0 holds no data
            val isNull = realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0
            // dnum is the struct's double payload and is read only after the type check has ruled
            // out type 0.
            return if (isNull) null else realmcJNI.realm_value_t_dnum_get(value.swigCPtr, value)
        }
        set(u) {
            val obj = managedObject
            if (obj == null) {
                field = u
                return
            }
            val schema = obj.schema
            val ptr2 = obj.ptr
            obj.checkOpen()
            val prop = schema.propertyByName("kilograms")
            val v = prop.key
            val primaryKey = schema.primaryKey?.key?.let { PrimaryKeyRef(it) }
            if (primaryKey != null && PrimaryKeyRef.matches(v, primaryKey)) {
                val pk = schema.propertyAt(primaryKey.key)
                val pkName = pk.name
                val pkClassName = obj.className
                MultiTypeDispatcher.throwIllegalArgument("Cannot update primary key property '${pkClassName}.$pkName'")
                return
            }
            val args = RealmQueryBuilder.newArena()
            // An explicit null gets its own arena value, so clearing the weight stores null
            // natively rather than a number.
            if (u == null) {
                val value = args.nullValue()
                realmcJNI.realm_set_value(ptr2.ptr, v, value.swigCPtr, value, false)
            } else {
                // Boxing to Any lets the when branch on runtime type; for a Double only the else
                // branch matches.
                val boxed: Any = u
                when (boxed) {
                    is ByteArray -> {
                        val value = args.byteArrayValue(boxed)
                        realmcJNI.realm_set_value(ptr2.ptr, v, value.swigCPtr, value, false)
                    }

                    is Timestamp -> {
                        val value = args.timestampValue(boxed)
                        realmcJNI.realm_set_value(ptr2.ptr, v, value.swigCPtr, value, false)
                    }

                    else -> {
                        val value = args.primitiveValue(boxed)
                        realmcJNI.realm_set_value(ptr2.ptr, v, value.swigCPtr, value, false)
                    }
                }
            }
            // The arena is freed after whichever branch ran, since each branch creates exactly one
            // value in it.
            args.free()
        }

    /**
     * Nothing in this class converts between pounds and kilograms; each value is stored and read
     * on its own.
     */
    var pounds: Double? = null
        get() {
            val obj = managedObject ?: return field
            val prop = obj.schema.propertyByName("pounds")
            val v = prop.key
            val value = realm_value_t()
            val address = obj.ptr.ptr
            realmcJNI.realm_get_value(address, v, value.swigCPtr, value)
            // a value of type 0 holds no data
            val isNull = realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0
            return if (isNull) null else realmcJNI.realm_value_t_dnum_get(value.swigCPtr, value)
        }
        set(v) {
            val obj = managedObject
            if (obj == null) {
                field = v
                return
            }
            val schema = obj.schema
            val ptr2 = obj.ptr
            obj.checkOpen()
            val prop = schema.propertyByName("pounds")
            val v1 = prop.key
            val primaryKey = schema.primaryKey?.key?.let { PrimaryKeyRef(it) }
            if (primaryKey != null && PrimaryKeyRef.matches(v1, primaryKey)) {
                val pk = schema.propertyAt(primaryKey.key)
                val pkName = pk.name
                val pkClassName = obj.className
                MultiTypeDispatcher.throwIllegalArgument("Cannot update primary key property '${pkClassName}.$pkName'")
                return
            }
            val args = RealmQueryBuilder.newArena()
            if (v == null) {
                val value = args.nullValue()
                realmcJNI.realm_set_value(ptr2.ptr, v1, value.swigCPtr, value, false)
            } else {
                val boxed: Any = v
                when (boxed) {
                    is ByteArray -> {
                        val value = args.byteArrayValue(boxed)
                        realmcJNI.realm_set_value(ptr2.ptr, v1, value.swigCPtr, value, false)
                    }

                    is Timestamp -> {
                        val value = args.timestampValue(boxed)
                        realmcJNI.realm_set_value(ptr2.ptr, v1, value.swigCPtr, value, false)
                    }

                    else -> {
                        val value = args.primitiveValue(boxed)
                        realmcJNI.realm_set_value(ptr2.ptr, v1, value.swigCPtr, value, false)
                    }
                }
            }
            // The arena is freed only after the native write has finished.
            args.free()
        }

    /**
     * The default is 0 seconds and 0 nanoseconds from the epoch. The schema stores it under the
     * name "_lastChanged".
     */
    var lastChanged: NullableDate = RealmInstant.from(0, 0)
        get() {
            // Returns the backing field until the object is managed, which starts at epoch zero.
            val obj = managedObject ?: return field
            // The lookup uses the first name given to PropertyFactory, not the stored
            // "_lastChanged" name.
            val prop = obj.schema.propertyByName("lastChanged")
            val v = prop.key
            val value = realm_value_t()
            val address = obj.ptr.ptr
            realmcJNI.realm_get_value(address, v, value.swigCPtr, value)
            // a value of type 0 holds no data
            val isNull = realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0
            // RealmValues.timestampOf turns the struct's payload into a NullableDate; a stored
            // null makes the cast on the next line throw.
            val instant: NullableDate? = if (isNull) null else RealmValues.timestampOf(value)
            return instant as NullableDate
        }
        set(value) {
            val obj = managedObject
            if (obj == null) {
                field = value
                return
            }
            val schema = obj.schema
            obj.checkOpen()
            val prop = schema.propertyByName("lastChanged")
            val v = prop.key
            val primaryKey = schema.primaryKey?.key?.let { PrimaryKeyRef(it) }
            if (primaryKey != null && PrimaryKeyRef.matches(v, primaryKey)) {
                val pk = schema.propertyAt(primaryKey.key)
                val pkName = pk.name
                val pkClassName = obj.className
                MultiTypeDispatcher.throwIllegalArgument("Cannot update primary key property '${pkClassName}.$pkName'")
                return
            }
            val args = RealmQueryBuilder.newArena()
            // There is no null branch here, because the Kotlin type is non-null and timestampValue
            // receives it directly.
            val value = args.timestampValue(value)
            realmcJNI.realm_set_value(obj.ptr.ptr, v, value.swigCPtr, value, false)
            args.free()
        }

    /**
     * JvmField exposes this as a plain field; getManagedObject and setManagedObject below read and
     * write the same field, and a non-null value switches every accessor to native storage.
     */
    @JvmField
    var managedObject: ObjectHandle? = null

    /**
     * Two distinct unmanaged instances are never equal, because the comparison of identifiers
     * happens only when the other object is managed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing the runtime classes keeps a different class with the same identifier from ever
        // matching.
        if (other == null || this::class != other::class) return false
        val otherRealmObject = other as BaseObject
        // Both objects must agree on validity, so a valid object never equals an invalidated one,
        // even with the same identifier.
        if (AppUtils3.isManaged(otherRealmObject) &&
            AppUtils3.isValidObject(this) == AppUtils3.isValidObject(otherRealmObject)
        ) {
            // Equality then comes down to the object identifiers from RealmUtil; if both are null,
            // the objects compare equal.
            return RealmUtil.getObjectIdentifierOrNull(this) == RealmUtil.getObjectIdentifierOrNull(otherRealmObject)
        }
        return false
    }

    /**
     * Delegates to RealmObjectFactory, so hash codes come from the same library code as toString
     * rather than from the fields.
     */
    override fun hashCode(): Int {
        return RealmObjectFactory.realmHashCode(this)
    }

    override fun getManagedObject(): ObjectHandle? {
        return managedObject
    }

    override fun setManagedObject(managedObject: ObjectHandle?) {
        this.managedObject = managedObject
    }

    override fun toString(): String {
        return RealmObjectFactory.realmToString(this)
    }

    /**
     * The companion itself is the RealmClassInfo, so the class metadata is reached through
     * BarRealm's companion rather than through an instance.
     */
    companion object : RealmClassInfo {
        override fun realmClassName(): String {
            return className
        }

        override fun realmClass(): KClass<*> {
            return kClass
        }

        override fun realmPropertyTypes(): Map<String, Pair<KClass<*>, Any>> {
            return propertyTypes
        }

        override fun realmStoragePolicy(): ObjectType {
            return storagePolicy
        }

        /**
         * Builds a new ClassSchema on every call, taking a fresh key from Clock.currentKey each
         * time, with class name "Bar" and "id" passed to ClassSpec.
         */
        override fun realmSchema(): ClassSchema {
            val key = Clock.currentKey()
            val classSpec = ClassSpec("Bar", "id", 5L, 0L, key, 0)

            val stringType = PropertyValueType.RLM_PROPERTY_TYPE_STRING
            val noCollection = CollectionKind.RLM_COLLECTION_TYPE_NONE
            val doubleType = PropertyValueType.RLM_PROPERTY_TYPE_DOUBLE
            // In the order of the boolean arguments, the first is set only for kilograms and
            // pounds, the two nullable Double properties, and the second only for id.
            val properties = listOf(
                PropertyFactory.create("id", "", stringType, noCollection, null, "", false, true, false),
                PropertyFactory.create("name", "", stringType, noCollection, null, "", false, false, false),
                PropertyFactory.create("kilograms", "", doubleType, noCollection, null, "", true, false, false),
                PropertyFactory.create("pounds", "", doubleType, noCollection, null, "", true, false, false),
                PropertyFactory.create(
                    "lastChanged",
                    "_lastChanged",
                    PropertyValueType.RLM_PROPERTY_TYPE_TIMESTAMP,
                    noCollection,
                    null,
                    "",
                    false,
                    false,
                    false
                )
            )
            return ClassSchema(classSpec, properties)
        }

        /**
         * Returns an unmanaged instance, so all of its accessors use the backing fields until a
         * handle is attached.
         */
        override fun realmNewInstance(): Any {
            return BarRealm()
        }

        override fun realmSchemaHelper(): WorkTask {
            return schemaHelper
        }

        override val kClass: KClass<*>
        override val className: String
        override val propertyTypes: Map<String, Pair<KClass<*>, Any>>
        private val schemaHelper: WorkTask
        private val storagePolicy: ObjectType

        /**
         * Fills the overridden vals once, when the companion is initialised, so every getter above
         * returns the same objects.
         */
        init {
            kClass = BarRealm::class
            className = "Bar"
            // Each entry pairs a property name with its Kotlin class and a per-property constant;
            // both Double properties map to Double::class even though their Kotlin types are
            // nullable.
            val entries = arrayOf<Pair<String, Pair<KClass<*>, Any>>>(
                "id" to (String::class to BarIdProperty.ID),
                "name" to (String::class to BarNameProperty.NAME),
                "kilograms" to (Double::class to BarKilogramsProperty.KILOGRAMS),
                "pounds" to (Double::class to BarPoundsProperty.POUNDS),
                "lastChanged" to (NullableDate::class to BarLastChangedProperty.PROPERTY),
            )
            // mapOf keeps the array order, so iteration order matches the schema's property list.
            propertyTypes = mapOf(*entries)
            schemaHelper = BarSchemaHelper.INSTANCE
            storagePolicy = ObjectType.STANDARD
        }
    }
}
