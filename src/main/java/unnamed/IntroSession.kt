package unnamed

import android.content.Context

/** The intro's sign-in session: the account source, the user store and the context it works with. */
class IntroSession(
    @JvmField val source: AccountRemoteSource,
    @JvmField val store: UserRepository,
    @JvmField val context: Context,
)
