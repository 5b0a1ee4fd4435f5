package unnamed

/** Marks a server-model field holding texts by language code. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalizedField
