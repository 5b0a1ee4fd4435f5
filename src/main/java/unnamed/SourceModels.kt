/*
 * Reads schema and stored objects by reflection rather than through a companion. columns builds a
 * class's column list once and caches it, and schemaOf, columnsOf and load all work from that one
 * list, so their names and order agree. typeOf maps each column's element class to a store
 * property type. load walks the columns against ref's metadata, fills lists and dictionaries in
 * place, and converts single values through ObjectCopier.
 */
package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.github.xilinjia.krdb.query.RealmResults
import io.github.xilinjia.krdb.types.RealmDictionary
import io.github.xilinjia.krdb.types.RealmInstant
import io.github.xilinjia.krdb.types.RealmList
import io.github.xilinjia.krdb.types.annotations.PersistedName
import io.github.xilinjia.krdb.types.annotations.PrimaryKey
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.createType
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaField

/**
 * Model classes written as plain properties (no companion): their schema, stored columns and
 * stored objects are read from their mutable properties with a backing field. @PersistedName
 * gives the column name, @PrimaryKey the primary key; a read gives an unmanaged copy of the
 * stored values, which is written back by copying it in again (UpdatePolicy.ALL).
 */
object SourceModels {
    /**
     * elementType is the property's own class for a single value and its last type argument for a
     * collection. For example, a Map<String, Int> column has element Int.
     */
    private class Column(val name: String, val property: KMutableProperty1<Any, Any?>, val elementType: KClass<*>,
                         val collectionType: CollectionType, val nullable: Boolean, val isPrimaryKey: Boolean)

    /**
     * Caches columns per class and is guarded by synchronizing on the map itself, so the
     * reflection runs once for each class.
     */
    private val columnsByClass = HashMap<KClass<*>, List<Column>>()

    @JvmStatic
    fun classNameOf(type: KClass<*>): String = type.findAnnotation<PersistedName>()?.name ?: type.simpleName!!

    @JvmStatic
    fun isEmbedded(type: KClass<*>): Boolean = type.isSubclassOf(EmbeddedObject::class)

    @Suppress("UNCHECKED_CAST")
    private fun columns(type: KClass<*>): List<Column> = synchronized(columnsByClass) {
        columnsByClass.getOrPut(type) {
            // Only mutable properties with a Java backing field become columns, so read-only and
            // computed properties are skipped; isAccessible lets private ones be read and set.
            type.memberProperties.filterIsInstance<KMutableProperty1<Any, Any?>>().filter { it.javaField != null }.map { property ->
                property.isAccessible = true
                val returnType = property.returnType
                val classifier = returnType.classifier as KClass<*>
                // Any List counts as a list column and any Map as a dictionary column, not only
                // the store's own collection types; everything else is a single value.
                val collectionType = when {
                    classifier.isSubclassOf(RealmList::class) || classifier.isSubclassOf(List::class) -> CollectionType.RLM_COLLECTION_TYPE_LIST
                    classifier.isSubclassOf(RealmDictionary::class) || classifier.isSubclassOf(Map::class) -> CollectionType.RLM_COLLECTION_TYPE_DICTIONARY
                    else -> CollectionType.RLM_COLLECTION_TYPE_NONE
                }
                // For a dictionary the last type argument is the value type; a star projection has
                // no type and falls back to Any.
                val element = if (collectionType == CollectionType.RLM_COLLECTION_TYPE_NONE) returnType
                    else returnType.arguments.last().type ?: Any::class.createType()
                Column(property.findAnnotation<PersistedName>()?.name ?: property.name, property, element.classifier as KClass<*>,
                    collectionType, element.isMarkedNullable, property.findAnnotation<PrimaryKey>() != null)
            }
        }
    }

    /**
     * The RealmInstant check runs before the model check. A class matching none of these branches
     * throws IllegalArgumentException, so schemaOf fails on the first such column.
     */
    private fun typeOf(type: KClass<*>): PropertyType = when {
        type == String::class -> PropertyType.RLM_PROPERTY_TYPE_STRING
        type == Boolean::class -> PropertyType.RLM_PROPERTY_TYPE_BOOL
        // Int, Long, Short, Byte and Char all share the single integer store type.
        type == Int::class || type == Long::class || type == Short::class || type == Byte::class || type == Char::class -> PropertyType.RLM_PROPERTY_TYPE_INT
        type == Float::class -> PropertyType.RLM_PROPERTY_TYPE_FLOAT
        type == Double::class -> PropertyType.RLM_PROPERTY_TYPE_DOUBLE
        type == ByteArray::class -> PropertyType.RLM_PROPERTY_TYPE_BINARY
        type.isSubclassOf(RealmInstant::class) -> PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP
        CompanionRegistry.isModel(type) -> PropertyType.RLM_PROPERTY_TYPE_OBJECT
        else -> throw IllegalArgumentException("Unsupported property type: $type")
    }

