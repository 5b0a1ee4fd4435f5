/*
 * Stores a cell type name and two flags as an embedded database object. Each property keeps its
 * value in a Kotlin backing field while the object is detached. Once `realmObject` is set, the
 * same property reads and writes native storage through `realmcJNI` instead. Setters on an
 * attached object check validity, refuse to write the schema's primary key, and convert the value
 * through an allocator that is always freed afterwards. The companion supplies the class name, the
 * property reflection map, the schema description and blank instances. Equality and hashing depend
 * on `cellType` alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.exercises

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import unnamed.CellTypeEnum
import unnamed.Clock
import unnamed.CollectionType
import unnamed.EmbeddedObject
import unnamed.ManagedObjectWrapper
import unnamed.RealmClassInfo as ObjectCompanion
import unnamed.ObjectReference
import unnamed.ObjectType
import unnamed.PrimaryKeyProperty
import unnamed.PropertyFactory
import unnamed.PropertyKey
import unnamed.PropertyType
import unnamed.RealmClassImpl as RealmClassInfo
import unnamed.SchemaClass
import unnamed.cellTypeOf
import unnamed.createAllocator
import unnamed.isValid
import unnamed.realmObjectToString
import unnamed.throwIllegalArgument

/**
 * Needs a no-argument constructor because `createInstance` in the companion builds blank instances
 * with it.
 */
open class CellTypeConfig : EmbeddedObject, ManagedObjectWrapper {
    // Set while the object is attached to the database; reads and writes then go to native storage
    @JvmField var realmObject: ObjectReference? = null
    /**
     * The reference chosen here decides where every accessor below reads and writes.
     */
    override fun getObjectRef(): ObjectReference? = realmObject
    /**
     * A non-null reference sends all accessors to native storage. Setting null sends them back to
     * the backing fields, which still hold whatever they held before attachment because attached
     * writes never touch them.
     */
    override fun setObjectRef(ref: ObjectReference?) { realmObject = ref }

