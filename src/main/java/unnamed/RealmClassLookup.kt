package unnamed

import kotlin.reflect.KClass

/** Whether a type is a model class, and then whether it is embedded; null for String, Long... */
object RealmClassLookup {
    class ModelClass(@JvmField val isEmbedded: Boolean) {
        fun kind(): ObjectType = if (isEmbedded) ObjectType.EMBEDDED else ObjectType.STANDARD
    }

    @JvmStatic
    fun find(type: KClass<*>): ModelClass? =
        if (CompanionRegistry.isModel(type)) ModelClass(CompanionRegistry.isEmbedded(type)) else null

    @JvmStatic
    fun findClassInfo(type: KClass<*>): ModelClass? = find(type)
}
