package unnamed

import java.io.File
import kotlin.coroutines.Continuation

private suspend fun importFile(store: LoginViewModel, file: File?) {
    val state = store.uiState
    // Show the loading state while the import runs.
    state.value = state.value!!.copy(uploading = true)
    store.authRepository.record(CallbackDispatcher(file, 29))
    // This runs only if record returns normally; uiState must hold a value, or !! throws.
    state.value = state.value!!.copy(uploading = false)
}

/** The edit-profile screen's avatar change for LoginViewModel.launchAction: the file, or null to remove it. */
class ImportFileCoroutine(private val store: LoginViewModel, private val file: File?, continuation: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() = importFile(store, file)
}