    /**
     * The default "WEIGHT" only matters while detached; an attached read ignores it and returns
     * the stored native value.
     */
    var cellType: String? = "WEIGHT"
        get() {
                // Detached objects return the backing field without touching native code.
                val wrapped = realmObject ?: return field
                // The property key is looked up by name on every access, so this string must match
                // the name registered in `buildClassInfo`.
                val key = wrapped.schema.getProperty("cellType").key
                val realmValue = realm_value_t()
                realmcJNI.realm_get_value(wrapped.realmPtr.ptr, key, realmValue.a, realmValue)
                // Value type 0 marks a null value
                val isNull = realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == 0
                // A null native value becomes Kotlin null; anything else is read as a string.
                val result = if (isNull) null else realmValue
                return result?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
        }
        set(value) {
                // Although the type is nullable, assigning null throws NullPointerException here,
                // before any branch, whether or not the object is attached.
                val newValue: String = value!!
                val wrapped = realmObject
                if (wrapped == null) {
                    field = newValue
                    return
                }
                val schema = wrapped.schema
                // Validity is checked before the key lookup and the native write.
                wrapped.checkValid()
                val key = schema.getProperty("cellType").key
                val primaryKeyProperty = schema.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) PropertyKey(primaryKeyProperty.key) else null
                // The written property's key is compared with the schema's primary key. A match is
                // rejected with an illegal-argument error, and the `return` only runs if
                // `throwIllegalArgument` returns.
                if (primaryKey != null && PropertyKey(key) == primaryKey) {
                    val property = schema.getPropertyByKey(primaryKey.key)!!
                    throwIllegalArgument("Cannot update primary key property '${wrapped.className}.${property.name}'")
                    return
                }
                // The allocator owns the native memory for the converted value; the finally block
                // frees it even if `realm_set_value` throws.
                val allocator = createAllocator()
                try {
                    val realmValue = allocator.stringValue(newValue)
                    realmcJNI.realm_set_value(wrapped.realmPtr.ptr, key, realmValue.a, realmValue, false)
                } finally {
                    allocator.free()
                }
    }

    var mandatory: Boolean = false
        get() {
                val wrapped = realmObject ?: return field
                val key = wrapped.schema.getProperty("mandatory").key
                val realmValue = realm_value_t()
                realmcJNI.realm_get_value(wrapped.realmPtr.ptr, key, realmValue.a, realmValue)
                // Value type 0 marks a null value
                val isNull = realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == 0
                val result = if (isNull) null else realmValue
                // A null stored value makes `!!` throw NullPointerException, so this getter never
                // returns null.
                return (result?.let { realmcJNI.realm_value_t__boolean_get(it.a, it) })!!
        }
        set(value) {
                val wrapped = realmObject
                if (wrapped == null) {
                    field = value
                    return
                }
                val schema = wrapped.schema
                val realmPtr = wrapped.realmPtr
                // The value is boxed to `Any` so that the shared byte-array check compiles. A
                // Boolean never matches that check, so `primitiveValue` always handles it.
                val boxed: Any = value
                wrapped.checkValid()
                val key = schema.getProperty("mandatory").key
                val primaryKeyProperty = schema.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) PropertyKey(primaryKeyProperty.key) else null
                if (primaryKey != null && PropertyKey(key) == primaryKey) {
                    val property = schema.getPropertyByKey(primaryKey.key)!!
                    throwIllegalArgument("Cannot update primary key property '${wrapped.className}.${property.name}'")
                    return
                }
                val allocator = createAllocator()
                try {
                    // Byte arrays need their own conversion; everything else goes through the generic one
                    if (boxed is ByteArray) {
                        val realmValue = allocator.byteArrayValue(boxed)
                        realmcJNI.realm_set_value(realmPtr.ptr, key, realmValue.a, realmValue, false)
                    } else {
                        val realmValue = allocator.primitiveValue(boxed)
                        realmcJNI.realm_set_value(realmPtr.ptr, key, realmValue.a, realmValue, false)
                    }
                } finally {
                    allocator.free()
                }
    }

    /**
     * Derived on each read from the `cellType` getter and not stored. It is not listed in
     * `propertyTypes` or the schema, and it follows the native value when the object is attached.
     */
    val cellTypeEnum: CellTypeEnum
        get() = cellTypeOf(cellType)

    /**
     * Uses the same read and write path as `mandatory`: field while detached, native storage while
     * attached, and a NullPointerException on a stored null.
     */
    var isExponent: Boolean = false
        get() {
                val wrapped = realmObject ?: return field
                val key = wrapped.schema.getProperty("isExponent").key
                val realmValue = realm_value_t()
                realmcJNI.realm_get_value(wrapped.realmPtr.ptr, key, realmValue.a, realmValue)
                // Value type 0 marks a null value
                val isNull = realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == 0
                val result = if (isNull) null else realmValue
                return (result?.let { realmcJNI.realm_value_t__boolean_get(it.a, it) })!!
        }
        set(value) {
                val wrapped = realmObject
                if (wrapped == null) {
                    field = value
                    return
                }
                val schema = wrapped.schema
                val realmPtr = wrapped.realmPtr
                val boxed: Any = value
                wrapped.checkValid()
                val key = schema.getProperty("isExponent").key
                val primaryKeyProperty = schema.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) PropertyKey(primaryKeyProperty.key) else null
                if (primaryKey != null && PropertyKey(key) == primaryKey) {
                    val property = schema.getPropertyByKey(primaryKey.key)!!
                    throwIllegalArgument("Cannot update primary key property '${wrapped.className}.${property.name}'")
                    return
                }
                val allocator = createAllocator()
                try {
                    // Byte arrays need their own conversion; everything else goes through the generic one
                    if (boxed is ByteArray) {
                        val realmValue = allocator.byteArrayValue(boxed)
                        realmcJNI.realm_set_value(realmPtr.ptr, key, realmValue.a, realmValue, false)
                    } else {
                        val realmValue = allocator.primitiveValue(boxed)
                        realmcJNI.realm_set_value(realmPtr.ptr, key, realmValue.a, realmValue, false)
                    }
                } finally {
                    allocator.free()
                }
    }

    /**
     * Delegates to the empty constructor and then assigns through the setters. Because
     * `realmObject` is still null at that point, all three values go into the backing fields.
     */
    constructor(cellType: String, mandatory: Boolean, isExponent: Boolean) : this() {
        this.cellType = cellType
        this.mandatory = mandatory
        this.isExponent = isExponent
    }

    /**
     * Leaves the defaults "WEIGHT", false and false in place.
     */
    constructor()

                    override fun equals(other: Any?): Boolean {
                        // Both objects must pass `isValid` before any comparison. An invalid
                        // object is therefore unequal even to itself.
                        if (other is CellTypeConfig && this.isValid() && other.isValid()) {
                            // Only `cellType` is compared. For example, ("WEIGHT", true, false)
                            // equals ("WEIGHT", false, true).
                            return cellType == other.cellType
                        }
                        return false
                    }

                    override fun hashCode(): Int {
                        // Consistent with `equals` because it hashes only `cellType`, for example
                        // "WEIGHT".hashCode() + 527. It throws NullPointerException when
                        // `cellType` reads as null, and it does not check validity.
                        return cellType!!.hashCode() + 527
                    }

                    override fun toString(): String {
                        return realmObjectToString(this)
                    }


                    companion object : ObjectCompanion {
                        override val className = "CellTypeConfig"

                        override val kClass: KClass<CellTypeConfig> = CellTypeConfig::class

                        /**
                         * Maps each stored property name to its Kotlin type and property
                         * reference. These names must match the strings used in the accessors and
                         * in `buildClassInfo`.
                         */
                        public override val propertyTypes: Map<String, Pair<KClass<*>, KProperty1<CellTypeConfig, *>>> = mapOf(
                            "cellType" to Pair(String::class, CellTypeConfig::cellType),
                            "mandatory" to Pair(Boolean::class, CellTypeConfig::mandatory),
                            "isExponent" to Pair(Boolean::class, CellTypeConfig::isExponent),
                        )

                        /**
                         * Marks the class as embedded, which matches `primaryKey` returning null
                         * below.
                         */
                        override val objectType: ObjectType = ObjectType.EMBEDDED

                        /**
                         * Describes three scalar properties (one string and two booleans) under
                         * the same names used in `propertyTypes`. `Clock.now()` is evaluated on
                         * each call.
                         */
                        public override fun buildClassInfo(): RealmClassInfo {
                            return RealmClassInfo(
                                SchemaClass("CellTypeConfig", "", 3L, 0L, Clock.now(), 1),
                                listOf(
                                    PropertyFactory.create(
                                        "cellType",
                                        "",
                                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                                        null,
                                        "",
                                        false,
                                        false,
                                        false
                                    ),
                                    PropertyFactory.create(
                                        "mandatory",
                                        "",
                                        PropertyType.RLM_PROPERTY_TYPE_BOOL,
                                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                                        null,
                                        "",
                                        false,
                                        false,
                                        false
                                    ),
                                    PropertyFactory.create(
                                        "isExponent",
                                        "",
                                        PropertyType.RLM_PROPERTY_TYPE_BOOL,
                                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                                        null,
                                        "",
                                        false,
                                        false,
                                        false
                                    ),
                                )
                            )
                        }

                        /**
                         * Returns a detached instance holding the defaults. It reads and writes
                         * native storage only after `setObjectRef` supplies a reference.
                         */
                        override fun createInstance(): Any {
                            return CellTypeConfig()
                        }

                        // Embedded objects have no primary key
                        override fun primaryKey(): PrimaryKeyProperty? {
                            // With no primary key declared here, `primaryKey` always reports null
                            // for this class.
                            return null
                        }
                    }

}
