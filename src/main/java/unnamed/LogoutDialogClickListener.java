/*
 * Dialog button handler whose action byte chooses between two paths. One starts the logout screen
 * from the settings activity. The other marks the settings UI state as in progress and then
 * launches an account view model task.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import io.sydarix.strong.ui.logout.LogoutActivity;
import io.sydarix.strong.ui.settings.SettingsActivity;

public final class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    public final byte action; // 0 = log out, any other value runs the view model action
    public final AlertDialogFragment host;

    public LogoutDialogClickListener(AlertDialogFragment host, byte action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte action = this.action;
        final AlertDialogFragment host = this.host;
        if (action == 0) {
            MultiTypeHolder c = host.listener;
            // With no listener attached to the host the click does nothing. The listener's
            // delegate must be a SettingsActivity, or the cast throws.
            if (c != null) {
                SettingsActivity this_ = (SettingsActivity) c.delegate;
                LogoutActivity.Companion.start(this_);
            }
        } else {
            MultiTypeHolder c2 = host.listener;
            if (c2 != null) {
                AccountViewModel model = ((SettingsActivity) c2.delegate).viewModel20;
                MutableLiveData<SettingsUiState> state = model.uiState;
                Object value = state.getValue();
                // Copies the current state with SyncStatus.IN_PROGRESS and the other arguments as
                // given, and publishes it before the task is launched.
                state.setValue(SettingsUiState.copy(
                        (SettingsUiState) value,
                        null, SyncStatus.IN_PROGRESS, null, null, null, null,
                        0.0d, null, null, 0, false, 0, null, null, null, null,
                        false, false, false, false, false, false, false, false, false, false, false,
                        268435453
                ));
                // The task receives the model and the byte 1 and is launched in the model's scope.
                CoroutineLauncher.launch(ViewModelScopes.of(model), null, null, new AccountViewModelTask(model, null, (byte) 1), 3);
            }
        }
    }
}
