package unnamed

/** One exercise's chart points, as the records-detail list shows them. */
data class EntryGroup(val exercise: String, val entries: List<ChartEntry>)
