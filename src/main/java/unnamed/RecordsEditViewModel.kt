package unnamed

import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The records edit screen's view model as ResumableTask 2 (save) reads it: the records deleted and
 * edited since loading, saved through [repository], then PR work and a sync.
 */
class RecordsEditViewModel(
    @JvmField val repository: RecordsRepository,
    @JvmField val workManager: WorkManager,
    @JvmField val syncer: SyncCoordinator,
) : ViewModel() {
    @JvmField val state = MutableStateFlow(RecordsUiState())
    @JvmField val deletedRecords = mutableListOf<Any>()
    @JvmField val editedRecords = mutableListOf<Any>()
}
