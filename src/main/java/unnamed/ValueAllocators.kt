package unnamed

/** Makes the allocator of the values of one write. */
object ValueAllocators {
    @JvmStatic
    fun create(): ValueAllocator = ValueAllocator()
}
