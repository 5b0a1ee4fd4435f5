package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.sydarix.strong.common.error.ErrorWrapper

/**
 * A view model of a set-group selection (SuspendTaskLambda 25 loads the selected ids with
 * SelectionLoadTask, stores them in uiState and refreshes; a failure goes to error).
 */
open class SelectionViewModel : ViewModel() {
    val uiState = MutableLiveData(SelectionUiState(emptyList()))
    val error = MutableLiveData<ErrorWrapper?>()

    open fun refresh() {
        // Nothing in the callers shows what a refresh reloads beyond the state just set, so it does nothing.
    }
}
