package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import io.sydarix.strong.ui.settings.SettingsActivity;

/**
 * The settings screen's single-choice dialogs. Kinds 0 and 1 (colors, start behavior) keep
 * values[which] of an int[] in holder[0]; kind 2 does the same for an Object[]; kind 3 is the
 * finish-incomplete-sets dialog's OK: it stores holder[0] (target = the activity, values = the
 * one-slot FinishIncompleteSetsBehavior[]) and shows it.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object values;
    public final byte kind;

    public DialogChoiceListener(Object target, Object values, byte kind) {
        this.target = target;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
            case 1:
                ((int[]) target)[0] = ((int[]) values)[which];
                return;
            case 2:
                ((Object[]) target)[0] = ((Object[]) values)[which];
                return;
            default: {
                FinishIncompleteSetsBehavior behavior = ((FinishIncompleteSetsBehavior[]) values)[0];
                AccountViewModel viewModel = ((SettingsActivity) target).viewModel20;
                viewModel.preferences.finishIncompleteSetsBehavior.setValue(AppSettings.PROPERTIES[11], behavior);
                MutableLiveData<SettingsUiState> uiState = viewModel.uiState;
                // Every field but autoEndWorkoutMode (bit 15) is kept.
                uiState.setValue(SettingsUiState.copy(uiState.getValue(), null, null, null, null, null, null,
                        0.0d, null, null, 0, false, 0, null, null, null, behavior, false, false, false, false, false,
                        false, false, false, false, false, false, 268402687));
                dialog.dismiss();
            }
        }
    }
}
