package io.sydarix.data.imports

class ImportCsvUseCase {

    /** Thrown when importing a CSV file fails. */
    class ImportException : Exception {
        /**
         * Passes a null cause explicitly, so getCause() returns null.
         */
        constructor(message: String) : super(message, null)

        constructor(message: String, cause: Exception?) : super(message, cause)

        /**
         * Takes any Throwable; an Exception argument binds to the more specific overload above.
         */
        constructor(message: String, cause: Throwable?) : super(message, cause)
    }
}
