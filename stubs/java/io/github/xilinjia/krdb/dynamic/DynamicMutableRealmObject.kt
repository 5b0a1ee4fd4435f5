// Stand-in for krdb (renamed Realm Kotlin, not served here): an object of the store read and
// written by property name (migrations). c reads a linked object, J0 sets a value, Q reads a list
// of values (their renamed forms); the typed readers are declared by the app's own types.
package io.github.xilinjia.krdb.dynamic

import io.github.xilinjia.krdb.types.RealmObject
import kotlin.reflect.KClass
import unnamed.DynamicObject

interface DynamicMutableRealmObject : RealmObject, DynamicObject {
    fun c(propertyName: String): DynamicMutableRealmObject

    fun J0(propertyName: String, value: Comparable<*>): DynamicMutableRealmObject

    fun Q(type: KClass<*>, propertyName: String): List<Any?>
}
