package unnamed

/** Makes the value buffer of one write. */
object BufferFactory {
    @JvmStatic
    fun create(): ArgsBuffer = ArgsBuffer()
}
