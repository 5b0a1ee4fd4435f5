package unnamed

/** The process-wide MediaClient; StrongApplication sets it in onCreate before it is read. */
object MediaClientHolder {

    @JvmStatic
    lateinit var client: MediaClient
}
