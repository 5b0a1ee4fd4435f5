// Stand-in for krdb (renamed Realm Kotlin, not served here): unmanaged sets.
package io.github.xilinjia.krdb.ext

import io.github.xilinjia.krdb.types.RealmSet

private class UnmanagedRealmSet<E>(elements: Collection<E>) : LinkedHashSet<E>(elements), RealmSet<E>

fun <T> realmSetOf(vararg elements: T): RealmSet<T> = UnmanagedRealmSet(elements.asList())

fun <T> Iterable<T>.toRealmSet(): RealmSet<T> = UnmanagedRealmSet(toList())
