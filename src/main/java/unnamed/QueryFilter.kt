package unnamed

/** The flags a workout query filters by (HistoryLoader passes 31; nothing shows what each bit means). */
class QueryFilter(val flags: Int)
