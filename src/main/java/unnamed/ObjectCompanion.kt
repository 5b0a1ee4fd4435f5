package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/**
 * The companion of a model class: its stored name, Kotlin class, columns (column name to element
 * class and field), kind, schema, a new unmanaged instance and its primary key field.
 */
interface ObjectCompanion {
    fun getClassName(): String

    fun getKClass(): KClass<*>

    fun getFields(): Map<String, Pair<KClass<*>, KProperty1<*, *>>>

    fun getClassKind(): ObjectKind

    fun getSchema(): ClassSchema

    fun getPrimaryKey(): KMutableProperty1<*, *>? = null

    fun newInstance(): Any
}
