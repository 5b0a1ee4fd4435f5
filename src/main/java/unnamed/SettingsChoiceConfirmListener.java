/*
 * Confirms a choice dialog on SettingsActivity. On a click it reads the chosen index from
 * values[0] and takes the current user from the activity's view model. It copies the user's
 * settings with one argument set from that index, stores the copy through
 * UserRepository.updateSettings and dismisses the dialog. Mode 0 turns the index into a boolean;
 * every other mode stores the index as a number.
 */
package unnamed;

import android.content.DialogInterface;

import io.sydarix.strong.ui.settings.SettingsActivity;

public final class SettingsChoiceConfirmListener implements DialogInterface.OnClickListener {

    public final byte mode;
    public final SettingsActivity activity;
    /**
     * values[0] is read at click time, not at construction, so the listener sees whatever index
     * was stored last.
     */
    public final int[] values;

    public SettingsChoiceConfirmListener(SettingsActivity activity, int[] values, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.values = values;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only mode 0 has its own branch; every other mode takes the default one.
        switch (mode) {
            case 0: {
                AccountViewModel viewModel = activity.viewModel20;
                // index of the chosen dialog item
                int selected = values[0];
                UserRepository store = viewModel.userRepository;
                User snapshot = store.getUser();
                // Only index 1 gives true; 0 or any other index stores false. The user is fetched
                // fresh at click time, so the other settings come from the latest stored state.
                UserRepository.updateSettings(store, UserSettings.copy(snapshot.settings, null, 0, null, false, false, false, false, selected == 1, 0, false, 895));
                dialogInterface.dismiss();
                break;
            }
            default: {
                AccountViewModel viewModel = activity.viewModel20;
                // index of the chosen dialog item, 0 is stored as 1
                int selected = values[0];
                UserRepository store = viewModel.userRepository;
                User snapshot = store.getUser();
                // For example, index 0 stores 1, and index 2 stores 2.
                UserRepository.updateSettings(store,
                        UserSettings.copy(snapshot.settings, null, selected == 0 ? 1 : selected, null, false, false, false, false, false, 0, false, 1021));
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
