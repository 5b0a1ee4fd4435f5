// Stand-in for krdb (renamed Realm Kotlin, not served here): unmanaged dictionaries.
package io.github.xilinjia.krdb.ext

import io.github.xilinjia.krdb.types.RealmDictionary

private class UnmanagedRealmDictionary<V>(entries: Map<String, V>) : LinkedHashMap<String, V>(entries), RealmDictionary<V>

fun <T> realmDictionaryOf(vararg elements: Pair<String, T>): RealmDictionary<T> = UnmanagedRealmDictionary(elements.toMap())

fun <T> Map<String, T>.toRealmDictionary(): RealmDictionary<T> = UnmanagedRealmDictionary(this)
