package unnamed

/** A history group's header: its DateKeys key and how many workout dates fall under it. */
data class HistoryHeader(val key: String, val count: Int)
