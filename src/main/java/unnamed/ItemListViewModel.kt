package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
class ItemListViewModel(private val owner: WorkoutCsvImporter, private val repository: kw8, private val dispatcher: Dispatcher2, private val navigator: Navigator) : rl8() {
    /**
     * Starts from the importer's getImportedAt() value; itemsFlow exposes this same state as
     * read-only.
     */
    private val itemsState: zi7<ImportCsvUiState> = MutableStateFlow(ImportCsvUiState(owner.getImportedAt()))
    val itemsFlow: ReadOnlyState<ImportCsvUiState> = ViewModelFactories.asReadOnly(itemsState)
    private lateinit var items: List<Any>
    private lateinit var selectedItems: List<Any>
}
