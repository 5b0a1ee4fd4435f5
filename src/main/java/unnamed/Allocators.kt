package unnamed

/** Makes the allocator of the values of one write. */
object Allocators {
    @JvmStatic
    fun create(): ValueAllocator = ValueAllocator()

    @JvmStatic
    fun newAllocator(): ValueAllocator = ValueAllocator()
}
