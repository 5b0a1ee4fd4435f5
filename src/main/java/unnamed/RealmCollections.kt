package unnamed

/** Makes the unmanaged lists of new model objects, and queries lists. */
object RealmCollections {
    private class Unmanaged<E> : ArrayList<E>(), PersistedList<E>

    @JvmStatic
    fun <E> listOf(): PersistedList<E> = Unmanaged()

    /** A query on the objects of a stored list; $0, $1 ... in the text stand for args. */
    @JvmStatic
    fun <E : Any> query(list: PersistedList<E>, query: String, vararg args: Any?): ListQuery<E> {
        check(list is ManagedPersistedList<E>) { "Unmanaged lists cannot be queried." }
        return ListQuery(list, query, args.toList())
    }
}
