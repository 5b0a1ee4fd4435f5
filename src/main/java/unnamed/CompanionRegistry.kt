package unnamed

import io.github.xilinjia.krdb.types.RealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.companionObjectInstance

/** Finds the companion of a model class, and the stored name and schema of a model class. */
object CompanionRegistry {
    /** A companion written against RealmClassInfo, seen as an ObjectCompanion. */
    private class ClassInfoCompanion(private val info: RealmClassInfo) : ObjectCompanion {
        override fun getClassName(): String = info.realmClassName()

        override fun getKClass(): KClass<*> = info.realmClass()

        @Suppress("UNCHECKED_CAST")
        override fun getFields(): Map<String, Pair<KClass<*>, KProperty1<*, *>>> =
            info.realmPropertyTypes().mapNotNull { (name, field) ->
                val pair = field as? Pair<*, *> ?: return@mapNotNull null
                val property = pair.second as? KProperty1<*, *> ?: return@mapNotNull null
                name to ((pair.first as KClass<*>) to property)
            }.toMap()

        override fun getClassKind(): ObjectKind =
            if (info.realmStoragePolicy() == ObjectType.EMBEDDED) ObjectKind.EMBEDDED else ObjectKind.STANDARD

        override fun getSchema(): ClassSchema = info.realmSchema()

        override fun newInstance(): Any = info.realmNewInstance()
    }

    private val adapted = HashMap<RealmClassInfo, ObjectCompanion>()

    /** The companion of type, or null when type is no model class with one (String, Long...). */
    @JvmStatic
    fun companionOf(type: KClass<*>): ObjectCompanion? {
        if (!RealmObject::class.java.isAssignableFrom(type.java) && !ManagedObjectWrapper::class.java.isAssignableFrom(type.java)) return null
        return when (val companion = type.companionObjectInstance) {
            is ObjectCompanion -> companion
            is RealmClassInfo -> synchronized(adapted) { adapted.getOrPut(companion) { ClassInfoCompanion(companion) } }
            else -> null
        }
    }

    /** Whether type is a model class: one with a companion, or one whose schema is read from its properties. */
    @JvmStatic
    fun isModel(type: KClass<*>): Boolean = companionOf(type) != null || RealmObject::class.java.isAssignableFrom(type.java)

    /** The name the class is stored under. */
    @JvmStatic
    fun classNameOf(type: KClass<*>): String = companionOf(type)?.getClassName() ?: SourceModels.classNameOf(type)

    /** The schema of a model class. */
    @JvmStatic
    fun schemaOf(type: KClass<*>): ClassSchema = companionOf(type)?.getSchema() ?: SourceModels.schemaOf(type)

    /** Whether the model class is embedded. */
    @JvmStatic
    fun isEmbedded(type: KClass<*>): Boolean = companionOf(type)?.let { it.getClassKind() == ObjectKind.EMBEDDED } ?: SourceModels.isEmbedded(type)
}
