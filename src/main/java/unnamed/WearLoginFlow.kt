package unnamed

/**
 * The sign-in flow that answers a request from the watch (WearSignInViewModel.loginFlow). Its
 * callers only build it; nothing shows its steps.
 */
class WearLoginFlow(
    @JvmField val repository: AuthRepository,
    @JvmField val authApi: AccountRemoteSource,
    @JvmField val tracker: Any?,
)
