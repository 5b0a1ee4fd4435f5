// Stand-in for krdb (renamed Realm Kotlin, not served here): unmanaged lists.
package io.github.xilinjia.krdb.ext

import io.github.xilinjia.krdb.types.RealmList

private class UnmanagedRealmList<E>(elements: Collection<E>) : ArrayList<E>(elements), RealmList<E>

fun <T> realmListOf(vararg elements: T): RealmList<T> = UnmanagedRealmList(elements.asList())

fun <T> Iterable<T>.toRealmList(): RealmList<T> = UnmanagedRealmList(toList())
