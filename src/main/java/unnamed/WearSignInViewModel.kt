package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel

/**
 * The sign-in view model of the wear hand-off: SuspendTaskLambda 27 adopts a pending sign-in
 * request from the watch into it (once) and switches its flow to a WearLoginFlow. Nothing builds it
 * in this version.
 */
class WearSignInViewModel(
    @JvmField val context: Context,
    @JvmField val repository: AuthRepository,
    @JvmField val authApi: AccountRemoteSource,
    // Nothing shows the tracker's type; it is only handed on to the flow.
    @JvmField val tracker: Any?,
) : ViewModel() {

    // Set once a pending wear request was adopted, so none is adopted again.
    @JvmField var adoptedWearRequest = false

    // The sign-in flow in use; null until a wear request was adopted.
    @JvmField var loginFlow: WearLoginFlow? = null
}
