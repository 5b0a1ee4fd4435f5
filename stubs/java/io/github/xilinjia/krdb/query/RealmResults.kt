// Stand-in for krdb (renamed Realm Kotlin, not served here): the live result of a query.
package io.github.xilinjia.krdb.query

interface RealmResults<T> : List<T>
