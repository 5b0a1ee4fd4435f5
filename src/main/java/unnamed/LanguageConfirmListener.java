package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.MutableLiveData;

import io.sydarix.strong.ui.settings.SettingsActivity;

/**
 * The language dialog's OK: saves the language checked in selected[0] by name under "language"
 * (as the application reads it at start) and applies its locale.
 */
public final class LanguageConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final int[] selected;
    public final Language[] languages;
    public final byte kind;

    public LanguageConfirmListener(SettingsActivity activity, int[] selected, Language[] languages, byte kind) {
        this.activity = activity;
        this.selected = selected;
        this.languages = languages;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // -1 while no row is checked; an unchanged choice changes nothing.
        if (selected[0] < 0 || selected[0] == selected[1]) {
            return;
        }
        Language language = languages[selected[0]];
        AccountViewModel viewModel = activity.viewModel20;
        viewModel.preferences.prefs.edit().putString("language", language.name()).apply();
        MutableLiveData<SettingsUiState> uiState = viewModel.uiState;
        // Every field but language (bit 0) is kept.
        uiState.setValue(SettingsUiState.copy(uiState.getValue(), language, null, null, null, null, null, 0.0d,
                null, null, 0, false, 0, null, null, null, null, false, false, false, false, false, false, false,
                false, false, false, false, 268435454));
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(language.toLocale()));
    }
}
