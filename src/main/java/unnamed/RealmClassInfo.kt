package unnamed

import kotlin.reflect.KClass

/**
 * What the companion of a model class tells the store about the class: its stored name, Kotlin
 * class, columns, kind, schema and how to make a new unmanaged instance. The models name these
 * members differently (as functions or properties); each name falls back to the next, so a
 * companion overrides one name of each and the first one (realmClassName, realmClass,
 * realmPropertyTypes, realmStoragePolicy, realmSchema, realmNewInstance) reaches it.
 */
interface RealmClassInfo {
    fun realmClassName(): String = tableName()
    fun tableName(): String = tableName
    val tableName: String get() = className()
    fun className(): String = className
    val className: String get() = name
    val name: String get() = throw UnsupportedOperationException("${this::class.java.name} names no class")

    fun realmClass(): KClass<*> = realmClass
    val realmClass: KClass<*> get() = modelClass()
    fun modelClass(): KClass<*> = kClass
    val kClass: KClass<*> get() = throw UnsupportedOperationException("${this::class.java.name} names no model class")

    fun realmPropertyTypes(): Map<String, *> = properties()
    fun properties(): Map<String, *> = fields()
    fun fields(): Map<String, *> = properties
    val properties: Map<String, *> get() = propertyMap
    val propertyMap: Map<String, *> get() = propertyTypes.entries.associate { it.key as String to it.value }
    val propertyTypes: Map<*, *> get() = emptyMap<String, Any?>()

    fun realmStoragePolicy(): ObjectType = policy()
    fun policy(): ObjectType = objectType
    val objectType: ObjectType get() = objectKind
    val objectKind: ObjectType get() = embedded
    val embedded: ObjectType get() = cachePolicy
    val cachePolicy: ObjectType get() = if (kind() == ObjectKind.EMBEDDED) ObjectType.EMBEDDED else ObjectType.STANDARD
    fun kind(): ObjectKind = ObjectKind.STANDARD

    fun realmSchema(): ClassSchema = schema()
    @Suppress("UNCHECKED_CAST")
    fun schema(): ClassSchema = buildSchema().let { ClassSchema(it.cinteropClass, it.cinteropProperties as List<PropertySpec>) }
    fun buildSchema(): RealmClassImpl = buildClassInfo()
    fun buildClassInfo(): RealmClassImpl = throw UnsupportedOperationException("${this::class.java.name} declares no schema")

    fun realmNewInstance(): Any = createInstance()
    fun createInstance(): Any = createInstance
    val createInstance: Any get() = createObject()
    fun createObject(): Any = newInstance()
    fun newInstance(): Any = realmClass().java.getDeclaredConstructor().newInstance()

    /** The primary key field, where the companion names it. */
    fun primaryKey(): Any? = null

    /** What some companions add for migrations and schema helpers; unused by the store. */
    fun realmSchemaHelper(): Any? = null
    fun schemaInfo(): Any? = null
    fun getMutableSource(): Any? = null
    val migration: Any? get() = null
    val source: Any? get() = null
    val mapper: Any? get() = null
}
