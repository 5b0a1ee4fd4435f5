package unnamed

/** The state of a SelectionViewModel: the ids of the selected set groups. */
data class SelectionUiState(val selectedIds: List<String>)
