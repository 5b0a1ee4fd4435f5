/*
 * Saves the entered name through the activity's view model, as a sign-in provider action in mode 0
 * or as a profile save otherwise. On success the dialog closes; an ErrorWrapper is shown in the
 * dialog, and an IOException goes to the activity as a no-network error.
 */
package unnamed

import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity
import java.io.IOException

class SaveProfileCoroutine(
    private val activity: EditProfileActivity,
    private val name: String,
    private val dialog: ProfileDialogFragment,
    private val mode: Byte
) {
    suspend operator fun invoke() {
        try {
            val viewModel = activity.getViewModel()
            if (mode == 0.toByte()) {
                AccountSyncStats {
                    viewModel.signInProviderAction(name)
                }
            } else {
                AccountSyncStats {
                    viewModel.saveProfile(name)
                }
            }
            dialog.close(false, false)
        } catch (e: ErrorWrapper) {
            dialog.showError(e.getErrorMessage(activity))
        } catch (e: IOException) {
            activity.handleError(DefaultErrorWrapper(ErrorCode.NO_NETWORK))
        }
        // Reached after success or either caught error; any other exception skips it.
        dialog.setButtonsEnabled(true)
    }
}
