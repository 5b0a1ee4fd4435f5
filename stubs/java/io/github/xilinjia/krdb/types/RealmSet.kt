// Stand-in for krdb (renamed Realm Kotlin, not served here): a set property of a model.
package io.github.xilinjia.krdb.types

interface RealmSet<E> : MutableSet<E>
