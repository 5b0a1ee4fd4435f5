// Stand-in for krdb (renamed Realm Kotlin, not served here): a list property of a model.
package io.github.xilinjia.krdb.types

interface RealmList<E> : MutableList<E>
