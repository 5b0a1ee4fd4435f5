/*
 * Presents one single-choice list for several settings (weight, distance and size units, first day
 * of week, and which previous set to show) and reports the chosen value as an int to a listener on
 * the positive button. The arguments carry the unit type by enum name, the current value, and
 * whether a leading "default unit" row is added. onCreateDialog turns the current value into a row
 * index with getCurrentItem and builds the labels with getItems. Row taps are tracked in
 * chosenItem, and getUnitFromCheckedItem converts the final index back to a value. These three
 * switch methods must agree on row count and order for every UnitType.
 */
package io.sydarix.strong.common.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.DistanceUnit;
import io.sydarix.strong.common.enums.SizeUnit;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.ui.StrongAlertDialogBuilder;
import io.sydarix.strong.util.helpers.UnitHelper;

public class UnitChooserDialogFragment extends DialogFragment {

    /**
     * Decides which rows are shown and how row indexes map to stored values. A new constant needs
     * a case in all three switches, or they throw.
     */
    public enum UnitType {
        WEIGHT, DISTANCE, SIZE, FIRST_DAY_OF_WEEK, PREVIOUS_DATA
    }

    private static final String ARGS_TITLE = "title_for_alert_dialog";
    private static final String ARGS_POSITIVE_BUTTON = "positive_button_text";
    private static final String ARGS_UNIT_TYPE = "unit_type";
    private static final String ARGS_CURRENT_UNIT = "current_unit";
    private static final String ARGS_INCLUDE_DEFAULT_OPTION = "include_default_option";
    private static final String ARGS_DEFAULT_UNIT_TYPE = "default_setting_unit_type";

    /**
     * Row index currently checked; it is set from the current value when the dialog is built and
     * replaced on each tap.
     */
    private int chosenItem;
    private ButtonClickListener buttonClickListener;

