// Stand-in for krdb (renamed Realm Kotlin, not served here): object state and backlinks. A
// managed object reaches the store through ManagedRealmObject; any other object is unmanaged.
package io.github.xilinjia.krdb.ext

import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.github.xilinjia.krdb.query.RealmResults
import io.github.xilinjia.krdb.types.RealmObject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1

/** A model object that is stored: its object handle and how to list its backlinks. */
interface ManagedRealmObject {
    fun realmObjectPointer(): Long

    fun <T : Any> realmBacklinks(sourceProperty: KProperty1<T, *>): RealmResults<T>
}

fun RealmObject.isValid(): Boolean =
    if (this is ManagedRealmObject) realmcJNI.realm_object_is_valid(realmObjectPointer()) else true

fun RealmObject.isManaged(): Boolean = this is ManagedRealmObject

fun <T : Any> RealmObject.backlinks(sourceProperty: KProperty1<T, *>): ReadOnlyProperty<RealmObject, RealmResults<T>> =
    ReadOnlyProperty { thisRef: RealmObject, _: KProperty<*> ->
        check(thisRef is ManagedRealmObject) { "Unmanaged objects don't support backlinks." }
        thisRef.realmBacklinks(sourceProperty)
    }
