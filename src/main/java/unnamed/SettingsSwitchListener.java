/*
 * Turns a settings switch change into a stored settings update, with the byte id picking the flag.
 * Ids 0, 1, 3 and 4, and any id outside 0 to 5, copy the current user's settings with isChecked in
 * one argument and store the copy through UserRepository.updateSettings. Id 2 writes into the
 * settings' preferences and stores that same object. Id 5 writes an app preference and copies the
 * UI state instead.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import io.sydarix.strong.ui.settings.SettingsActivity;

/**
 * Writes a switch's checked state into the settings that {@link #id} selects.
 * Changes are ignored while the activity is dirty.
 */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;
    public final byte id;

    public SettingsSwitchListener(SettingsActivity activity, byte id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The check covers every id, so toggles while isDirty is true leave the settings and the
        // UI state unchanged.
        if (!activity.isDirty) {
            switch (id) {
                case 0: {
                    UserRepository store = activity.viewModel20.userRepository;
                    // Each case reads the user afresh, so the copy starts from the current
                    // settings.
                    User user = store.getUser();
                    // isChecked is the seventh argument after the settings.
                    UserRepository.updateSettings(store, UserSettings.copy(user.settings, null, 0, null, false, false, false,
                            isChecked, false, 0, false, 959));
                    break;
                }
                case 1: {
                    UserRepository store = activity.viewModel20.userRepository;
                    User user = store.getUser();
                    // isChecked is the fourth argument after the settings.
                    UserRepository.updateSettings(store, UserSettings.copy(user.settings, null, 0, null, isChecked, false,
                            false, false, false, 0, false, 1015));
                    break;
                }
                case 2: {
                    UserRepository store = activity.viewModel20.userRepository;
                    User user = store.getUser();
                    // Unlike the copy cases, this one also hands the whole user to
                    // the preferences (auto-start rest timer).
                    user.settings.preferences.put(user, DefaultValueKind.trueDefault, isChecked);
                    // The changed settings object itself is passed back; this case makes no copy.
                    UserRepository.updateSettings(store, user.settings);
                    break;
                }
                case 3: {
                    UserRepository store = activity.viewModel20.userRepository;
                    User user = store.getUser();
                    // isChecked is the fifth argument after the settings.
                    UserRepository.updateSettings(store, UserSettings.copy(user.settings, null, 0, null, false, isChecked,
                            false, false, false, 0, false, 1007));
                    break;
                }
                case 4: {
                    UserRepository store = activity.viewModel20.userRepository;
                    User user = store.getUser();
                    // isChecked is the sixth argument after the settings.
                    UserRepository.updateSettings(store, UserSettings.copy(user.settings, null, 0, null, false, false,
                            isChecked, false, false, 0, false, 991));
                    break;
                }
                case 5: {
                    AccountViewModel viewModel = activity.viewModel20;
                    // Stores the flag in showUpdateRoutine under AppSettings.PROPERTIES[2], then
                    // mirrors it into the UI state by copying the current value with isChecked
                    // set.
                    viewModel.preferences.showUpdateRoutine.setValue(AppSettings.PROPERTIES[2], isChecked);
                    MutableLiveData<SettingsUiState> uiState = viewModel.uiState;
                    Object state = uiState.getValue();
                    uiState.setValue(SettingsUiState.copy((SettingsUiState) state, null, null, null, null, null, null,
                            0.0, null, null, 0, false, 0, null, null, null, null, false, false, false, false, false,
                            false, false, false, isChecked, false, false, 251658239));
                    break;
                }
                default: {
                    // Any id other than 0 to 5 lands here, for example 6 or a negative byte;
                    // isChecked is the tenth argument after the settings.
                    UserRepository store = activity.viewModel20.userRepository;
                    User user = store.getUser();
                    UserRepository.updateSettings(store, UserSettings.copy(user.settings, null, 0, null, false, false,
                            false, false, false, 0, isChecked, 511));
                    break;
                }
            }
        }
    }
}
