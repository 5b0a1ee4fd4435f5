// LongPointerWrapper.ptr is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.user

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import unnamed.ClassInfo
import unnamed.ClassKeys
import unnamed.CollectionType
import unnamed.EmbeddedRealmObject
import unnamed.Failures
import kotlin.reflect.KClass
import unnamed.ManagedObjectWrapper
import unnamed.MapCopyUtils
import unnamed.MemoryAllocators
import unnamed.MutableSource
import unnamed.NativeInterop
import unnamed.ObjectKeys
import unnamed.ObjectPair
import unnamed.ObjectRef
import unnamed.ObjectType
import unnamed.ObjectValue
import unnamed.PersistedObject
import unnamed.PropertyInfo
import unnamed.PropertyInfos
import unnamed.PropertyKey
import unnamed.PropertyType
import unnamed.RealmClassImpl
import unnamed.RealmClassInfo
import unnamed.RealmObjectFactory
import unnamed.RealmObjects
import kotlin.jvm.internal.Reflection

/**
 * Embedded object whose four nullable properties work in two modes. While realmObject is null,
 * values live in the private backing fields. Once an ObjectRef is attached, every read and write
 * goes through the native object behind that reference. A value set before attachment stays in the
 * backing field and is not read back once the object is managed.
 */
class UserGoalsRealm() : EmbeddedRealmObject, ManagedObjectWrapper {
    /**
     * Null for an unmanaged instance. getObjectRef and setObjectRef let the surrounding library
     * attach or detach the reference, and that switches every accessor below between backing field
     * and native storage.
     */
    @JvmField var realmObject: ObjectRef? = null
    override fun getObjectRef(): ObjectRef? = realmObject
    override fun setObjectRef(ref: ObjectRef?) { realmObject = ref }
    /**
     * Backing field used only while unmanaged. The public workoutsPerWeek setter writes here, and
     * this custom setter either stores the value locally or forwards it to the native object.
     */
    private var _workoutsPerWeek: Int? = null
        set(value) {
            // With no ObjectRef attached, the value is kept in the backing field and the setter
            // returns before any metadata lookup or native call.
            var realmField:ObjectRef = realmObject ?: run {
                field = value
                return
            }
            val metadata = realmField.metadata
            val pointer: LongPointerWrapper<*> = realmField.objectPointer
            // Widened to Long because the integer transport is built from a Long, so 3 becomes 3L;
            // null stays null and selects the null-value branch below.
            val number: Long? = value?.toLong()
            // Validity is checked before the property key is resolved and before any native
            // transport is allocated.
            realmField.checkValid()
            // The key is resolved by schema name on every write. The string must match the name
            // registered in propertyTypes and buildSchema, or the lookup will not find this
            // property.
            val key = metadata.propertyByName("workoutsPerWeek").key
            // Primary-key guard: if the class metadata declares a primary key and it is this
            // property, the write goes to Failures.illegalArgument and the setter returns without
            // calling realm_set_value.
            val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.let { PropertyKey(it.key) }
            if (primaryKey != null && PropertyKey.matches(key, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.key)!!.name
                Failures.illegalArgument("Cannot update primary key property '${realmField.className}.$name'")
                return
            }
            // A fresh allocator per write owns the native transport value and is released after
            // whichever branch ran, so each write allocates and frees once.
            val allocator = MemoryAllocators.create()
            val boxed: Any? = number
            // For an Int property, null is sent as a null value and any number as an integer; for
            // example, 4 is written as 4L through longValue.
            if (number == null) {
                val transport = allocator.nullValue()
                val objectPtr = pointer.ptr
                // Ensures the native interop class is initialized.
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            } else if (boxed is ByteArray) {
                val transport = allocator.bytesValue(boxed)
                val objectPtr = pointer.ptr
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            } else {
                val transport = allocator.longValue(number)
                val objectPtr = pointer.ptr
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            }
            allocator.release()
        }

