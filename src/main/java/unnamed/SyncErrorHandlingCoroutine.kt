package unnamed

import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import io.sydarix.data.sync.ServerError
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun LoginViewModel.refreshAfterDelay() {
    delay(50L)
    // Throws NullPointerException if uiState holds null.
    // This version's state is rebuilt from the stored user (its settings live there).
    uiState.value!!.also { loadEditProfile() }
}

/**
 * Only IOException maps to NO_NETWORK, and other exception types propagate.
 */
internal suspend fun LoginViewModel.deleteAccountSafely() {
    try {
        session.deleteAccount()
    } catch (e: ServerError) {
        stateFlow.emit(e.toErrorWrapper())
    } catch (e: ErrorWrapper) {
        stateFlow.emit(e)
    } catch (e: IOException) {
        stateFlow.emit(DefaultErrorWrapper(ErrorCode.NO_NETWORK))
    }
}

/** The block that ActionClickListener2 3 launches in the view model's scope: kind 1 closes the account, any other kind refreshes the state. */
internal class SyncErrorHandlingCoroutine(private val viewModel: LoginViewModel, completion: Continuation<*>?, private val kind: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { if (kind.toInt() == 1) viewModel.deleteAccountSafely() else viewModel.refreshAfterDelay() }
            .startCoroutineUninterceptedOrReturn(continuation)
}
