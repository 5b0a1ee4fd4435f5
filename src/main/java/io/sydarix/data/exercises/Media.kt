// The object pointer and the native value handle are internal to the database library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.exercises

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import java.io.File
import kotlin.reflect.KClass
import unnamed.ClassHeader
import unnamed.CollectionType
import unnamed.ManagedObjectWrapper
import unnamed.Marker
import unnamed.ObjectRef
import unnamed.ObjectType
import unnamed.PropertyFactory
import unnamed.PropertyType
import unnamed.RealmClassImpl
import unnamed.RealmClassInfo
import unnamed.ManagedCollections as RealmUtil
import unnamed.SchemaVersion
import unnamed.ValueAllocators
import unnamed.WorkTask
import unnamed.isManaged
import unnamed.isValidObject

/**
 * Media record stored through the database library: each property keeps a plain backing field
 * while objectRef is null, and once a reference is attached, reads and writes go straight to the
 * stored object through readValue, updatableKey and writeValue. Values set before a reference is
 * attached stay in the backing fields; nothing in this class copies them into storage. The
 * companion describes the class to the library: its name, a property table, its embedded kind, a
 * seven-property schema and a factory. Equality, hashing and text form are delegated to the
 * library's helpers.
 */
class Media() : Marker, ManagedObjectWrapper {
    var url: String? = null
        get() {
            // While unmanaged, the backing field is the value; when managed, a stored null (type
            // 0) comes back as null and any other value is read as a string.
            val ref = objectRef ?: return field
            val value = ref.readValue("url") ?: return null
            return realmcJNI.realm_value_t_string_get(value.swigCPtr, value)
        }
        set(value) {
            // While unmanaged, only the backing field changes; when managed, the key is checked
            // before anything is allocated.
            val ref = objectRef
            if (ref == null) {
                field = value
                return
            }
            // updatableKey throws IllegalArgumentException if this property is the class's primary
            // key, so no write happens in that case.
            val propertyKey = ref.updatableKey("url") ?: return
            val allocator = ValueAllocators.create()
            ref.writeValue(propertyKey, if (value == null) allocator.nullTransport() else allocator.stringTransport(value))
            // The allocator is freed only after writeValue has received the value built from it.
            allocator.free()
        }
    var contentType: String? = null
        get() {
            val ref = objectRef ?: return field
            val value = ref.readValue("contentType") ?: return null
            return realmcJNI.realm_value_t_string_get(value.swigCPtr, value)
        }
        set(value) {
            val ref = objectRef
            if (ref == null) {
                field = value
                return
            }
            val propertyKey = ref.updatableKey("contentType") ?: return
            val allocator = ValueAllocators.create()
            ref.writeValue(propertyKey, if (value == null) allocator.nullTransport() else allocator.stringTransport(value))
            allocator.free()
        }
    var uploaded: Boolean = false
        get() {
            // The schema entry gives false where the string properties give true, and readValue
            // returns null for a stored null, in which case the !! throws a NullPointerException.
            val ref = objectRef ?: return field
            val value = ref.readValue("uploaded")
            return realmcJNI.realm_value_t__boolean_get(value!!.swigCPtr, value)
        }
        set(value) {
            val ref = objectRef
            if (ref == null) {
                field = value
                return
            }
            val propertyKey = ref.updatableKey("uploaded") ?: return
            val allocator = ValueAllocators.create()
            ref.writeValue(propertyKey, allocator.booleanTransport(value))
            allocator.free()
        }
    var localPath: String? = null
        get() {
            val ref = objectRef ?: return field
            val value = ref.readValue("localPath") ?: return null
            return realmcJNI.realm_value_t_string_get(value.swigCPtr, value)
        }
        set(value) {
            val ref = objectRef
            if (ref == null) {
                field = value
                return
            }
            val propertyKey = ref.updatableKey("localPath") ?: return
            val allocator = ValueAllocators.create()
            ref.writeValue(propertyKey, if (value == null) allocator.nullTransport() else allocator.stringTransport(value))
            allocator.free()
        }
    var thumbnail: Boolean = false
        get() {
            val ref = objectRef ?: return field
            val value = ref.readValue("thumbnail")
            return realmcJNI.realm_value_t__boolean_get(value!!.swigCPtr, value)
        }
        set(value) {
            val ref = objectRef
            if (ref == null) {
                field = value
                return
            }
            val propertyKey = ref.updatableKey("thumbnail") ?: return
            val allocator = ValueAllocators.create()
            ref.writeValue(propertyKey, allocator.booleanTransport(value))
            allocator.free()
        }
    var uploadFailed: Boolean = false
        get() {
            val ref = objectRef ?: return field
            val value = ref.readValue("uploadFailed")
            return realmcJNI.realm_value_t__boolean_get(value!!.swigCPtr, value)
        }
        set(value) {
            val ref = objectRef
            if (ref == null) {
                field = value
                return
            }
            val propertyKey = ref.updatableKey("uploadFailed") ?: return
            val allocator = ValueAllocators.create()
            ref.writeValue(propertyKey, allocator.booleanTransport(value))
            allocator.free()
        }
    var processingAttempts: Int = 0
        get() {
            val ref = objectRef ?: return field
            val value = ref.readValue("processingAttempts")
            // Storage holds a 64-bit integer and toInt keeps only the low 32 bits, so a stored
            // 4294967297 reads back as 1.
            return realmcJNI.realm_value_t_integer_get(value!!.swigCPtr, value).toInt()
        }
        set(value) {
            val ref = objectRef
            if (ref == null) {
                field = value
                return
            }
            val propertyKey = ref.updatableKey("processingAttempts") ?: return
            val allocator = ValueAllocators.create()
            // Widening with toLong keeps every Int value exactly, negative values included.
            ref.writeValue(propertyKey, allocator.longTransport(value.toLong()))
            allocator.free()
        }


