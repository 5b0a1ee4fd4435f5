// Stand-in for krdb (renamed Realm Kotlin, not served here): the marker of a model class.
package io.github.xilinjia.krdb.types

interface RealmObject