    /**
     * Same two-mode pattern as _workoutsPerWeek, but the Float is handed to the allocator as is,
     * with no widening.
     */
    private var _nutritionCarbs: Float? = null
        set(value) {
            var realmField:ObjectRef = realmObject ?: run {
                field = value
                return
            }
            val metadata = realmField.metadata
            val pointer: LongPointerWrapper<*> = realmField.objectPointer
            realmField.checkValid()
            val key = metadata.propertyByName("nutritionCarbs").key
            val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.let { PropertyKey(it.key) }
            if (primaryKey != null && PropertyKey.matches(key, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.key)!!.name
                Failures.illegalArgument("Cannot update primary key property '${realmField.className}.$name'")
                return
            }
            val allocator = MemoryAllocators.create()
            val boxed: Any? = value
            // Null is written as a null value; an ordinary number such as 42.5f falls through to
            // the last branch and is written through floatValue.
            if (value == null) {
                val transport = allocator.nullValue()
                val objectPtr = pointer.ptr
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            } else if (boxed is ByteArray) {
                val transport = allocator.bytesValue(boxed)
                val objectPtr = pointer.ptr
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            } else if (boxed is ObjectValue) {
                val transport = allocator.objectValue(boxed)
                val objectPtr = pointer.ptr
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            } else {
                val transport = allocator.floatValue(value)
                val objectPtr = pointer.ptr
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            }
            allocator.release()
        }

    /**
     * Same logic as _nutritionCarbs. Only the schema name differs, so a change to one of these
     * setters has to be mirrored in the other three.
     */
    private var _nutritionFat: Float? = null
        set(value) {
            var realmField:ObjectRef = realmObject ?: run {
                field = value
                return
            }
            val metadata = realmField.metadata
            val pointer: LongPointerWrapper<*> = realmField.objectPointer
            realmField.checkValid()
            val key = metadata.propertyByName("nutritionFat").key
            val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.let { PropertyKey(it.key) }
            if (primaryKey != null && PropertyKey.matches(key, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.key)!!.name
                Failures.illegalArgument("Cannot update primary key property '${realmField.className}.$name'")
                return
            }
            val allocator = MemoryAllocators.create()
            val boxed: Any? = value
            if (value == null) {
                val transport = allocator.nullValue()
                val objectPtr = pointer.ptr
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            } else if (boxed is ByteArray) {
                val transport = allocator.bytesValue(boxed)
                val objectPtr = pointer.ptr
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            } else if (boxed is ObjectValue) {
                val transport = allocator.objectValue(boxed)
                val objectPtr = pointer.ptr
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            } else {
                val transport = allocator.floatValue(value)
                val objectPtr = pointer.ptr
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            }
            allocator.release()
        }

    /**
     * Same logic as _nutritionCarbs, keyed by the schema name "nutritionProtein".
     */
    private var _nutritionProtein: Float? = null
        set(value) {
            var realmField:ObjectRef = realmObject ?: run {
                field = value
                return
            }
            val metadata = realmField.metadata
            val pointer: LongPointerWrapper<*> = realmField.objectPointer
            realmField.checkValid()
            val key = metadata.propertyByName("nutritionProtein").key
            val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.let { PropertyKey(it.key) }
            if (primaryKey != null && PropertyKey.matches(key, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.key)!!.name
                Failures.illegalArgument("Cannot update primary key property '${realmField.className}.$name'")
                return
            }
            val allocator = MemoryAllocators.create()
            val boxed: Any? = value
            if (value == null) {
                val transport = allocator.nullValue()
                val objectPtr = pointer.ptr
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            } else if (boxed is ByteArray) {
                val transport = allocator.bytesValue(boxed)
                val objectPtr = pointer.ptr
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            } else if (boxed is ObjectValue) {
                val transport = allocator.objectValue(boxed)
                val objectPtr = pointer.ptr
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            } else {
                val transport = allocator.floatValue(value)
                val objectPtr = pointer.ptr
                NativeInterop.loaded
                realmcJNI.realm_set_value(objectPtr, key, transport.a, transport, false)
            }
            allocator.release()
        }

