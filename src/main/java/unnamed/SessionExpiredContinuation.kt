/*
 * Turns the session-expired sign-in into a plain function of a Continuation, then dispatches it by
 * kind to one of the view model's token actions.
 */
package unnamed

import io.sydarix.strong.ui.intro.FragmentSessionExpired
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

/**
 * The session-expired screen's sign-in call, started through FragmentSessionExpired.launchInScope:
 * runs [runSessionExpiredAction] with the kind and the token (a missing token is sent empty).
 */
@Suppress("UNCHECKED_CAST")
class SessionExpiredContinuation(
    private val fragment: FragmentSessionExpired,
    private val token: String?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : (Continuation<Unit>) -> Any? {
    /**
     * At runtime a parameterless suspend lambda is a function of its continuation, which the cast
     * in invoke relies on. The result may be the suspension marker.
     */
    private val block: suspend () -> Any? = { fragment.runSessionExpiredAction(kind.toByte(), token.orEmpty()) }

    override fun invoke(continuation: Continuation<Unit>): Any? =
        (block as Function1<Continuation<Unit>, Any?>).invoke(continuation)
}

internal suspend fun FragmentSessionExpired.runSessionExpiredAction(
    kind: Byte,
    token: String
): Any? {
    val model = viewModel

    return when (kind.toInt()) {
        0 -> coroutineScope(TokenAction(model, token, null, 3))
        // Kind 1 also passes the current user's email.
        1 -> {
            val section = user.email

            coroutineScope(SectionTokenAction(model, section, token, null, 0))
        }
        2 -> coroutineScope(TokenAction(model, token, null, 4))
        else -> coroutineScope(TokenAction(model, token, null, 5))
    }
}
