package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.sydarix.strong.common.error.ErrorWrapper

/**
 * A view model whose actions run with a loading flag (SuspendTaskLambda 13 sets isLoading around
 * the action and posts its failure to error).
 */
open class ActionViewModel : ViewModel() {
    val error = MutableLiveData<ErrorWrapper?>()
    val state = MutableLiveData(ActionState(false))
}
