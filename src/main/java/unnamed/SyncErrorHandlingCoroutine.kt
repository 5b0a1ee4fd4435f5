package unnamed

import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import io.sydarix.data.sync.ServerError
import java.io.IOException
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
