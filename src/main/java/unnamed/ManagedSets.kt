package unnamed

/** Makes the unmanaged sets that set properties of new model objects start with. */
object ManagedSets {
    private class Unmanaged<E> : LinkedHashSet<E>(), PersistentSet<E>

    @JvmStatic
    fun <E> newSet(): PersistentSet<E> = Unmanaged()
}
