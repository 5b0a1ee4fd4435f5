// Stand-in for krdb (renamed Realm Kotlin, not served here): a dictionary property of a model.
package io.github.xilinjia.krdb.types

interface RealmDictionary<V> : MutableMap<String, V>
