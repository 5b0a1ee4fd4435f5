package unnamed

import kotlin.reflect.KClass

/**
 * What the companion of a model class tells the store about the class: its stored name, Kotlin
 * class, property types, kind, schema and how to make a new unmanaged instance. The models name
 * these members differently; each name falls back to the next, so a companion overrides one name
 * of each and the others reach it.
 */
interface RealmClassInfo {
    fun realmClassName(): String = tableName()
    fun tableName(): String = className()
    fun className(): String = throw UnsupportedOperationException("${this::class.java.name} names no class")

    fun realmClass(): KClass<*> = modelClass()
    fun modelClass(): KClass<*> = throw UnsupportedOperationException("${this::class.java.name} names no model class")

    fun realmNewInstance(): Any = createInstance()
    fun createInstance(): Any = createObject()
    fun createObject(): Any = newInstance()
    fun newInstance(): Any = realmClass().java.getDeclaredConstructor().newInstance()

    fun realmPropertyTypes(): Map<String, *> = properties()
    fun properties(): Map<String, *> = fields()
    fun fields(): Map<String, *> = emptyMap<String, Any?>()

    fun realmStoragePolicy(): ObjectType = policy()
    fun policy(): ObjectType = if (kind() == ObjectKind.EMBEDDED) ObjectType.EMBEDDED else ObjectType.STANDARD
    fun kind(): ObjectKind = ObjectKind.STANDARD

    fun realmSchema(): ClassSchema = schema()
    fun schema(): ClassSchema = throw UnsupportedOperationException("${this::class.java.name} declares no schema")
}
