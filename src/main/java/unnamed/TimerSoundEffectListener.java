package unnamed;

import io.sydarix.strong.sound.TimerSound;
import io.sydarix.strong.ui.settings.SettingsActivity;

/**
 * The settings screen's rest-timer sound dialog: stores the picked sound (sounds is the array the
 * dialog listed) in the user's settings.
 */
public final class TimerSoundEffectListener implements ThemeSelectionListener {
    public final SettingsActivity activity;
    public final TimerSound[] sounds;
    public final boolean flag;

    public TimerSoundEffectListener(SettingsActivity activity, TimerSound[] sounds, boolean flag) {
        this.activity = activity;
        this.sounds = sounds;
        this.flag = flag;
    }

    @Override
    public final void applyTheme(int index) {
        UserRepository store = activity.viewModel20.userRepository;
        User user = store.getUser();
        // Every field but restTimerSound (bit 8) is kept.
        UserRepository.updateSettings(store, UserSettings.copy(user.settings, null, 0, null, false, false, false, false,
                false, sounds[index].getValue(), false, 767));
    }
}
