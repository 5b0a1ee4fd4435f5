// Stand-in for krdb (renamed Realm Kotlin, not served here): the name a property or class is
// stored under.
package io.github.xilinjia.krdb.types.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.CLASS)
annotation class PersistedName(val name: String)
