package unnamed

import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import io.sydarix.data.sync.ServerError
import java.io.IOException
import kotlinx.coroutines.delay

internal suspend fun LoginViewModel.refreshAfterDelay() {
    delay(50L)
    // Throws NullPointerException if uiState holds null.
    uiState.value = uiState.value!!.copy(settings = getConfig().settings)
}

/**
 * Only IOException maps to NO_NETWORK, and other exception types propagate.
 */
internal suspend fun LoginViewModel.deleteAccountSafely() {
    try {
        session.deleteAccount()
    } catch (e: ServerError) {
        mutableEvents.value = e.toErrorResult()
    } catch (e: ErrorWrapper) {
        mutableEvents.value = e
    } catch (e: IOException) {
        mutableEvents.value = DefaultErrorWrapper(ErrorCode.NO_NETWORK)
    }
}
