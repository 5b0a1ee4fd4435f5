package unnamed;

/**
 * The exercise options' unit pickers (UnitPickerClickListener): kind 1 the weight unit, 0 the
 * distance unit, picked for this exercise in dialog.
 */
public final class PickerListener implements UnitPickerListener {
    public final SearchFragment fragment;
    public final UnitPickerDialogFragment dialog;
    public final byte kind;

    public PickerListener(SearchFragment fragment, UnitPickerDialogFragment dialog, byte kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onUnitPicked(int index) {
        // No caller shows where the exercise's own unit is stored; the picker just closes.
        dialog.dismiss();
    }
}
