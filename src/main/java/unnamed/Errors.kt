package unnamed

/** Throws for a failed check: raise and illegalArgument an IllegalArgumentException, fail and illegalState an IllegalStateException. */
object Errors {
    @JvmStatic
    fun raise(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    /** Throws the CSV import's error for row rowNum: "Row <rowNum>" followed by the three parts. */
    @JvmStatic
    fun failRow(rowNum: Int, prefix: String, value: String, suffix: String): Nothing =
        throw io.sydarix.data.imports.ImportCsvUseCase.ImportException("Row $rowNum$prefix$value$suffix")

    @JvmStatic
    fun failWith(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)

    @JvmStatic
    fun indexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
