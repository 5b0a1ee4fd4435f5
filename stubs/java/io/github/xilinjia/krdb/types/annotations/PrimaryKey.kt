// Stand-in for krdb (renamed Realm Kotlin, not served here): marks the primary key property.
package io.github.xilinjia.krdb.types.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class PrimaryKey