    /** The schema of the model class, from its properties. */
    @JvmStatic
    fun schemaOf(type: KClass<*>): ClassSchema {
        val columns = columns(type)
        val properties = columns.map { c ->
            val propertyType = typeOf(c.elementType)
            val link = if (propertyType == PropertyType.RLM_PROPERTY_TYPE_OBJECT) CompanionRegistry.classNameOf(c.elementType) else null
            // A column is nullable if its element type is marked nullable. A single link is
            // nullable even when it is declared non-null, so var owner: Dog gives true. Links
            // inside a collection keep the declared flag, so RealmList<Dog> gives false.
            // isPrimaryKey fills both of the last two arguments.
            PropertySpec(c.name, "", propertyType, c.collectionType, link, "", c.nullable || link != null && c.collectionType == CollectionType.RLM_COLLECTION_TYPE_NONE,
                c.isPrimaryKey, c.isPrimaryKey)
        }
        // The first primary-key column is used; a class without one gets an empty primary-key
        // name.
        val primaryKey = columns.firstOrNull { it.isPrimaryKey }?.name ?: ""
        // The property count is the column count, and the last argument is 1 for an embedded class
        // and 0 for any other.
        return ClassSchema(ClassSpec(classNameOf(type), primaryKey, properties.size.toLong(), 0L, RealmValues.defaultClassKey(),
            if (isEmbedded(type)) 1 else 0), properties)
    }

    /** The stored columns of an unmanaged object: column name to element class and value. */
    @JvmStatic
    fun columnsOf(value: Any): Map<String, Pair<KClass<*>, Any?>> =
        columns(value::class).associate { it.name to (it.elementType to it.property.get(value)) }

    /** A new unmanaged object of type holding the values stored in ref's object. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun load(ref: ObjectRef, type: KClass<*>): Any {
        // The class needs a no-argument constructor, and the collections it creates are the ones
        // filled below.
        val instance = type.java.getDeclaredConstructor().newInstance()
        val objectPointer = ref.objectPointer.ptr
        for (column in columns(type)) {
            // Columns that ref's metadata does not know are skipped, so they keep the
            // constructor's value.
            val property = ref.metadata.getOrNull(column.name) ?: continue
            val value: Any? = when (column.collectionType) {
                CollectionType.RLM_COLLECTION_TYPE_LIST -> {
                    // A collection column is filled into the object's own collection. If that
                    // property is null or not mutable, the column is skipped rather than replaced.
                    val target = column.property.get(instance) as? MutableList<Any?> ?: continue
                    target.clear()
                    // Elements are copied from a managed view of the stored list into the object's
                    // own list.
                    target.addAll(ManagedPersistedList(ref, realmcJNI.realm_get_list(objectPointer, property.key), property, column.elementType))
                    target
                }
                CollectionType.RLM_COLLECTION_TYPE_DICTIONARY -> {
                    val target = column.property.get(instance) as? MutableMap<String, Any?> ?: continue
                    target.clear()
                    target.putAll(ManagedPersistedDictionary<Any?>(ref, realmcJNI.realm_get_dictionary(objectPointer, property.key), property, column.elementType))
                    target
                }
                else -> {
                    val v = realm_value_t()
                    realmcJNI.realm_get_value(objectPointer, property.key, v.a, v)
                    // A single value is read into a fresh realm_value_t and converted to the
                    // column's element class.
                    ObjectCopier.fromStoreValue(ref.owner, v, column.elementType)
                }
            }
            // A null is written only into a nullable column; a non-null column keeps its
            // constructor default instead.
            if (value != null || column.nullable) column.property.set(instance, value)
        }
        return instance
    }

    /** Whether the property holds query results (backlinks), which are not stored. */
    @JvmStatic
    fun isResults(type: KClass<*>): Boolean = type.isSubclassOf(RealmResults::class)
}