    /**
     * Delegating to the primary constructor first leaves objectRef null, so both assignments land
     * in the backing fields, not in storage.
     */
    constructor(url: String?, contentType: String?) : this() {
        this.url = url
        this.contentType = contentType
    }

    companion object : RealmClassInfo {

        /**
         * Matches the class name given in the ClassHeader built by buildSchema.
         */
        override val name: String = "Media"

        override val kClass: KClass<*> = Media::class

        /**
         * Maps each property name to its Kotlin type and property reference, in the same order as
         * the schema entries; processingAttempts is listed as Int although storage holds a 64-bit
         * integer.
         */
        override val properties: Map<String, Any> = mapOf(
            "url" to Pair(String::class, Media::url),
            "contentType" to Pair(String::class, Media::contentType),
            "uploaded" to Pair(Boolean::class, Media::uploaded),
            "localPath" to Pair(String::class, Media::localPath),
            "thumbnail" to Pair(Boolean::class, Media::thumbnail),
            "uploadFailed" to Pair(Boolean::class, Media::uploadFailed),
            "processingAttempts" to Pair(Int::class, Media::processingAttempts),
        )

        override val embedded: ObjectType = ObjectType.EMBEDDED

        /**
         * The header's 7L matches the seven property entries that follow; each property is a
         * single value with no collection type, and the seventh argument is true only for url,
         * contentType and localPath.
         */
        override fun buildSchema() = RealmClassImpl(
            ClassHeader(
                "Media",
                "",
                7L,
                0L,
                SchemaVersion.current(),
                1
            ),
            listOf(
                PropertyFactory.createProperty(
                    "url",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    true,
                    false,
                    false
                ),
                PropertyFactory.createProperty(
                    "contentType",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    true,
                    false,
                    false
                ),
                PropertyFactory.createProperty(
                    "uploaded",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_BOOL,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false
                ),
                PropertyFactory.createProperty(
                    "localPath",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    true,
                    false,
                    false
                ),
                PropertyFactory.createProperty(
                    "thumbnail",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_BOOL,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false
                ),
                PropertyFactory.createProperty(
                    "uploadFailed",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_BOOL,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false
                ),
                PropertyFactory.createProperty(
                    "processingAttempts",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false
                ),
            )
        )

        /**
         * Returns an instance with objectRef null, so every property starts at its declared
         * default until a reference is set.
         */
        override fun newInstance(): Any = Media()

        override val source = null
    }

    /**
     * Null means the object is unmanaged and every accessor uses its backing field; a non-null
     * reference routes all accessors to storage.
     */
    @JvmField var objectRef: ObjectRef? = null
    override fun getObjectRef(): ObjectRef? = objectRef
    override fun setObjectRef(ref: ObjectRef?) { objectRef = ref }

    fun isImage(): Boolean =
        thumbnail || (contentType?.startsWith("image") == true && url?.contains("3x") == true)

    /**
     * Only the last path segment is checked: "/x/processed_1.mp4" matches, while
     * "/processed_/a.mp4" does not because its name is "a.mp4"; a null localPath gives false.
     */
    fun isProcessedVideo(): Boolean =
        contentType?.startsWith("video") == true &&
        localPath?.let { File(it).name.startsWith("processed_") } == true

    /**
     * Two distinct instances are equal only if other is a managed Media, both agree on validity
     * and the library reports the same identifier; an unmanaged other is never equal to a distinct
     * instance, even with identical field values.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other == null || this::class != other::class) false
        else {
            val otherMo = other as Media
            if (!other.isManaged()) false
            else if (this.isValidObject() != otherMo.isValidObject()) false
            else RealmUtil.getObjectIdentifier(this) == RealmUtil.getObjectIdentifier(otherMo)
        }
    }

    /**
     * Delegated to the library so that it can stay consistent with the identifier-based equals.
     */
    override fun hashCode(): Int = RealmUtil.objectHashCode(this)

    override fun toString(): String = RealmUtil.objectToString(this)

    // Reads a property of the managed object; null when the stored value is null (type 0)
    private fun ObjectRef.readValue(propertyName: String): realm_value_t? {
        // The key comes from the class metadata by name, and the library fills a fresh
        // realm_value_t with the stored value.
        val propertyKey = metadata.getProperty(propertyName).key
        val value = realm_value_t()
        realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, value.swigCPtr, value)
        // Type 0 is treated as a stored null; callers of non-null properties apply !! to the
        // result.
        return if (realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0) null else value
    }

    // Returns the key of a property to update, or null after reporting an attempt to change the primary key
    private fun ObjectRef.updatableKey(propertyName: String): Long? {
        // Runs before any key lookup, so a write on an object whose reference is no longer valid
        // fails here.
        checkValid()
        val propertyKey = metadata.getProperty(propertyName).key
        // Null when the class declares no primary key, in which case every property counts as
        // updatable.
        val primaryKey = metadata.primaryKeyProperty?.key
        if (primaryKey != null && propertyKey == primaryKey) {
            val primaryKeyName = metadata.getPropertyByKey(primaryKey)!!.name
            throw IllegalArgumentException("Cannot update primary key property '$className.$primaryKeyName'")
            return null
        }
        return propertyKey
    }

    /**
     * Performs no validity or primary-key check of its own; each setter calls updatableKey first,
     * which runs both.
     */
    private fun ObjectRef.writeValue(propertyKey: Long, value: realm_value_t) {
        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, value.swigCPtr, value, false)
    }
}
