package unnamed;

/**
 * Told by a UnitPickerDialogFragment's OK button which unit was checked: the index into the units
 * the picker listed, or -1 for its "default" row.
 */
public interface UnitPickerListener {
    void onUnitPicked(int index);
}