    /**
     * The public setter only assigns the backing property, so the managed or unmanaged decision
     * lives in that field's custom setter. The getter reads native storage whenever a reference is
     * attached.
     */
    var workoutsPerWeek: Int?
        get() {
            // Unmanaged instances return the locally stored value without touching native code.
            val realmField:ObjectRef = realmObject ?: run {
                return _workoutsPerWeek
            }
            val key = realmField.metadata.propertyByName("workoutsPerWeek").key
            val pointer: LongPointerWrapper<*> = realmField.objectPointer
            // A fresh realm_value_t is created for each read, and realm_get_value fills it in
            // place for the object pointer and property key.
            val transport = realm_value_t()
            val objectPtr = pointer.ptr
            NativeInterop.loaded
            realmcJNI.realm_get_value(objectPtr, key, transport.a, transport)
            // Type 0 marks a null value.
            val value: realm_value_t? = when (realmcJNI.realm_value_t_type_get(transport.a, transport) == 0) {
                true -> null
                false -> transport
            }
            // Native integers come back as Long and are narrowed with toInt, so 5L reads as 5. A
            // null transport type gives null without reading the integer.
            val number: Long? = value?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }
            return number?.toInt()
        }
        set(value) { _workoutsPerWeek = value }

    /**
     * Same read path as workoutsPerWeek, but the number is taken with realm_value_t_fnum_get as a
     * Float, so no conversion is needed.
     */
    var nutritionCarbs: Float?
        get() {
            val realmField:ObjectRef = realmObject ?: run {
                return _nutritionCarbs
            }
            val key = realmField.metadata.propertyByName("nutritionCarbs").key
            val pointer: LongPointerWrapper<*> = realmField.objectPointer
            val transport = realm_value_t()
            val objectPtr = pointer.ptr
            NativeInterop.loaded
            realmcJNI.realm_get_value(objectPtr, key, transport.a, transport)
            // As in workoutsPerWeek, transport type 0 returns null instead of reading a float from
            // the transport.
            val value: realm_value_t? = when (realmcJNI.realm_value_t_type_get(transport.a, transport) == 0) {
                true -> null
                false -> transport
            }
            return value?.let { realmcJNI.realm_value_t_fnum_get(it.a, it) }
        }
        set(value) { _nutritionCarbs = value }

    /**
     * Reads nutritionFat natively when managed, and from _nutritionFat otherwise.
     */
    var nutritionFat: Float?
        get() {
            val realmField:ObjectRef = realmObject ?: run {
                return _nutritionFat
            }
            val key = realmField.metadata.propertyByName("nutritionFat").key
            val pointer: LongPointerWrapper<*> = realmField.objectPointer
            val transport = realm_value_t()
            val objectPtr = pointer.ptr
            NativeInterop.loaded
            realmcJNI.realm_get_value(objectPtr, key, transport.a, transport)
            val value: realm_value_t? = when (realmcJNI.realm_value_t_type_get(transport.a, transport) == 0) {
                true -> null
                false -> transport
            }
            return value?.let { realmcJNI.realm_value_t_fnum_get(it.a, it) }
        }
        set(value) { _nutritionFat = value }

    /**
     * Reads nutritionProtein natively when managed, and from _nutritionProtein otherwise.
     */
    var nutritionProtein: Float?
        get() {
            val realmField:ObjectRef = realmObject ?: run {
                return _nutritionProtein
            }
            val key = realmField.metadata.propertyByName("nutritionProtein").key
            val pointer: LongPointerWrapper<*> = realmField.objectPointer
            val transport = realm_value_t()
            val objectPtr = pointer.ptr
            NativeInterop.loaded
            realmcJNI.realm_get_value(objectPtr, key, transport.a, transport)
            val value: realm_value_t? = when (realmcJNI.realm_value_t_type_get(transport.a, transport) == 0) {
                true -> null
                false -> transport
            }
            return value?.let { realmcJNI.realm_value_t_fnum_get(it.a, it) }
        }
        set(value) { _nutritionProtein = value }

    /**
     * Describes this class to the database layer: the Kotlin class, the stored class name, a map
     * from each property name to its Kotlin type and accessor, the object kind and the schema. It
     * also gives a way to create blank instances.
     */
    companion object Companion : RealmClassInfo {
        override val realmClass: KClass<*> = Reflection.getOrCreateKotlinClass(UserGoalsRealm::class.java)
        /**
         * The stored class name is "UserGoals", not the Kotlin class name. buildSchema repeats the
         * same string, and the two must stay identical.
         */
        override val className: String = "UserGoals"
        /**
         * Each entry pairs a schema property name with its Kotlin class and property reference.
         * workoutsPerWeek is registered with the primitive int class, while the three floats use
         * the boxed Float class.
         */
        override val propertyTypes: Map<*, *> = MapCopyUtils.toMap(arrayOf(
            ObjectPair("workoutsPerWeek", ObjectPair(Reflection.getOrCreateKotlinClass(Int::class.javaPrimitiveType!!), UserGoalsRealm::workoutsPerWeek)),
            ObjectPair("nutritionCarbs", ObjectPair(Reflection.getOrCreateKotlinClass(Float::class.java), UserGoalsRealm::nutritionCarbs)),
            ObjectPair("nutritionFat", ObjectPair(Reflection.getOrCreateKotlinClass(Float::class.java), UserGoalsRealm::nutritionFat)),
            ObjectPair("nutritionProtein", ObjectPair(Reflection.getOrCreateKotlinClass(Float::class.java), UserGoalsRealm::nutritionProtein))
        ))
        /**
         * Declared embedded, matching the EmbeddedRealmObject supertype.
         */
        override val objectKind: ObjectType = ObjectType.EMBEDDED

        override fun buildSchema(): RealmClassImpl {
            // The class name passed here must equal className above.
            val classInfo: ClassInfo = ClassInfo("UserGoals", "", 4L, 0L, ClassKeys.defaultKey(), 1)
            // The four property names here must match both propertyTypes and the strings used by
            // the accessors. Each property is a single INT or FLOAT value, not a collection.
            val properties: List<PropertyInfo> = listOf(*arrayOf(
                PropertyInfos.create("workoutsPerWeek", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false),
                PropertyInfos.create("nutritionCarbs", "", PropertyType.RLM_PROPERTY_TYPE_FLOAT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false),
                PropertyInfos.create("nutritionFat", "", PropertyType.RLM_PROPERTY_TYPE_FLOAT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false),
                PropertyInfos.create("nutritionProtein", "", PropertyType.RLM_PROPERTY_TYPE_FLOAT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false)
            ))
            return RealmClassImpl(classInfo, properties)
        }

        /**
         * A getter, so each read yields a new unmanaged UserGoalsRealm with every property null.
         */
        override val createInstance: Any get() = UserGoalsRealm()
        /**
         * No migration source is supplied for this class.
         */
        override val migration: MutableSource? get() = null
    }

    /**
     * Equality needs object identity or two managed objects of the same Java class at the same
     * version with equal object keys. Field values are never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Example: two distinct unmanaged instances holding identical values are not equal,
        // because RealmObjects.isManaged(other) is false, so control reaches return false.
        if (other != null && javaClass == other.javaClass) {
            other as PersistedObject
            if (RealmObjects.isManaged(other) && RealmObjects.versionOf(this) == RealmObjects.versionOf(other)) {
                return ObjectKeys.keyOf(this) == ObjectKeys.keyOf(other)
            }
        }
        return false
    }
    
    /**
     * Hash code and string form are both delegated to RealmObjectFactory, so neither reads the
     * properties directly here.
     */
    override fun hashCode(): Int {
        return RealmObjectFactory.hashCodeOf(this)
    }
    
    override fun toString(): String {
        return RealmObjectFactory.toStringOf(this)
    }
}
