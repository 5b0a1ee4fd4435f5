package unnamed

/** Makes the allocator of the values of one write or one query. */
object RealmQueryBuilder {
    @JvmStatic
    fun newArena(): ValueAllocator = ValueAllocator()

    @JvmStatic
    fun argsBuffer(): ValueAllocator = ValueAllocator()
}
