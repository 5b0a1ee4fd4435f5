package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import io.sydarix.strong.ui.log_workout.TextFieldView;
import io.sydarix.strong.ui.main.profile.widgets.nutrition.dialogs.DailyMacroDialogActivity;

/**
 * mode selects the fields served: 0 for percentages, 1 for grams, anything else for calories. Only
 * onTextChanged acts.
 */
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
        byte mode = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        byte mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        byte mode = this.mode;
        float value = 0.0F;
        DailyMacroDialogActivity activity = this.activity;

        switch (mode) {
            case 0: {
                // Percentage fields edited.
                float protein = TextUtils.isEmpty(((TextFieldView) activity.binding.proteinPercentInput).getText()) ? 0.0F
                        : Float.parseFloat(NumberInput.normalize(((TextFieldView) activity.binding.proteinPercentInput).getText().toString())) / 100.0F;
                float carbs = TextUtils.isEmpty(((TextFieldView) activity.binding.carbsPercentInput).getText()) ? 0.0F
                        : Float.parseFloat(NumberInput.normalize(((TextFieldView) activity.binding.carbsPercentInput).getText().toString())) / 100.0F;
                float fat = !TextUtils.isEmpty(((TextFieldView) activity.binding.fatPercentInput).getText())
                        ? Float.parseFloat(NumberInput.normalize(((TextFieldView) activity.binding.fatPercentInput).getText().toString())) / 100.0F : value;
                // Empty inputs count as 0 and entries are fractions of 1. For example, 30, 40 and
                // 30 give 0.3, 0.4 and 0.3. Text that cannot be parsed throws
                // NumberFormatException.
                activity.listener.updatePercentages(new MacroValues(protein, carbs, fat));
                return;
            }
            case 1: {
                // Gram fields edited: recompute calories and percentages.
                float protein = ((TextFieldView) activity.binding.proteinGramsInput).getText().length() == 0 ? 0.0F
                        : Float.parseFloat(NumberInput.normalize(((TextFieldView) activity.binding.proteinGramsInput).getText().toString()));
                float carbs = ((TextFieldView) activity.binding.carbsGramsInput).getText().length() == 0 ? 0.0F
                        : Float.parseFloat(NumberInput.normalize(((TextFieldView) activity.binding.carbsGramsInput).getText().toString()));
                float fat = ((TextFieldView) activity.binding.fatGramsInput).getText().length() != 0
                        ? Float.parseFloat(NumberInput.normalize(((TextFieldView) activity.binding.fatGramsInput).getText().toString())) : value;
                MacroDialogListener listener = activity.listener;
                // 4 kcal per gram of protein and carbs, 9 for fat. For example, 100 g, 200 g and
                // 50 g give 400 + 800 + 450 = 1650 kcal.
                float proteinCalories = protein * 4.0F;
                float carbsCalories = carbs * 4.0F;
                float fatCalories = fat * 9.0F;
                float calories = listener.calories = proteinCalories + carbsCalories + fatCalories;
                ((TextFieldView) ((DailyMacroDialogActivity) listener.activity).binding.caloriesInput).setText(String.valueOf(Math.round(calories)));
                float total;
                // When all grams are 0, total is 0 and every share becomes NaN.
                MacroValues macros = new MacroValues(proteinCalories / (total = listener.calories), carbsCalories / total, fatCalories / total);
                listener.macros = macros;
                ((DailyMacroDialogActivity) listener.activity).setPercentages(macros);
                DailyMacroDialogActivity target = (DailyMacroDialogActivity) listener.activity;
                MacroValues current = (MacroValues) listener.macros;
                // Enabled only if the shares round to exactly 1000 thousandths; 0.9996 passes,
                // 0.998 does not. NaN shares round to 0 and disable editing.
                target.setEditingEnabled(Math.round((current.protein + current.carbs + current.fat) * 1000.0F) == 1000.0F);
                return;
            }
            default: {
                // Calorie field edited: derive grams from the current percentages.
                MacroDialogListener listener = activity.listener;
                // Empty text means 0 calories, which sets all grams to 0.
                if (text.length() > 0) {
                    value = Float.parseFloat(NumberInput.normalize(text.toString()));
                }
                listener.calories = value;
                DailyMacroDialogActivity target = (DailyMacroDialogActivity) listener.activity;
                MacroValues macros = (MacroValues) listener.macros;
                // Grams equal share times calories divided by kcal per gram. For example, 2000
                // kcal with 30% protein gives 150 g.
                target.setValues(macros.protein * value / 4.0F, macros.carbs * value / 4.0F, macros.fat * value / 9.0F);
                return;
            }
        }
    }
}
