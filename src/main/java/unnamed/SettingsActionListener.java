/*
 * Runs one settings action per click, chosen by a byte fixed at construction. Most actions read
 * the current SettingsUiState from the activity's view model to preselect a value, then show a
 * picker dialog with a listener object built around the activity. The others flip the
 * delete-set-confirmation preference and push the new value into the UI state, launch a file
 * import, open the profile editor, or toggle a switch in the layout. Bytes 0 to 9 each have their
 * own case, and any other value opens the timer increment picker.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.settings.SettingsActivity;
import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity;

import kotlin.collections.ArraysKt;

public final class SettingsActionListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; values 0 to 9 map to their own case and every other value
     * falls to the default branch.
     */
    public final byte action;
    public final SettingsActivity activity;

    public SettingsActionListener(SettingsActivity activity, byte b) {
        this.action = b;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        // Loop index used only by the bar type case.
        int i = 0;
        SettingsActivity activity2 = this.activity;
        switch (b) {
            case 0:
                String string = activity2.getString(R.string.all__select_weight_unit);
                String string2 = activity2.getString(R.string.all__ok);
                WeightUnit weightUnit = activity2.viewModel20.uiState.getValue().resistanceWeightUnit;
                WeightUnit[] weightUnitArr = (WeightUnit[]) UnitHolder.RESISTANCE_WEIGHT.getUnits();
                // indexOf returns -1 when the stored unit is not among the picker's units, and
                // that -1 is passed on as the selected index.
                UnitPickerDialogFragment newInstance = UnitPickerDialogFragment.newInstance(string, string2, ExerciseMetric.RESISTANCE_WEIGHT, ArraysKt.indexOf(weightUnitArr, weightUnit), false, -1);
                // Each unit picker gets a listener holding the same unit array it shows, so a
                // chosen position can be matched back to a unit; the trailing byte differs per
                // picker.
                newInstance.listener = new SettingsUnitListener(activity2, weightUnitArr, newInstance, (byte) 1);
                newInstance.show(activity2.getSupportFragmentManager(), "radioButtonsResistanceWeightUnit");
                return;
            case 1:
                AccountViewModel viewModel2 = activity2.viewModel20;
                MutableLiveData<SettingsUiState> mutableLiveData = viewModel2.uiState;
                Object current = mutableLiveData.getValue();
                // Calling getClass() on the value throws NullPointerException if the LiveData
                // holds no state yet, and it serves only as that null check.
                current.getClass();
                // The new value is the inverse of the current isEnabled flag, and it is both
                // written to the preference and placed in the UI state.
                boolean z = !((SettingsUiState) current).isEnabled;
                viewModel2.preferences.deleteSetConfirmation.setValue(AppSettings.PROPERTIES[9], z);
                // The state is read again after the preference write, so the copy starts from the
                // latest value.
                Object current2 = mutableLiveData.getValue();
                current2.getClass();
                // Publishes a copy of the current state carrying z, so observers of uiState see
                // the toggle without reloading preferences.
                mutableLiveData.setValue(SettingsUiState.copy((SettingsUiState) current2, null, null, null, null, null, null, 0.0d, null, null, 0, false, 0, null, null, null, null, false, false, false, z, false, false, false, false, false, false, false, 267911167));
                return;
            case 2:
                String string3 = activity2.getString(R.string.settings__length_unit_title);
                String string4 = activity2.getString(R.string.all__ok);
                DistanceUnit distanceUnit = activity2.viewModel20.uiState.getValue().lengthUnit;
                // The length picker offers only these two units. If the stored unit is neither of
                // them, no item is preselected.
                DistanceUnit[] distanceUnitArr = {DistanceUnit.CENTIMETERS, DistanceUnit.INCHES};
                UnitPickerDialogFragment newInstance2 = UnitPickerDialogFragment.newInstance(string3, string4, ExerciseMetric.LENGTH, ArraysKt.indexOf(distanceUnitArr, distanceUnit), false, -1);
                newInstance2.listener = new SettingsUnitListener(activity2, distanceUnitArr, newInstance2, (byte) 3);
                newInstance2.show(activity2.getSupportFragmentManager(), "radioButtonsDistanceUnit");
                return;
            case 3:
                String string5 = activity2.getString(R.string.settings__distance_unit_title);
                String string6 = activity2.getString(R.string.all__ok);
                DistanceUnit distanceUnit2 = activity2.viewModel20.uiState.getValue().distanceUnit;
                // The distance picker offers four units, in the order the dialog lists them.
                DistanceUnit[] distanceUnitArr2 = {DistanceUnit.KILOMETERS, DistanceUnit.METERS, DistanceUnit.MILES, DistanceUnit.FEET};
                UnitPickerDialogFragment newInstance3 = UnitPickerDialogFragment.newInstance(string5, string6, ExerciseMetric.DISTANCE, ArraysKt.indexOf(distanceUnitArr2, distanceUnit2), false, -1);
                newInstance3.listener = new SettingsUnitListener(activity2, distanceUnitArr2, newInstance3, (byte) 2);
                newInstance3.show(activity2.getSupportFragmentManager(), "radioButtonsDistanceUnit");
                return;
            case 4:
                String string7 = activity2.getString(R.string.settings__first_weekday_title);
                String string8 = activity2.getString(R.string.all__ok);
                int startBehavior = activity2.viewModel20.uiState.getValue().behaviorIndex;
                // choices and choiceValues are parallel arrays: the label at index k stands for
                // the number at index k, so Sunday maps to 1.
                CharSequence[] choices = {activity2.getString(R.string.settings__first_weekday_saturday), activity2.getString(R.string.settings__first_weekday_sunday), activity2.getString(R.string.settings__first_weekday_monday)};
                int[] choiceValues = {7, 1, 2};
                // A one-element array lets the choice listener and the confirm listener share and
                // change the pending value. It starts at the stored value, so pressing OK without
                // picking keeps it.
                int[] selected = new int[] {startBehavior};
                AlertDialogBuilder title = new TintedMaterialDialog(activity2, 0).setTitle(string7);
                // The preselected index is -1 when the stored value is not 7, 1 or 2.
                title.setSingleChoiceItems(choices, ArraysKt.indexOf(choiceValues, startBehavior), new DialogChoiceListener(selected, choiceValues, (byte) 1));
                title.setPositiveButton(string8, new SettingsChoiceConfirmListener(activity2, selected, (byte) 1));
                title.show();
                return;
            case 5:
                // Labels are indexed by ordinal, so each position lines up with BarType.values()
                // and with the ordinal passed as the selection.
                String[] labels = new String[BarType.values().length];
                BarType barType = activity2.viewModel20.uiState.getValue().barType;
                WeightUnit weightUnit2 = activity2.viewModel20.uiState.getValue().weightUnit;
                BarType[] barTypes = BarType.values();
                int length = barTypes.length;
                while (i < length) {
                    BarType barType2 = barTypes[i];
                    // Each bar type gets a weight from the stored weight value and unit. A result
                    // of exactly zero leaves the label as the plain name.
                    double convertWeight = barType2.convertWeight(activity2.viewModel20.uiState.getValue().weightValue, weightUnit2);
                    labels[barType2.ordinal()] = activity2.getString(barType2.labelRes());
                    if (convertWeight != 0.0d) {
                        String str = labels[barType2.ordinal()];
                        // The empty string adds no separator, so the formatted number and unit
                        // symbol are joined directly onto the bar's label.
                        labels[barType2.ordinal()] = str + "" + (MapQuery.formatFourDigits(weightUnit2.convert(convertWeight, weightUnit2), true) + " " + weightUnit2.symbol);
                    }
                    i++;
                }
                RadioButtonsDialog newInstance4 = RadioButtonsDialog.newInstance(activity2.getString(R.string.settings__bar_type_title), activity2.getString(R.string.all__ok), labels, barType.ordinal());
                newInstance4.listener = new WrappedDelegate2(activity2, (byte) 18);
                newInstance4.show(activity2.getSupportFragmentManager(), "barType");
                return;
            case 6:
                double baseWeight = activity2.viewModel20.uiState.getValue().weightValue;
                WeightUnit weightUnit3 = activity2.viewModel20.uiState.getValue().weightUnit;
                String string9 = activity2.getString(R.string.settings__bar_weight_title);
                String string10 = activity2.getString(R.string.all__ok);
                String string11 = activity2.getString(R.string.all__cancel);
                // These getClass() calls throw early if any string is null, before the strings go
                // into the bundle.
                string9.getClass();
                string10.getClass();
                string11.getClass();
                // The dialog reads these keys from its arguments, so they must keep these exact
                // names. The message is left empty.
                Bundle args = new Bundle();
                args.putDouble("args_number", baseWeight);
                args.putInt("args_unit", weightUnit3.ordinal());
                args.putString("args_title", string9);
                args.putString("args_message", "");
                args.putString("args_positive", string10);
                args.putString("args_negative", string11);
                WeightPickerDialogFragment numberPickerDialogFragment2 = new WeightPickerDialogFragment();
                numberPickerDialogFragment2.setArguments(args);
                numberPickerDialogFragment2.viewModel = new WorkoutRepository(activity2, numberPickerDialogFragment2, false);
                numberPickerDialogFragment2.show(activity2.getSupportFragmentManager(), "baseWeight");
                return;
            case 7:
                activity2.importLauncher.launch(new String[] {"*/*"});
                return;
            case 8:
                activity2.startActivity(new Intent(activity2, EditProfileActivity.class));
                return;
            case 9:
                SwitchCompat switchCompat = activity2.binding.toggle9;
                // Flips the switch in the layout rather than the setting itself. Whatever reacts
                // to the switch's change does the rest.
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            // Reached for every action byte outside 0 to 9.
            default:
                String string12 = activity2.getString(R.string.settings__timer_increment_title);
                String string13 = activity2.getString(R.string.all__ok);
                int increment = activity2.viewModel20.uiState.getValue().incrementValue;
                IncrementPickerDialogFragment incrementPickerDialogFragment = new IncrementPickerDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title_for_alert_dialog", string12);
                bundle.putString("positive_button_text", string13);
                bundle.putInt("increment_value", increment);
                incrementPickerDialogFragment.setArguments(bundle);
                // The callback is attached after the arguments are set and before show, so it is
                // in place when the dialog can first report a value.
                incrementPickerDialogFragment.callback = new TaggedDispatcher(activity2, incrementPickerDialogFragment, (byte) 24);
                incrementPickerDialogFragment.show(activity2.getSupportFragmentManager(), "incrementValuePicker");
                return;
        }
    }
}
