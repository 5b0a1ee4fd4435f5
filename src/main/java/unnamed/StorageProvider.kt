package unnamed

/** Holds the storage SuspendTaskLambda 12 inserts into; nothing in the callers shows who sets it. */
object StorageProvider {
    @JvmStatic
    lateinit var storage: ItemStorage
}
