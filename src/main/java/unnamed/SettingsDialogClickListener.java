/*
 * Handles clicks for two buttons of an increment picker dialog, chosen by type. Type 0 stores the
 * clicked list position on the fragment. Any other type turns the stored position into an
 * increment, saves it into the current user's settings through the repository and dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import io.sydarix.strong.ui.settings.SettingsActivity;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final byte type;
    public final IncrementPickerDialogFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                this.fragment.selectedIndex = (which);
                return;
            default:
                // Position 0 gives 5, position 1 gives 15, and any other value, including 2, gives
                // 30.
                int increment = this.fragment.selectedIndex == 0 ? 5 : (this.fragment.selectedIndex == 1 ? 15 : 30);
                TaggedDispatcher callback = this.fragment.callback;
                // Without a callback nothing is saved and the dialog stays open.
                if (callback != null) {

                    SettingsActivity settingsActivity = (SettingsActivity) callback.target;
                    BaseDialogFragment instance = (IncrementPickerDialogFragment) callback.argument;
                    UserRepository store = settingsActivity.viewModel20.userRepository;
                    User current = store.getUser();
                    // The preference is changed on the current user's settings object first, and
                    // only then are those settings handed to updateSettings.
                    current.settings.preferences.put(current, DefaultValueKind.seconds30Default, increment);
                    UserRepository.updateSettings(store, current.settings);
                    instance.dismiss();
                }

                return;
        }
    }

    public SettingsDialogClickListener(IncrementPickerDialogFragment fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

}
