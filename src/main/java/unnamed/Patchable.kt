package unnamed

/** Marks a server-model field that the client may change on the server. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Patchable
