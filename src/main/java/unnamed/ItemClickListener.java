package unnamed;

import android.content.DialogInterface;

/**
 * A row tap in a UnitPickerDialogFragment: keeps the checked unit's index, or -1 for the "default"
 * row that sits first when the picker offers one.
 */
public final class ItemClickListener implements DialogInterface.OnClickListener {
    public final UnitPickerDialogFragment fragment;
    public final boolean hasDefaultOption;

    public ItemClickListener(UnitPickerDialogFragment fragment, boolean hasDefaultOption) {
        this.fragment = fragment;
        this.hasDefaultOption = hasDefaultOption;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.checkedUnit = hasDefaultOption ? which - 1 : which;
    }
}
