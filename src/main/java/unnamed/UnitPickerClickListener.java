/*
 * Click handler that opens a unit-picker dialog from the search fragment. unitType 0 selects
 * weight units, and any other value selects distance units. The dialog is preselected with the
 * current unit's ordinal, given the fallback unit's ordinal, wired to a PickerListener and shown
 * under a tag specific to its kind.
 */
package unnamed;

import android.view.View;

import io.sydarix.strong.R;

public final class UnitPickerClickListener implements View.OnClickListener {
    public final byte unitType;
    public final SearchFragment fragment;
    public final ScreenState viewModel;

    public UnitPickerClickListener(SearchFragment searchFragment, ScreenState screenState, byte b) {
        this.unitType = b;
        this.fragment = searchFragment;
        this.viewModel = screenState;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.unitType;
        // Stays -1 when no unit is currently selected, so the dialog receives no preselection.
        int i = -1;
        ScreenState screenState = this.viewModel;
        SearchFragment searchFragment = this.fragment;
        switch (b) {
            case 0:
                UnitPair performanceInfo = screenState.weightUnits;
                String string = searchFragment.getString(R.string.weight_unit);
                // getClass() throws NullPointerException if the string resource lookup returned
                // null.
                string.getClass();
                String string2 = searchFragment.getString(R.string.gym);
                string2.getClass();
                ExerciseMetric exerciseMetric = ExerciseMetric.WEIGHT;
                WeightUnit weightUnit = (WeightUnit) performanceInfo.selected;
                if (weightUnit != null) {
                    i = weightUnit.ordinal();
                }
                // The fallback is dereferenced directly, so it must be non-null even when selected
                // is null.
                UnitPickerDialogFragment newInstance = UnitPickerDialogFragment.newInstance(string, string2, exerciseMetric, i, true, ((WeightUnit) performanceInfo.fallback).ordinal());
                // PickerListener variant 1 handles the weight picker, and variant 0 handles the
                // distance picker below.
                newInstance.listener = new PickerListener(searchFragment, newInstance, (byte) 1);
                // Distinct tags keep the weight and distance dialogs apart in the parent fragment
                // manager.
                newInstance.show(searchFragment.getParentFragmentManager(), "radioButtonsWeightUnit");
                return;
            default:
                UnitPair performanceInfo2 = screenState.distanceUnits;
                String string3 = searchFragment.getString(R.string.title_distance_unit);
                string3.getClass();
                String string4 = searchFragment.getString(R.string.gym);
                string4.getClass();
                ExerciseMetric exerciseMetric2 = ExerciseMetric.DISTANCE;
                DistanceUnit distanceUnit = (DistanceUnit) performanceInfo2.selected;
                if (distanceUnit != null) {
                    i = distanceUnit.ordinal();
                }
                // Same as the weight branch but reading distanceUnits, again with -1 when no
                // distance unit is selected.
                UnitPickerDialogFragment newInstance2 = UnitPickerDialogFragment.newInstance(string3, string4, exerciseMetric2, i, true, ((DistanceUnit) performanceInfo2.fallback).ordinal());
                newInstance2.listener = new PickerListener(searchFragment, newInstance2, (byte) 0);
                newInstance2.show(searchFragment.getParentFragmentManager(), "radioButtonsDistanceUnit");
                return;
        }
    }
}
