package unnamed

/** A field marked Writable(false) is read from the server but never sent (see LoggingInterceptor). */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Writable(val value: Boolean = true)
