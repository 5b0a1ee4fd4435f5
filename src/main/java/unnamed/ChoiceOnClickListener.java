/*
 * Handles a click on one row of a choice list. A row other than the adapter's selected one applies
 * its float value to the picker, and every click closes the picker's popup.
 */
package unnamed;

import android.view.View;

public final class ChoiceOnClickListener implements View.OnClickListener {
    public final TemplateAdapter holder;
    public final int index;

    public ChoiceOnClickListener(TemplateAdapter templateAdapter, int i) {
        this.holder = templateAdapter;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TemplateAdapter templateAdapter = this.holder;
        ValuePicker picker = (ValuePicker) templateAdapter.picker;
        int i = templateAdapter.selectedIndex;
        int i2 = this.index;
        // Clicking the row that is already selected skips applyValue, so only the popup closes.
        if (i2 != i) {
            ValuePicker.applyValue(picker, ((float[]) templateAdapter.values)[i2]);
        }
        picker.popup.dismiss();
    }
}