    /**
     * Single-choice dialog with one positive button. {@link ButtonClickListener}
     *
     * @param title                 title of the alert dialog
     * @param positiveButtonTxt     positive button text
     * @param defaultSettingUnitType the default setting weight unit of user,
     *                               only used when the <code>includeDefaultOption</code> is true
     * @return dialog fragment instance
     */
    public static UnitChooserDialogFragment getInstance(String title, String positiveButtonTxt, UnitType unitType,
                                                        int currentUnit, boolean includeDefaultOption,
                                                        int defaultSettingUnitType) {
        // currentUnit is the stored value for the type: a unit value, a Calendar weekday constant
        // or the PREVIOUS_DATA index, or -1 for the default. The enum is stored by name, so it
        // goes into the Bundle as a string.
        UnitChooserDialogFragment fragment = new UnitChooserDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGS_INCLUDE_DEFAULT_OPTION, includeDefaultOption);
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_POSITIVE_BUTTON, positiveButtonTxt);
        args.putString(ARGS_UNIT_TYPE, unitType.name());
        args.putInt(ARGS_DEFAULT_UNIT_TYPE, defaultSettingUnitType);
        args.putInt(ARGS_CURRENT_UNIT, currentUnit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String title = getArguments().getString(ARGS_TITLE);
        String positiveButton = getArguments().getString(ARGS_POSITIVE_BUTTON);
        // valueOf throws IllegalArgumentException if the stored name matches no constant.
        final UnitType unitType = UnitType.valueOf(getArguments().getString(ARGS_UNIT_TYPE));
        final boolean includeDefaultOption = getArguments().getBoolean(ARGS_INCLUDE_DEFAULT_OPTION);
        final int currentUnit = getArguments().getInt(ARGS_CURRENT_UNIT);
        // Read only by getItems, for the label of the default row under WEIGHT.
        final int defaultSettingWeightUnit = getArguments().getInt(ARGS_DEFAULT_UNIT_TYPE);

        chosenItem = getCurrentItem(unitType, currentUnit, includeDefaultOption);

        return new StrongAlertDialogBuilder(getActivity())
                .setTitle(title)
                .setSingleChoiceItems(getItems(unitType, includeDefaultOption, defaultSettingWeightUnit), chosenItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        chosenItem = i;
                    }
                })
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        buttonClicked(getUnitFromCheckedItem(unitType, chosenItem, includeDefaultOption));
                    }
                })
                .create();
    }

    /**
     * The value is whatever getUnitFromCheckedItem produced for the type; without a listener it is
     * dropped.
     */
    private void buttonClicked(int weightUnit) {
        if (buttonClickListener != null) {
            buttonClickListener.onButtonClicked(weightUnit);
        }
    }

    /**
     * With the default row present under WEIGHT, every index shifts by one: 0 gives -1, 1 gives
     * metric and 2 gives US. For FIRST_DAY_OF_WEEK the rows map to Calendar constants; for
     * example, row 0 gives Calendar.SATURDAY (7), and any row past 1 gives Monday. PREVIOUS_DATA
     * stores the row index itself.
     */
    private int getUnitFromCheckedItem(UnitType unitType, int selectedItem, boolean includeDefaultOption) {
        switch (unitType) {
            case WEIGHT:
                if (includeDefaultOption) {
                    if (selectedItem == 0) {
                        // -1 means "use the default unit"
                        return -1;
                    } else {
                        return (selectedItem == 1 ? WeightUnit.WEIGHT_METRIC : WeightUnit.WEIGHT_US).getValue();
                    }
                } else {
                    return (selectedItem == 0 ? WeightUnit.WEIGHT_METRIC : WeightUnit.WEIGHT_US).getValue();
                }

            case DISTANCE:
                return (selectedItem == 0 ? DistanceUnit.DISTANCE_METRIC : DistanceUnit.DISTANCE_US).getValue();

            case SIZE:
                return (selectedItem == 0 ? SizeUnit.SIZE_METRIC : SizeUnit.SIZE_US).getValue();

            case FIRST_DAY_OF_WEEK:
                if (selectedItem == 0) {
                    return Calendar.SATURDAY;
                } else if (selectedItem == 1) {
                    return Calendar.SUNDAY;
                } else {
                    return Calendar.MONDAY;
                }

            case PREVIOUS_DATA:
                return selectedItem;
        }

        // Reached only if a UnitType has no case above.
        throw new RuntimeException("UnitType is not supported. You should implement it!");
    }

    private int getCurrentItem(UnitType unitType, int unit, boolean includeDefaultOption) {
        // -1 selects row 0 for every type before the switch; this matches the default row when one
        // is shown.
        if (unit == -1) {
            return 0;
        }
        switch (unitType) {
            case WEIGHT:
                // Any value not equal to metric counts as US, so an unknown weight value checks
                // the US row.
                if (includeDefaultOption) {
                    if (unit == WeightUnit.WEIGHT_METRIC.getValue()) {
                        return 1;
                    } else {
                        return 2;
                    }
                } else {
                    if (unit == WeightUnit.WEIGHT_METRIC.getValue()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }

            case DISTANCE:
                if (unit == DistanceUnit.DISTANCE_METRIC.getValue()) {
                    return 0;
                } else {
                    return 1;
                }

            case SIZE:
                if (unit == SizeUnit.SIZE_METRIC.getValue()) {
                    return 0;
                } else {
                    return 1;
                }

            // Calendar weekdays other than Saturday and Sunday all land on the Monday row; for
            // example, Calendar.TUESDAY (3) gives row 2.
            case FIRST_DAY_OF_WEEK:
                if (unit == Calendar.SATURDAY) {
                    return 0;
                } else if (unit == Calendar.SUNDAY) {
                    return 1;
                } else {
                    return 2;
                }

            // The stored value is used as the row index unchanged.
            case PREVIOUS_DATA:
                return unit;
        }

        throw new RuntimeException("UnitType is not supported. You should implement it!");
    }


    private CharSequence[] getItems(UnitType unitType, boolean includeDefaultOption,
                                    int defaultSettingWeightUnit) {
        switch (unitType) {
            case WEIGHT:
                if (includeDefaultOption) {
                    // The default row names the unit it stands for, using the user's default
                    // weight setting in the all__default_unit format string.
                    String defaultWeightUnit = UnitHelper.getWeightUnitString(getContext(), defaultSettingWeightUnit);
                    return new CharSequence[]{
                            getString(R.string.all__default_unit, defaultWeightUnit),
                            getString(R.string.all__weight_metric_kg),
                            getString(R.string.all__weight_us_imperial)};
                } else {
                    return new CharSequence[]{
                            getString(R.string.all__weight_metric_kg),
                            getString(R.string.all__weight_us_imperial)};
                }

            case DISTANCE:
                return new CharSequence[]{
                        getString(R.string.all__distance_metric_km),
                        getString(R.string.all__distance_us_imperial)};

            case SIZE:
                return new CharSequence[]{
                    getString(R.string.settings__size_metric),
                    getString(R.string.settings__size_us_imperial)
                };

            case FIRST_DAY_OF_WEEK:
                return new CharSequence[]{
                        getString(R.string.settings__first_weekday_saturday),
                        getString(R.string.settings__first_weekday_sunday),
                        getString(R.string.settings__first_weekday_monday)
                };

            case PREVIOUS_DATA:
                return new CharSequence[]{
                        getString(R.string.settings__previous_set_any),
                        getString(R.string.settings__previous_set_same)
                };
        }

        throw new RuntimeException("UnitType is not supported. You should implement it!");
    }

    /**
     * Called after the fragment is created; the listener is a plain field, not part of the
     * arguments.
     */
    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Receives a different kind of int for each UnitType, so the caller must know which type it
     * asked for to read the value.
     */
    public interface ButtonClickListener {
        void onButtonClicked(int weightUnit);
    }
}
