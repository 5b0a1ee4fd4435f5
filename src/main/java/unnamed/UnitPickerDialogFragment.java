/*
 * Single-choice unit picker dialog. newInstance packs the title, button text, metric name, current
 * and default unit indices and an include-default flag into the fragment's arguments; B0 reads
 * them back, builds localized labels for weight-type metrics (ordinals 0 and 1) or distance-type
 * metrics (ordinals 2 and 3), and returns the dialog. When the flag is set, a default row naming
 * the default unit comes first and every real unit moves down one row. Any other metric logs a
 * warning and yields no dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import io.sydarix.strong.R;

import java.util.ArrayList;

public class UnitPickerDialogFragment extends BaseDialogFragment {

    public UnitPickerListener listener;
    public int checkedUnit;

    public static UnitPickerDialogFragment newInstance(
            String titleForAlertDialog,
            String positiveButtonText,
            ExerciseMetric unitType,
            int currentSelectedUnit,
            boolean shouldIncludeDefaultOption,
            int defaultSettingUnit) {
        UnitPickerDialogFragment fragment = new UnitPickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("include_default_option", shouldIncludeDefaultOption);
        bundle.putString("title_for_alert_dialog", titleForAlertDialog);
        bundle.putString("positive_button_text", positiveButtonText);
        // The metric is stored by enum name, so valueOf in B0 must find the same constant; an
        // unknown or missing name throws there.
        bundle.putString("unit_type", unitType.name());
        bundle.putInt("default_setting_unit_type", defaultSettingUnit);
        bundle.putInt("current_unit", currentSelectedUnit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final Dialog B0() {
        Bundle bundle = requireArguments();
        String titleForAlertDialog = bundle.getString("title_for_alert_dialog");
        String positiveButtonText = bundle.getString("positive_button_text");
        ExerciseMetric unitType = ExerciseMetric.valueOf((bundle.getString("unit_type")));
        boolean shouldIncludeDefaultOption = bundle.getBoolean("include_default_option");
        int currentUnit = bundle.getInt("current_unit");
        int defaultSettingUnit = bundle.getInt("default_setting_unit_type");
        CharSequence[] charSequences = null;
        ArrayList<String> itemStringList = new ArrayList<>();
        // Arrow-form cases never fall through, so each block builds only its own list.
        switch (unitType.ordinal()) {
            case 0, 1 -> {
                UnitHolder resistanceUnitHolder = null;
                // Only RESISTANCE_WEIGHT uses the resistance units; the other weight-type metric
                // gets the plain weight units.
                if (unitType == ExerciseMetric.RESISTANCE_WEIGHT) {
                    resistanceUnitHolder = UnitHolder.RESISTANCE_WEIGHT;
                } else resistanceUnitHolder = UnitHolder.WEIGHT;
                if (shouldIncludeDefaultOption) {
                    // defaultSettingUnit indexes WeightUnit.values(), so a value outside that
                    // range throws ArrayIndexOutOfBoundsException.
                    itemStringList.add(getString(R.string.PICKER__option__default__fmt, requireContext().getString(WeightUnitLabels.labelResId(WeightUnit.values()[defaultSettingUnit]))));
                }
                for (WeightUnit weightUnit : (WeightUnit[])resistanceUnitHolder.getUnits()) {
                    Context context = requireContext();
                    int labelRes;
                    // Labels are chosen by WeightUnit ordinal; a unit with ordinal 4 or higher
                    // reaches the default branch and B0 returns null.
                    switch (weightUnit.ordinal()) {
                        case 0 -> labelRes = R.string.all__unit_weight_ordinal_2;
                        case 1 -> labelRes = R.string.all__unit_weight_ordinal_0;
                        case 2 -> labelRes = R.string.all__unit_grams;
                        case 3 -> labelRes = R.string.all__unit_weight_ordinal_3;
                        default -> {
                            BranchErrors.noMatchingBranch();
                            return null;
                        }
                    }
                    itemStringList.add(context.getString(labelRes));
                }
                charSequences = itemStringList.toArray(new CharSequence[0]);
            }
            case 2, 3 -> {
                UnitHolder resistanceUnitHolder = null;
                // DISTANCE gets its own unit set, and the other distance-type metric uses LENGTH
                // units.
                if (unitType == ExerciseMetric.DISTANCE) {
                    resistanceUnitHolder = UnitHolder.DISTANCE;
                } else resistanceUnitHolder = UnitHolder.LENGTH;
                if (shouldIncludeDefaultOption) {
                    itemStringList.add(getString(R.string.PICKER__option__default__fmt, requireContext().getString(DistanceUnitLabels.labelResId(DistanceUnit.values()[defaultSettingUnit]))));
                }
                for (DistanceUnit distanceUnit : (DistanceUnit[])resistanceUnitHolder.getUnits()) {
                    Context context = requireContext();
                    int labelRes;
                    // Unlike the weight loop, this maps by constant; any DistanceUnit not listed
                    // makes B0 return null.
                    switch (distanceUnit) {
                        case KILOMETERS -> labelRes = R.string.all__unit_kilometers;
                        case METERS -> labelRes = R.string.all__unit_meters;
                        case CENTIMETERS -> labelRes = R.string.all__unit_centimeters;
                        case MILES -> labelRes = R.string.all__unit_miles;
                        case FEET -> labelRes = R.string.all__unit_feet;
                        case INCHES -> labelRes = R.string.all__unit_inches;
                        default -> {
                            BranchErrors.noMatchingBranch();
                            return null;
                        }
                    }
                    itemStringList.add(context.getString(labelRes));
                }
                charSequences = itemStringList.toArray(new CharSequence[0]);
            }
            default -> {
                Log.w("UnitPickerDialog", "UnitType is not supported. You should implement it!");
                return null;
            }
        }
        // checkedUnit holds the unit index without the default-row offset.
        this.checkedUnit = currentUnit;
        AlertDialogBuilder alertDialogBuidler = new TintedMaterialDialog(requireContext(), 0).setTitle(titleForAlertDialog);
        int checkedIndex = checkedUnit;
        // Example: with the default row included and currentUnit 1, the rows read default, unit 0,
        // unit 1 and so on, so row 2 is preselected; without the default row, row 1 is.
        alertDialogBuidler.setSingleChoiceItems(charSequences, shouldIncludeDefaultOption ? checkedIndex + 1 : checkedIndex, new ItemClickListener(this, shouldIncludeDefaultOption));
        alertDialogBuidler.setPositiveButton(positiveButtonText, new DialogClickListener2(this, (byte) 12));

        // create builds the dialog without showing it.
        return alertDialogBuidler.create();
    }
}
