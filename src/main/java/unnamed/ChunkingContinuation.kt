package unnamed

/** Yields the items of [source] in lists of four; the last list may be shorter. */
fun <T> chunker(source: Iterator<T>): Iterator<List<T>> = iterator {
    // Zero gap, so no items are skipped between lists.
    val gap = 0
    var skip = 0
    var buffer = ArrayList<T>(4)
    for (element in source) {
        if (skip > 0) {
            skip--
            continue
        }
        buffer.add(element)
        if (buffer.size == 4) {
            yield(buffer)
            // A new list keeps the yielded one from changing later.
            buffer = ArrayList(4)
            skip = gap
        }
    }
    if (buffer.isNotEmpty()) {
        yield(buffer)
    }
}
