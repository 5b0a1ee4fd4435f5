package unnamed

import java.io.File

private suspend fun importFile(store: LoginViewModel, file: File) {
    val state = store.uiState
    // Show the loading state while the import runs.
    state.value = state.value!!.copy(isLoading = true)
    store.authRepository.runImport(CallbackDispatcher(file, 29))
    // This runs only if runImport returns normally; uiState must hold a value, or !! throws.
    state.value = state.value!!.copy(isLoading = false)
}
