/*
 * Watches the macro fields of DailyMacroDialogActivity and recomputes the other fields on each
 * keystroke; only onTextChanged acts, and the other callbacks do nothing. The mode byte picks the
 * field group: 0 for the percentage fields, 1 for the gram fields, any other value for the calorie
 * field. Results flow through activity.macroState, whose calories and macros fields hold the state
 * that the gram and calorie paths read and update. Each non-empty field is run through
 * FormatterHelper.parseableString and then Float.parseFloat, which throws NumberFormatException on
 * text it cannot parse.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import io.sydarix.strong.ui.main.profile.widgets.nutrition.dialogs.DailyMacroDialogActivity;
import io.sydarix.strong.util.formatters.FormatterHelper;

public final class MacroTextWatcher implements TextWatcher {
    public final byte mode;
    public final DailyMacroDialogActivity activity;

    public MacroTextWatcher(DailyMacroDialogActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void handleEditableAfter(Editable editable) {
    }

    private final void handleEditableBefore(Editable editable) {
    }

    private final void handleEditableChanged(Editable editable) {
    }

    private final void handleTextBefore(int start, int count, int after, CharSequence s) {
    }

    private final void handleTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void handleTextAfter(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        byte mode = this.mode;
        float value = 0.0F;
        DailyMacroDialogActivity activity = this.activity;

        switch (mode) {
            case 0: {
                // Percentage fields edited.
                float protein = TextUtils.isEmpty(activity.binding.proteinPercent.getText()) ? 0.0F
                        : Float.parseFloat(FormatterHelper.parseableString(activity.binding.proteinPercent.getText().toString())) / 100.0F;
                float carbs = TextUtils.isEmpty(activity.binding.carbsPercent.getText()) ? 0.0F
                        : Float.parseFloat(FormatterHelper.parseableString(activity.binding.carbsPercent.getText().toString())) / 100.0F;
                float fat = !TextUtils.isEmpty(activity.binding.fatPercent.getText())
                        ? Float.parseFloat(FormatterHelper.parseableString(activity.binding.fatPercent.getText().toString())) / 100.0F : value;
                // Percent text becomes a fraction, so 30, 45 and 25 give 0.30, 0.45 and 0.25; an
                // empty field counts as 0, and the three go to applyMacros without any check that
                // they sum to 1.
                activity.macroState.applyMacros(new MacroValues(protein, carbs, fat));
                return;
            }
            case 1: {
                // Gram fields edited: recompute calories and percentages.
                float protein = activity.binding.proteinGrams.getText().length() == 0 ? 0.0F
                        : Float.parseFloat(FormatterHelper.parseableString(activity.binding.proteinGrams.getText().toString()));
                float carbs = activity.binding.carbsGrams.getText().length() == 0 ? 0.0F
                        : Float.parseFloat(FormatterHelper.parseableString(activity.binding.carbsGrams.getText().toString()));
                float fat = activity.binding.fatGrams.getText().length() != 0
                        ? Float.parseFloat(FormatterHelper.parseableString(activity.binding.fatGrams.getText().toString())) : value;
                MacroDialogListener listener = activity.macroState;
                // The energy factors are 4 kcal per gram for protein and carbs and 9 for fat: 100
                // g, 200 g and 50 g give 400 + 800 + 450 = 1650 kcal, shown rounded in the calorie
                // field.
                float proteinCalories = protein * 4.0F;
                float carbsCalories = carbs * 4.0F;
                float fatCalories = fat * 9.0F;
                float calories = listener.calories = proteinCalories + carbsCalories + fatCalories;
                ((DailyMacroDialogActivity) listener.activity).binding.caloriesField.setText(String.valueOf(Math.round(calories)));
                float total;
                // Each share is its calories over the total, about 0.242, 0.485 and 0.273 in that
                // example, and they replace listener.macros before the percent fields are set.
                MacroValues macros = new MacroValues(proteinCalories / (total = listener.calories), carbsCalories / total, fatCalories / total);
                listener.macros = macros;
                ((DailyMacroDialogActivity) listener.activity).setPercentages(macros);
                DailyMacroDialogActivity target = (DailyMacroDialogActivity) listener.activity;
                MacroValues current = (MacroValues) listener.macros;
                // Editing is enabled only when the shares round to exactly 1.000 at three
                // decimals.
                target.setEditingEnabled(Math.round((current.protein + current.carbs + current.fat) * 1000.0F) == 1000.0F);
                return;
            }
            default: {
                // Calorie field edited: derive grams from the current percentages.
                MacroDialogListener listener = activity.macroState;
                if (text.length() > 0) {
                    // An empty calorie field counts as 0 kcal, which sets every gram field to 0.
                    value = Float.parseFloat(FormatterHelper.parseableString(text.toString()));
                }
                listener.calories = value;
                DailyMacroDialogActivity target = (DailyMacroDialogActivity) listener.activity;
                MacroValues macros = (MacroValues) listener.macros;
                // Grams are share times calories over the energy factor, so 2000 kcal with shares
                // 0.30, 0.50 and 0.20 gives 150 g protein, 250 g carbs and about 44.4 g fat;
                // setMacroValues takes carbs first.
                target.setMacroValues(macros.carbs * value / 4.0F, macros.protein * value / 4.0F, macros.fat * value / 9.0F);
                return;
            }
        }
    }
}
