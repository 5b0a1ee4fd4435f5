package unnamed

/** A field marked IncludeNull is written as JSON null when null, so the server clears it (see ConverterFactory). */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class IncludeNull
