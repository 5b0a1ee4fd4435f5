package unnamed;

import io.sydarix.strong.ui.settings.SettingsActivity;

/**
 * The settings screen's unit pickers: stores the picked unit in the user's preferences. kind 0 is
 * the weight unit, 1 the resistance weight unit, 2 the distance unit, 3 the length unit; units is
 * the array the picker listed.
 */
public final class SettingsUnitListener implements UnitPickerListener {
    public final SettingsActivity activity;
    public final Object[] units;
    public final UnitPickerDialogFragment dialog;
    public final byte kind;

    public SettingsUnitListener(SettingsActivity activity, Object[] units, UnitPickerDialogFragment dialog, byte kind) {
        this.activity = activity;
        this.units = units;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onUnitPicked(int index) {
        // These pickers offer no "default" row, so index is always one of units.
        if (index < 0 || index >= units.length) {
            return;
        }
        PreferenceKey key;
        switch (kind) {
            case 0:
                key = WeightUnitKey.KEY;
                break;
            case 1:
                key = ResistanceWeightUnitKey.KEY;
                break;
            case 2:
                key = DistanceUnitKey.KEY;
                break;
            default:
                key = LengthUnitKey.KEY;
                break;
        }
        UserRepository store = activity.viewModel20.userRepository;
        User user = store.getUser();
        user.settings.preferences.put(user, key, units[index]);
        UserRepository.updateSettings(store, user.settings);
    }
}
