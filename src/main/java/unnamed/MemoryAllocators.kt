package unnamed

/** Makes the allocator of the values of one write. */
object MemoryAllocators {
    @JvmStatic
    fun create(): ValueAllocator = ValueAllocator()
}
