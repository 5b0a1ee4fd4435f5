package unnamed

/** A new allocator for the values of one write. */
fun createAllocator(): ValueAllocator = ValueAllocator()
