/*
 * Unlinks a social sign-in from the view model's session, chosen by a variant code. For most
 * variants it also writes a WorkDatabaseTask naming the provider to the user realm store. The task
 * class wraps this call as a no-argument suspend action that holds the view model and the variant.
 */
package unnamed

import kotlin.coroutines.Continuation

internal suspend fun LoginViewModel.unlinkSocialAccount(variant: Byte) {
    // Variant 0 only calls unlinkGoogle and writes nothing to the store. Variant 1 handles Apple
    // and 2 handles Facebook. Every other value, including negatives, calls unlinkGoogleAccount
    // and writes a Google record.
    when (variant.toInt()) {
        0 -> {
            session.unlinkGoogle()
        }
        1 -> {
            session.unlinkApple()
            (settingsProvider as UserRealmRepository).store.write(
                WorkDatabaseTask("Apple", 11.toByte())
            )
        }
        2 -> {
            session.unlinkFacebook()
            (settingsProvider as UserRealmRepository).store.write(
                WorkDatabaseTask("Facebook", 11.toByte())
            )
        }
        else -> {
            session.unlinkGoogleAccount()
            (settingsProvider as UserRealmRepository).store.write(
                WorkDatabaseTask("Google", 11.toByte())
            )
        }
    }
}

/** LoginViewModel.unlinkSocialAccount(variant) as an action for LoginViewModel.launchAction. */
class UnlinkSocialAccountTask(private val viewModel: LoginViewModel, continuation: Continuation<Unit>?, private val variant: Byte) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.unlinkSocialAccount(variant)
}
