/*
 * Updates SettingsActivity's views from LiveData, with the kind chosen at construction. Kind 1
 * takes a sync status: the progress bar and the sync menu item follow whether a sync is running.
 * Every other kind takes a SettingsUiState, writes each label from it and then sets the switches.
 * While the switches are set, the activity's isDirty flag is raised so that their listeners write
 * nothing back.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import io.sydarix.strong.ui.settings.SettingsActivity;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.text.DateFormat;
import java.text.NumberFormat;

/**
 * The settings screen's observers: kind 0 shows a SettingsUiState in the rows, kind 1 shows the
 * sync status (progress bar and sync menu item).
 */
public final class SettingsObserver implements Observer<Object> {
    public final SettingsActivity activity;
    public final byte kind;

    public SettingsObserver(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        SettingsLayoutBinding binding = activity.binding;
        if (kind == 1) {
            // The value is compared by identity. Any other status, null included, counts as not
            // syncing: the bar is hidden and the menu item is enabled.
            boolean syncing = value == SyncStatus.IN_PROGRESS;
            binding.progressBar.setVisibility(syncing ? View.VISIBLE : View.GONE);
            // While the activity holds no menu item, only the progress bar changes.
            if (activity.syncMenuItem != null) {
                activity.syncMenuItem.setEnabled(!syncing);
            }
            return;
        }
        // Every kind other than 1 ends up here, so the value must be a SettingsUiState or this
        // cast throws.
        SettingsUiState state = (SettingsUiState) value;
        binding.label25.setText(WeightUnitLabels.labelResId(state.weightUnit));
        binding.label23.setText(WeightUnitLabels.labelResId(state.resistanceWeightUnit));
        binding.label21.setText(DistanceUnitLabels.labelResId(state.distanceUnit));
        binding.label22.setText(FormatterHelper.getNameOfWeekday(activity, state.behaviorIndex));
        binding.label24.setText(DistanceUnitLabels.labelResId(state.lengthUnit));
        binding.label20.setText(state.timerSoundEffect.getNameResource());
        binding.label19.setText(String.valueOf(state.incrementValue));
        // A null language leaves label15 with whatever text it already shows.
        if (state.language != null) {
            binding.label15.setText(LanguageLabels.labelRes(state.language));
        }
        // A null statistics date empties the label; otherwise the date is formatted in the default
        // locale's date style.
        binding.label17.setText(state.statisticsDate != null ? DateFormat.getDateInstance().format(state.statisticsDate) : "");
        // This uses the default locale's grouping and decimal marks, so 1234.5 shows as "1,234.5"
        // in an English locale.
        binding.label8.setText(NumberFormat.getInstance().format(state.weightValue));
        binding.label2.setText(state.workoutSummary);
        // The switches' listeners do nothing while isDirty is set, so showing the state writes
        // nothing back.
        activity.isDirty = true;
        binding.toggle9.setChecked(state.timerVibrate);
        binding.toggle7.setChecked(state.timerLifetime);
        binding.toggle8.setChecked(state.autoStartRestTimer);
        binding.toggle6.setChecked(state.soundEffects);
        binding.toggle3.setChecked(state.neverSleep);
        binding.toggle4.setChecked(state.showUpdateRoutine);
        binding.toggle2.setChecked(state.lockCompletedSets);
        binding.toggle1.setChecked(state.isEnabled);
        binding.toggle5.setChecked(state.fastTrackProApkEnabled);
        // Cleared only after the last switch is set, so the user's later taps on the switches are
        // written again.
        activity.isDirty = false;
    }
}
