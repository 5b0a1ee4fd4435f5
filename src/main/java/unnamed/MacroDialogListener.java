/*
 * Records a macro split and pushes it to the DailyMacroDialogActivity held in activity, as
 * per-macro amounts derived from calories.
 */
package unnamed;

import io.sydarix.strong.ui.main.profile.widgets.nutrition.dialogs.DailyMacroDialogActivity;

public final class MacroDialogListener {
    public float calories;
    public Object activity;
    public Object macros;

    public void applyMacros(MacroValues macros) {
        this.macros = macros;
        DailyMacroDialogActivity activity = (DailyMacroDialogActivity) this.activity;
        // Rounding the sum times 1000 absorbs float error: 0.3, 0.4 and 0.3 give 1000 and enable
        // editing, while 0.3, 0.4 and 0.2 give 900 and disable it.
        boolean percentagesComplete = Math.round((macros.protein + macros.carbs + macros.fat) * 1000.0f) == 1000.0f;
        activity.setEditingEnabled(percentagesComplete);

        float calories = this.calories;
        activity.setMacroValues((calories * macros.carbs) / 4.0f, (calories * macros.protein) / 4.0f, (calories * macros.fat) / 9.0f);
    }
}
