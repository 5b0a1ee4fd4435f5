package unnamed

/** What the records edit screen shows: the records and whether a save is running. */
data class RecordsUiState(
    @JvmField val records: List<Any> = emptyList(),
    @JvmField val isLoading: Boolean = false,
)
